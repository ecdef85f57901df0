/*
 * Lets the signed-in user enter someone else's referral code once, and credits that code's owner
 * through a chain of HTTP requests. onCreate reads the user's email from preferences, shows it as
 * their own code, and starts getData, which fills clicks and money from the server. A button tap
 * runs the chain checkReferralCode, getReferrerData, showReferrerJSON, creditReferrer and
 * markRewardUsed; each step starts the next only from inside the previous response callback. The
 * fields referralCode, referrerVc and clicks carry state between these callbacks.
 */
package earn.money.spinandscratch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteEa extends AppCompatActivity {
    /**
     * email is the user's address and also serves as their own referral code; referrerVc first
     * holds the referrer's "vc" as read, then the increased value sent back; referralCode is the
     * text taken from the input on the last tap.
     */
    String email, referrerVc, referralCode;
    TextView ref;
    /**
     * Set only when getData's response arrives; until then it is 0, and only the value 1 lets a
     * tap submit a code.
     */
    int clicks;
    InterstitialAd mInterstitialAd1;
    /**
     * Filled from the user's own "vc" in showJSON, then overwritten with the referrer's value in
     * showReferrerJSON.
     */
    Float money;
    EditText et;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referalcod);
        // When no email was saved, the default "Not Available" is used as both the lookup id and
        // the displayed code.
        SharedPreferences prefs = this.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        email = prefs.getString("email", "Not Available");
        ref = findViewById(R.id.ref);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd1 = new InterstitialAd(getApplicationContext());
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd1.loadAd(adRequest);

        // Attached after loadAd has been called; once the ad loads it is shown at once.
        mInterstitialAd1.setAdListener(new AdListener() {

            public void onAdLoaded() {
                showInterstitial();
            }
        });
        et = findViewById(R.id.editText3);
        button = findViewById(R.id.button1);
        // Asynchronous: clicks and money stay at their defaults until the response is parsed.
        getData();
        ref.setText("Your Referal Code :" + email);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    referralCode = et.getText().toString();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please enter referal code", Toast.LENGTH_SHORT).show();
                }
                // Any value other than 1, including the 0 left when the record never loaded, gets
                // the "already received" toast and sends nothing.
                if (clicks == 1) {
                    // Entering a string equal to one's own email is rejected locally, before any
                    // request.
                    if (email.equals(referralCode)) {
                        Toast.makeText(getApplicationContext(), "Please enter other referal colde", Toast.LENGTH_SHORT).show();
                    } else {
                        checkReferralCode(referralCode);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "You have already recived your reward", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Posts the entered code under the key "email"; only a body equal to "success", ignoring case,
     * continues to getReferrerData, any other body shows the wrong-code toast, and network errors
     * end the chain silently.
     */
    private void checkReferralCode(final String code) {
        String url = "http://api.example/refer.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.equalsIgnoreCase("success")) {
                            getReferrerData(code);
                        } else {
                            Toast.makeText(getApplicationContext(), "You have entered a Worng Referal Code", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", code);
                return params;
            }
        };

        // A new request queue is created on every call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Looks up the referrer's record by code; an empty code sends no request and the chain stops.
     * Uri.encode escapes characters such as '@' and '+' so the code stays one query value.
     */
    private void getReferrerData(String referrer) {
        if (!referrer.equals("")) {
            String url = "http://api.example/select.php?id=" + Uri.encode(referrer);
            StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    showReferrerJSON(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Takes "vc" from the first element of "result"; on a parse failure it returns before the
     * button is disabled, so the user can tap again.
     */
    private void showReferrerJSON(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            JSONObject user = result.getJSONObject(0);
            referrerVc = user.getString("vc");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Disabled before crediting so a second tap cannot start another credit while the
        // remaining requests are in flight.
        button.setEnabled(false);
        money = Float.parseFloat(referrerVc);
        // Adds 7 to the referrer's value, e.g. "12" parses to 12.0, becomes 19.0 and is sent as
        // "19.0".
        money = money + 7;
        referrerVc = Float.toString(money);
        // Passes the referralCode field, i.e. the code typed on the last tap.
        creditReferrer(referralCode);
    }

    /**
     * Posts the referrer's id as "email" and the new total as "ServerData"; the response body is
     * not inspected, so any successful response moves on to markRewardUsed, while an error stops
     * the chain with the button still disabled.
     */
    private void creditReferrer(final String referrer) {
        String url = "http://api.example/l1.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        markRewardUsed();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", referrer);
                // Read when Volley builds the request body, so it carries the value set in
                // showReferrerJSON.
                params.put("ServerData", referrerVc);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Posts the user's own email with clicks "0", so later loads of this screen see clicks 0 and
     * refuse another claim; the response then opens Main3Activity without finishing this activity.
     */
    private void markRewardUsed() {
        String url = "http://api.example/refinv.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Intent i = new Intent(getApplicationContext(), Main3Activity.class);
                        startActivity(i);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("clicks", "0");
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Shows the ad only if it is loaded; otherwise it does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();

        }

    }

    /**
     * Raw "clicks" text from the server, kept until showJSON parses it into clicks.
     */
    String clicksText;

    /**
     * Loads the user's own record by email; an empty email skips the request, leaving clicks at 0.
     */
    private void getData() {
        if (!email.equals("")) {
            String url = "http://api.example/select.php?id=" + Uri.encode(email);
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
    }

    private void showJSON(String response) {
        String vc = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            JSONObject user = result.getJSONObject(0);
            // name and address must be present, their values are not used
            user.getString("name");
            user.getString("address");
            // Together with the name and address lookups above, any missing key throws and leaves
            // money and clicks untouched.
            vc = user.getString("vc");
            clicksText = user.getString("clicks");

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        money = Float.parseFloat(vc);
        // For example "1" gives 1 and enables a claim, while "0" blocks it.
        clicks = Integer.parseInt(clicksText);

    }

}
