/*
 * Runs a spin-the-wheel screen where twenty wheel stops earn one visit to the ScratchEarn screen.
 * onCreate reads the stored email, starts getData, sets up banner and interstitial ads, and
 * attaches a rotation listener. getData fetches the user's record over Volley, and showJSON parses
 * its vc and invc fields into money and spins. The rotation listener and the scratc button share
 * the spinsToCard counter and apply the same gate. Because the fetch is asynchronous, spins keeps
 * its default of zero until the response is parsed.
 */
package earn.money.spinandscratch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpinE extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd1;
    AdView mAdView;
    AdView mAdView1;
    String vc = "";
    String spin = "";
    Float money;
    String email;
    TextView remainingsp;
    SpinningWheelView wheelView;
    /**
     * Spins left before a scratch card. It starts at 20, counts down on each wheel stop, and is
     * reset to 20 whenever ScratchEarn is opened.
     */
    int spinsToCard = 20;
    String id;
    long seconds;
    /**
     * Parsed from the server's invc field. Zero means the daily quota is used up, and the scratch
     * card is refused.
     */
    int spins;
    int totalPoints;


    SharedPreferences sharedpreferences;


    SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_e);
        // Reads the email from the "myloginapp" preferences. The fallback "Not Available" is
        // non-empty, so getData still sends its request.
        SharedPreferences shared = getSharedPreferences("myloginapp", MODE_PRIVATE);
        //Retrieve the email from shared preferences
        email = (shared.getString("email", "Not Available"));
        getData();

        if (spinsToCard < 0) {
            spins = 20;
        }


        AdView mAdView;
        AdRequest adRequest;//create an adRequest which can be loaded into mAdView object
        // The AppLovin SDK is initialized before the interstitial show call that follows.
        AppLovinSdk.initializeSdk(this.getApplicationContext());

        AppLovinInterstitialAd.isAdReadyToDisplay(getApplicationContext());
        AppLovinInterstitialAd.show(getApplicationContext());

        adRequest = new AdRequest.Builder().build();

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen));


        adRequest = new AdRequest.Builder().build();

        mInterstitialAd1.loadAd(adRequest);

        mInterstitialAd1.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Each closed interstitial triggers a fresh load, so a later wheel stop can have
                // an ad ready.
                mInterstitialAd1.loadAd(new AdRequest.Builder().build());
            }

        });


        remainingsp = findViewById(R.id.textView10);

        wheelView = findViewById(R.id.wheel);
        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {

            @Override
            public void onRotation() {
            }

            @Override
            public void onStopRotation(String item) {
                // An ad is shown only if one has finished loading; otherwise the stop is handled
                // without one.
                if (mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();

                }

                // Math.max floors the count at zero: 1 becomes 0 and 0 stays 0, so every stop
                // after reaching zero re-enters the check below.
                spinsToCard = Math.max(spinsToCard - 1, 0);
                remainingsp.setText("Spin another " + spinsToCard + " to earn scratch card");

                // At zero, spins decides the outcome. A value of 0 shows the quota toast and
                // dialog and leaves the counter at zero. Any other value resets the counter to 20,
                // opens ScratchEarn and finishes this activity, so Back does not return here.
                if (spinsToCard == 0) {
                    if (spins == 0) {
                        Toast.makeText(SpinE.this, "You have completed today's quota please come tomorrow", Toast.LENGTH_SHORT).show();
                        new AlertDialog.Builder(SpinE.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Alert").setMessage("Today's Paying limit is over you will get more change tomorrow").setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    } else {
                        spinsToCard = 20;
                        Intent i = new Intent(SpinE.this, ScratchEarn.class);
                        startActivity(i);
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Sends a GET for the user's record, keyed by the URI-encoded email, and hands the body to
     * showJSON. No request is made when the email is empty.
     */
    private void getData() {
        if (!email.equals("")) {

            String url = "http://spin.example/select.php?id=" + Uri.encode(email);
            StringRequest stringRequest = new StringRequest(url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            showJSON(response);
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Any network failure tells the user and closes the screen.
                            Toast.makeText(getApplicationContext(), "Sorry! Your data could not be loaded, please try again", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
            RequestQueue requestQueue = Volley.newRequestQueue(this.getApplicationContext());
            requestQueue.add(stringRequest);

        }

    }

    /**
     * Expects a JSON object with a "result" array and reads only its first entry.
     */
    private void showJSON(String response) {

        String vc = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");

            JSONObject user = result.getJSONObject(0);

            // The name and address values are read only to require those keys: a missing key
            // throws into the catch, which shows the error and closes the screen.
            user.getString("name");
            user.getString("address");
            vc = user.getString("vc");
            spin = user.getString("invc");

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Sorry! Your data could not be loaded, please try again", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The conversion runs after the try block, so it is reached only when every key was read.
        money = Float.parseFloat(vc);
        spins = Integer.parseInt(spin);

    }

    /**
     * Posts email, the vc field as ServerData and spin as invc, as form parameters built in
     * getParams. Neither listener acts on the result.
     */
    private void saveBalance() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://spin.example/upsa2.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.equalsIgnoreCase("success")) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("ServerData", vc);
                params.put("invc", spin);

                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
    }

    /**
     * Starts one wheel rotation. The counter changes only when the listener's onStopRotation
     * fires.
     */
    public void spinn(View v) {

        wheelView.rotate(55, 3000, 50);
    }

    /**
     * Button handler that applies the same gate as a wheel stop, without spinning. While spins
     * remain, it only reports how many.
     */
    public void scratc(View v) {

        if (spinsToCard == 0) {
            if (spins == 0) {
                Toast.makeText(this, "You have completed toays quota please come tomorrow", Toast.LENGTH_SHORT).show();
            } else {
                spinsToCard = 20;
                Intent i = new Intent(SpinE.this, ScratchEarn.class);
                startActivity(i);
                finish();
            }

        } else {
            Toast.makeText(this, "Spin another " + spinsToCard + " to earn scratch card", Toast.LENGTH_SHORT).show();
        }
    }
}
