/*
 * Shows a banner ad, fetches a list of update messages with a GET request and puts each message
 * into a plain list. The reply must be an object whose "result" array holds objects that each have
 * a "message" string.
 */
package earn.money.spinandscratch;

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

public class NotificationUpdates extends AppCompatActivity {
    /**
     * Filled only when the request succeeds and its reply parses.
     */
    ListView listView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_updates);
        listView1 = findViewById(R.id.listView1);
        AdView mAdView = findViewById(R.id.adView);
        // The banner loads independently of the updates request.
        mAdView.loadAd(new AdRequest.Builder().build());

        StringRequest stringRequest = new StringRequest("http://api.example/updates.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // For example, {"result":[{"message":"New offer"}]} gives one row reading "New
                    // offer".
                    JSONArray result = new JSONObject(response).getJSONArray("result");
                    Product[] items = new Product[result.length()];
                    for (int i = 0; i < result.length(); i++) {
                        // A row without "message" throws, and the adapter is then never set, so
                        // none of the rows show.
                        items[i] = new Product(result.getJSONObject(i).getString("message"));
                    }
                    listView1.setAdapter(new ArrayAdapter<Product>(NotificationUpdates.this, android.R.layout.simple_list_item_1, items));
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the list keeps what it showed before,
                    // which is nothing on first load.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // The request is queued last, after the view and listeners exist, and Volley delivers the
        // reply on the main thread.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
