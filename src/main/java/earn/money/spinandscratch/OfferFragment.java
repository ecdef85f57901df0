/*
 * Builds the home panel of offers: it inflates the layout, loads a banner and a chain of up to two
 * interstitials, and wires each tile to its screen. It also fetches the user's account record to
 * show their points. The signed-in email and mobile number come from the "myloginapp" preferences.
 * getData sends the email to the server, and showJSON parses the reply, stores the account number
 * back into those preferences and writes a greeting with the points into tvpoint. Ad state is
 * shared through mInterstitialAd1 and mInterstitialAd2, both shown by showInterstitial.
 */
package earn.money.spinandscratch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferFragment extends Fragment {
    LinearLayout hist, redem, quotes, spine, earn100, payout, luckyu, watchsp;
    /**
     * Filled from the server's "clicks" field via clicksText; a non-numeric value stops showJSON
     * before the points are shown.
     */
    int clicks;
    String clicksText;
    String number;
    TextView tvpoint;
    String email, mobilenumber;
    /**
     * Points parsed from the server's "vc" field; for example "10" becomes 10.0f and is displayed
     * as 10.0.
     */
    Float money;
    InterstitialAd mInterstitialAd1, mInterstitialAd2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        //Inflat the layout for this fragment
        View v = inflater.inflate(R.layout.activity_payfrag, container, false);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = v.findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // Missing keys fall back to "Not Available". getData skips only an empty email, so that
        // fallback text is still sent as the id when no email was saved.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        email = sharedPreferences.getString("email", "Not Available");
        mobilenumber = sharedPreferences.getString("mobilenumber", "Not Available");

        tvpoint = v.findViewById(R.id.num);

        mInterstitialAd1 = new InterstitialAd(getContext());
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd1.loadAd(adRequest);
        // The first ad is shown as soon as it loads. Closing it creates and loads a second ad,
        // whose own listener shows it when ready. That listener overrides only onAdLoaded, so the
        // chain stops at two ads.
        mInterstitialAd1.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();

            }
            public void onAdClosed() {
                AdRequest adRequest11 = new AdRequest.Builder().build();
                mInterstitialAd2 = new InterstitialAd(getContext());
                mInterstitialAd2.setAdUnitId(getString(R.string.interstitial_full_screen));
                mInterstitialAd2.loadAd(adRequest11);
                mInterstitialAd2.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
            }
        });
        hist = v.findViewById(R.id.hist);
        redem = v.findViewById(R.id.redem);
        watchsp = v.findViewById(R.id.watchsp);
        spine = v.findViewById(R.id.spine);
        payout = v.findViewById(R.id.payout);
        luckyu= v.findViewById(R.id.luckyu);
        quotes = v.findViewById(R.id.quotes);
        earn100 = v.findViewById(R.id.earn100);

        earn100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), Vidoess.class);
                startActivity(i);
            }
        });

        hist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), Pays.class);
                startActivity(i);
            }
        });
        quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), Entrepreneur.class);
                startActivity(i);
            }
        });
        luckyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), NotificationUpdates.class);
                startActivity(i);
            }
        });

        payout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), PayoutActivity.class);
                startActivity(i);
            }
        });


        redem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shares a plain-text invite carrying the user's email as the referral code
                    // through the system chooser. Any exception thrown while building or launching
                    // it is caught and ignored, so the tap then does nothing.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Earning Loop");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "I’m inviting you to use Spin And Scratch, a simple and fast Earning money " +
                            "App in your Paytm wallet and Bank account . Here’s my code ("+email+")- just enter it after Registration at Invite and Earn . " +
                            "If you Refer your more friends, you will earn a reward! 7₹ " +
                            "and Chance to become Lucky Winner of the day and Get 5₹ to 500₹ in your Paytm wallet.\n " +
                            "http://play.google.com/store/apps/details?id=earn.money.spinandscratch" + "  \n \n " + "");
                    startActivity(Intent.createChooser(shareIntent, "Share Via"));
                } catch (Exception e) {

                }
            }
        });

        watchsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), InviteEa.class);
                startActivity(i);
            }
        });
        spine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // AUTO_TIME is 1 when the device takes its time automatically. A value of 0, or
                // the fallback 0 when the setting is absent, blocks the spin screen and shows a
                // toast instead.
                if (Settings.Global.getInt(getContext().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                    Toast.makeText(getContext(), "Change the time to automatic to earn points", Toast.LENGTH_SHORT).show();

                } else {
                    Intent i = new Intent(getContext(), SpinE.class);
                    startActivity(i);
                }
            }

        });

        // The account fetch starts after every view and listener is set up, so tvpoint exists when
        // the asynchronous reply arrives.
        getData();

        return v;
    }

    private void getData() {
        // An empty email skips the network call entirely, leaving tvpoint with its layout text.
        if (!email.equals("")){
        String url = "https://spin.app.example/select.php?id=" + Uri.encode(email);
            // This constructor issues a GET, and Volley delivers callbacks on the main thread, so
            // showJSON can update views directly. The error listener is empty, so a failed request
            // leaves the points text unchanged.
            StringRequest stringRequest = new StringRequest(url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            showJSON(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });

            // A new request queue is created on each call, built from the application context
            // rather than the activity.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
            requestQueue.add(stringRequest);
        }}

    private void showJSON(String response) {
        String vc = "";
        try {
            // Expects {"result":[{...}]} and reads only the first element. An empty array or any
            // missing field throws JSONException, which is caught below and ends the method before
            // anything is displayed.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            JSONObject user = result.getJSONObject(0);
            // name and address are fetched only so their absence aborts parsing; their values are
            // discarded.
            user.getString("name");
            user.getString("address");
            vc = user.getString("vc");
            number = user.getString("AccountNumber");
            clicksText=user.getString("clicks");
            clicks=Integer.parseInt(clicksText);


            try {
                // commit writes synchronously and stores the account number under "Number". Any
                // exception here, such as getActivity() returning null after the fragment
                // detaches, is swallowed so the points still display.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Number", number);
                editor.commit();
            } catch (Exception e) {

            }


        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        money = Float.parseFloat(vc);
        try {
            tvpoint.setText("Hey " + email + " Welcome!" + " Your Points: " + money);
        } catch (Exception e) {
        }

    }


    /**
     * Called by both ads' onAdLoaded callbacks; each ad is shown only if the SDK reports it
     * loaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
        // the second ad only exists after the first one was closed
        if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        }
    }


}
