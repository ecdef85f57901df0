/*
 * Scratch-card reward screen that changes a user's balance held on a server. onCreate reads the
 * stored email and calls getData, which fetches the user's record. showJSON parses the balance
 * from "vc" and the remaining count from "invc", then calls loadRandomNumber. That method picks
 * the reward, updates money and spins, and calls saveBalance to post both values back. The reward
 * is chosen and saved as soon as the data arrives, before any scratching; the scratch view's
 * reveal callback only shows a toast. Network and JSON failures show a message and close the
 * activity.
 */
package earn.money.spinandscratch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.cooltechworks.views.ScratchTextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScratchEarn extends AppCompatActivity {
    private TextView textView;
    InterstitialAd mInterstitialAd, mInterstitialAd1;
    AdView mAdView1, mAdView;
    int totalPoints;
    /**
     * Balance parsed from the server's "vc" field; loadRandomNumber compares it with 4200 and
     * rewrites it.
     */
    Float money;
    SharedPreferences sharedpreferences, shared;
    String email;
    long seconds;
    int spins;
    /**
     * String forms of money and spins that saveBalance sends. showJSON reads the balance into its
     * own local vc, so the vc field is written only by loadRandomNumber, just before saveBalance.
     */
    String vc = "", spin = "";
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_earn);

        SharedPreferences sharedPreferences = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        // If no email is stored, the default "Not Available" is used. getData only skips empty
        // strings, so a request is still sent with that default.
        email = sharedPreferences.getString("email", "Not Available");

        // The Volley response is delivered on the main thread and so cannot run until onCreate
        // returns. That is why textView, assigned further down, is already set when
        // loadRandomNumber writes to it.
        getData();

        // Starts the AppLovin SDK and immediately asks it to show its interstitial.
        AppLovinSdk.initializeSdk(getApplicationContext());
        AppLovinInterstitialAd.isAdReadyToDisplay(getApplicationContext());
        AppLovinInterstitialAd.show(getApplicationContext());

        AdRequest adRequest = new AdRequest.Builder().build();


        //display ad
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        textView = findViewById(R.id.textView);

        //display ad
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest1 = new AdRequest.Builder().build();


        mInterstitialAd1.loadAd(adRequest1);
        // When the AdMob interstitial finishes loading, onAdLoaded calls showInterstitial, so it
        // appears without user action.
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        ScratchTextView scratchView = findViewById(R.id.text);

        assert scratchView != null;

        // The balance was already updated and saved by loadRandomNumber, so revealing the card
        // only shows the toast.
        scratchView.setRevealListener(new ScratchTextView.IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
                Toast.makeText(ScratchEarn.this, "Points Added", Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {

            }
        });

    }


    /**
     * Back opens Main3Activity, and finish removes this screen so it is not returned to later.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(ScratchEarn.this, Main3Activity.class);
        startActivity(i);
        finish();

    }


    private void getData() {

        if (!email.equals("")) {

            // Uri.encode escapes characters such as @, so the email travels as a single query
            // value.
            String url = "http://spin.example/select.php?id=" + Uri.encode(email);

            StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    showJSON(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On any network error the user is told and the activity closes, so no reward
                    // is drawn.
                    Toast.makeText(getApplicationContext(), "Sorry! Your data could not be loaded, please try again", Toast.LENGTH_LONG).show();
                    finish();
                }
            });

            // A new request queue is created for each call rather than shared between calls.
            RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);
        }
    }


    private void showJSON(String response) {
        String vc = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            // The expected reply is an object whose "result" array has the user as its first
            // element. An empty array or a missing key throws JSONException.
            JSONObject user = result.getJSONObject(0);
            // The name and address values are discarded, but getString still throws if either key
            // is missing, so the record must contain them.
            user.getString("name");
            user.getString("address");
            vc = user.getString("vc");
            spin = user.getString("invc");


        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Sorry! Your data could not be loaded, please try again", Toast.LENGTH_LONG).show();
            // return stops here so parsing and the reward below never run on bad data.
            finish();
            return;
        }
        // A "vc" or "invc" that is not numeric throws NumberFormatException at these two lines,
        // which the catch above does not cover.
        money = Float.parseFloat(vc);
        spins = Integer.parseInt(spin);
        loadRandomNumber();

    }


    /**
     * Posts email, ServerData (vc) and invc (spin) as form fields. Because vc and spin are only
     * filled in by loadRandomNumber, this must run after it.
     */
    private void saveBalance() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://spin.example/upsa2.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A "success" reply, compared ignoring case, triggers nothing further, and
                        // any other reply is likewise ignored.
                        if (response.equalsIgnoreCase("success")) {


                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a failed save the user is informed and the screen closes.
                        Toast.makeText(getApplicationContext(), "Sorry! Your reward could not be saved, please try again", Toast.LENGTH_LONG).show();
                        finish();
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
        // show runs only for a fully loaded ad; being called from onAdLoaded, the check normally
        // passes.
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
    }

    private void loadRandomNumber() {

        // Only a balance strictly above 4200 hits the bankrupt branch: 4200.0 draws a reward,
        // while 4200.5 is reset to zero.
        if (money > 4200) {
            textView.setText("You Earned: " + "BankRupt");
            money = 0f;
            spins = spins - 1;
            vc = Float.toString(money);
            spin = Integer.toString(spins);
            saveBalance();
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Bankrupt ")
                    .setMessage("Sorry !! You Earned Bankrupt Coupon, So Your Main Balance Zero Now")


                    .setNegativeButton("Ok", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }

                    }).show();
        } else {

            // Eleven possible rewards from 4 to 35. nextInt(size) returns an index from 0 to 10,
            // so each value is equally likely.
            List<Integer> givenList = Arrays.asList(4, 9, 12, 15, 18, 22, 26, 29, 31, 33, 35);
            Random rand = new Random();
            int randomElement = givenList.get(rand.nextInt(givenList.size()));
            textView.setText("You Earned: " + randomElement);
            // For example, money 100.0 with a pick of 22 becomes 122.0, so vc is "122.0"; spins 5
            // becomes 4, so spin is "4".
            money = money + randomElement;
            spins = spins - 1;
            vc = Float.toString(money);
            spin = Integer.toString(spins);
            // saveBalance runs right after the strings are set, so the server receives the updated
            // values.
            saveBalance();
        }

    }
}
