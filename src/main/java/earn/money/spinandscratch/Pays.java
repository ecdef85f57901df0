/*
 * Lists the saved user's history, with the email from "myloginapp" keying a GET request under a
 * banner ad. Each row of the JSON "result" array becomes one list entry showing its "email" and
 * "website" values on two lines.
 */
package earn.money.spinandscratch;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pays extends AppCompatActivity {
    ListView listView1;
    /**
     * Falls back to the literal "Not Available" when no email is stored.
     */
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pays);
        listView1 = findViewById(R.id.listView1);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        email = getSharedPreferences("myloginapp", Context.MODE_PRIVATE).getString("email", "Not Available");
        getData();
    }

    private void getData() {
        // The email is percent-encoded into the id query parameter.
        String url = "http://server.example/history.php?id=" + Uri.encode(email);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showJSON(response);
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
     * Parses the whole reply before touching the list, so a missing key or bad JSON leaves the
     * list as it was.
     */
    private void showJSON(String response) {
        try {
            JSONArray result = new JSONObject(response).getJSONArray("result");
            Product[] items = new Product[result.length()];
            for (int i = 0; i < result.length(); i++) {
                JSONObject row = result.getJSONObject(i);
                items[i] = new Product(row.getString("email") + "\n" + row.getString("website"));
            }
            // ArrayAdapter shows each Product through its toString().
            listView1.setAdapter(new ArrayAdapter<Product>(this, android.R.layout.simple_list_item_1, items));
        } catch (JSONException e) {
            // Parse failures are only logged.
            e.printStackTrace();
        }
    }
}
