/*
 * Reads the saved email and "Number" from the "myloginapp" preferences, shows the number and
 * fetches the user's points when the screen is created. The Request button posts both values to
 * the payout endpoint. Its reply text fills the answer view and triggers a fresh points fetch, so
 * after each request the balance shown follows the server.
 */
package earn.money.spinandscratch;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayoutActivity extends AppCompatActivity {
    /**
     * Loaded once in onCreate; email keys the points query, and payout() sends both.
     */
    String email, number;
    /**
     * points shows the balance line, and answer shows the server's reply to a payout request or
     * the network error text.
     */
    TextView points, answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout);
        SharedPreferences prefs = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        // With no stored value, the literal "Not Available" is used as the email and is sent in
        // requests like a real one.
        email = prefs.getString("email", "Not Available");
        // This key is "Number", read with the same fallback.
        number = prefs.getString("Number", "Not Available");
        points = findViewById(R.id.points);
        answer = findViewById(R.id.answer);
        ((TextView) findViewById(R.id.number)).setText("Account Number: " + number);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        findViewById(R.id.request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payout();
            }
        });
        // Points are fetched on every creation, and until the reply arrives the points view keeps
        // its layout text.
        getData();
    }

    private void getData() {
        String url = "http://api.example/select.php?id=" + Uri.encode(email);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Only the first row of "result" is used, and an empty array throws here,
                    // leaving the old text in place.
                    JSONObject user = new JSONObject(response).getJSONArray("result").getJSONObject(0);
                    // The "vc" value is shown as text, so "12.0" becomes "Your Points: 12.0".
                    points.setText("Your Points: " + user.getString("vc"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Posts email and number as form fields, then shows the reply whatever it says and calls
     * getData so the points line matches the server.
     */
    private void payout() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://api.example/payout.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        answer.setText(response);
                        getData();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        answer.setText("Could not reach the server, please try again");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("Number", number);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
