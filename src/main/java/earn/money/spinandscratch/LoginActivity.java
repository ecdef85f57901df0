/*
 * Registers a user by trimming the form's name, email and recharge number, checking them for
 * blanks and posting them as form fields to the register endpoint. Only a reply body equal to
 * "success", ignoring case, saves the email and number in the "myloginapp" preferences and moves
 * on to Main3Activity. Any other body is toasted as it is, and a network failure gets a fixed
 * retry message.
 */
package earn.money.spinandscratch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends AppCompatActivity {
    /**
     * Looked up once in onCreate and read on each Register tap.
     */
    EditText name, email, mobilenumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        mobilenumber = findViewById(R.id.mobilenumber);
        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a field holding only spaces counts as empty below.
                User user = new User(name.getText().toString().trim(), email.getText().toString().trim(),
                        mobilenumber.getText().toString().trim());
                // All three fields are required, and a single blank one blocks the request so
                // nothing is sent.
                if (user.name.isEmpty() || user.email.isEmpty() || user.rehcarge.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter your name, email and recharge number", Toast.LENGTH_SHORT).show();
                } else {
                    register(user);
                }
            }
        });
    }

    /**
     * user is final so the response callback and getParams can still read it after this method
     * returns.
     */
    private void register(final User user) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://api.example/register.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.equalsIgnoreCase("success")) {
                            // The number is stored under the key "mobilenumber", which AccountTest
                            // reads back from this file.
                            SharedPreferences.Editor editor = getSharedPreferences("myloginapp", Context.MODE_PRIVATE).edit();
                            editor.putString("email", user.email);
                            editor.putString("mobilenumber", user.rehcarge);
                            // commit writes synchronously, so the values are stored before the
                            // next screen starts.
                            editor.commit();
                            startActivity(new Intent(LoginActivity.this, Main3Activity.class));
                            // Finishing removes the login screen from the back stack, so Back from
                            // the dashboard does not return here.
                            finish();
                        } else {
                            // Any other reply, including an error text from the server, is shown
                            // raw.
                            Toast.makeText(LoginActivity.this, response, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(LoginActivity.this, "Could not reach the server, please try again", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("name", user.name);
                params.put("email", user.email);
                params.put("mobilenumber", user.rehcarge);
                return params;
            }
        };

        // A new queue is created for each registration attempt.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
