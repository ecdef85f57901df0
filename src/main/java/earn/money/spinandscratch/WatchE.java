package earn.money.spinandscratch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchE extends AppCompatActivity {
    public static final String WAIT_PREFS ="Andro1";
    public static final String WAIT_END ="lTemp1";
    public static final String WAIT_START ="Stemp1";
    long seconds;
    String vc="";

    String email;
    SharedPreferences shared;
    Float money;
    String spin;
    String id;
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd1;
    InterstitialAd mInterstitialAd2;
    Context context;
    SharedPreferences sharedpreferences;
    int spins;
    AdView mAdView;
    AdView mAdView1;
    int totalPoints;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_watch_e);
        SharedPreferences sharedPreferences=this.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        email=sharedPreferences.getString("email","Not Available");
        getData();
        sharedpreferences = getSharedPreferences(WAIT_PREFS, Context.MODE_PRIVATE);
        Long waitEnd = sharedpreferences.getLong(WAIT_END, 0);
        Long tsLong = System.currentTimeMillis() / 1000;
        Long waitLeft = waitEnd - tsLong;
        shared = getSharedPreferences("limit1",Context.MODE_PRIVATE);
        Long limitEnd =  shared.getLong("time1",0);
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd1.loadAd(adRequest);
        mInterstitialAd1.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mInterstitialAd2.loadAd(adRequest3);
        mInterstitialAd2.setAdListener(new AdListener() {
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                Intent i=new Intent(WatchE.this,Main3Activity.class);
                startActivity(i);
                WatchE.this.finish();
            }

        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdOpened() {
                Toast.makeText(getApplicationContext(), "Ad open Successfully", Toast.LENGTH_SHORT).show();
                Toast.makeText(getApplicationContext(), "Click on this ad to earn 2 spins and wait for 15 seconds on Play Store Or Webpage", Toast.LENGTH_SHORT).show();
                Long tsLong = System.currentTimeMillis() / 1000;
                sharedpreferences = getSharedPreferences("ads1", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                Long earnTime = tsLong + 22;
                editor.putLong(WAIT_START, tsLong);
                editor.putLong(WAIT_END, earnTime);
                editor.clear();
                editor.commit();
            }
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                sharedpreferences = getSharedPreferences("ads1", Context.MODE_PRIVATE);
                Long earnTime = sharedpreferences.getLong(WAIT_END, 0);
                Long tsLong = System.currentTimeMillis() / 1000;
                if (money == null) {
                    Toast.makeText(getApplicationContext(), "Sorry! Your data could not be loaded, please try again", Toast.LENGTH_LONG).show();
                } else if (earnTime < tsLong) {
                    Long stsLong = System.currentTimeMillis() / 1000;
                    sharedpreferences = getSharedPreferences(WAIT_PREFS, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Long waitEnd = stsLong + 300;
                    editor.putLong(WAIT_START, stsLong);
                    editor.putLong(WAIT_END, waitEnd);
                    editor.apply();
                    Long tsLong1 = System.currentTimeMillis() / 1000;
                    shared = getSharedPreferences("limit1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared.edit();
                    edit.putLong("time1", tsLong1);
                    edit.commit();
                    limit();
                    spins=spins+2;
                    Toast.makeText(WatchE.this,"2 Spins added",Toast.LENGTH_SHORT).show();
                    spin=Integer.toString(spins);
                    saveBalance();
                    Intent i1=new Intent(WatchE.this,Main3Activity.class);
                    startActivity(i1);
                    WatchE.this.finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry! Point Not Added Point Because You didnt wait for 15 seconds", Toast.LENGTH_LONG).show();
                }

            }

            public void onAdLeftApplication() {
                Long tsLong = System.currentTimeMillis() / 1000;
                sharedpreferences = getSharedPreferences("ads1", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                Long earnTime = tsLong + 22;
                editor.putLong(WAIT_START, tsLong);
                editor.putLong(WAIT_END, earnTime);
                editor.clear();
                editor.commit();
                Toast.makeText(getApplicationContext(), "Click successfully Wait Minimum 15 sec to Earn Point", Toast.LENGTH_LONG).show();
                new CountDownTimer(15000, 800) {
                    public void onTick(long millisUntilFinished) {
                        seconds = millisUntilFinished / 1000 ;
                        Toast.makeText(getApplicationContext(), "Wait " + seconds + " Sec to Earn Point", Toast.LENGTH_LONG).show();
                    }
                    public void onFinish() {
                        Toast.makeText(getApplicationContext(), "Thanks! for wait Now Come Back", Toast.LENGTH_LONG).show();
                    }
                }.start();
                seconds+=1;
            }


        });
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        if (waitEnd>tsLong ){
            Toast.makeText(getApplicationContext(),"Please Come Back After "+waitLeft+" Seconds to Earn More",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this,Main3Activity.class));
            finish();
        }
        else if (limitEnd>tsLong) {
            shared = getSharedPreferences("limit1",Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = shared.edit();
            edit.putLong("todayEarn1", 0);
            edit.commit();
            Long limitLeft = limitEnd - tsLong;
            Long hours = limitLeft / 60 / 60;
            Toast.makeText(getApplicationContext(), "Today Earning Limit if You want More Earn Come Back Tomorrow", Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), "Your Waiting Time is " + limitLeft + " Seconds" + " Means " + hours + " Hour", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, Main3Activity.class));
            finish();
        }


    }
    private void limit(){
        Long tsLong = System.currentTimeMillis() / 1000;
        shared = getSharedPreferences("limit1",Context.MODE_PRIVATE);
        Long todayEarn = shared.getLong("todayEarn1",0);
        Long newTodayEarn = todayEarn+1;
        shared = getSharedPreferences("limit1",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putLong("time1", tsLong);
        edit.putLong("todayEarn1", newTodayEarn);
        edit.commit();
        if (todayEarn>=15){
            Long limitEnd = tsLong+86400;
            shared = getSharedPreferences("limit1",Context.MODE_PRIVATE);
            SharedPreferences.Editor edit7 = shared.edit();
            edit7.putLong("time1", limitEnd);
            edit7.putLong("todayEarn1", newTodayEarn);
            edit7.commit();
        }
    }
    private void showInterstitial() {
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
    }
    private void getData(){
        if(!(email.equals(""))) {
            String url ="http://spin.example/select.php?id="+Uri.encode(email);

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
        vc = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            JSONObject user = result.getJSONObject(0);
            String name = user.getString("name");
            String address = user.getString("address");
            vc = user.getString("vc");
            spin = user.getString("invc");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        money =Float.parseFloat(vc);
        spins = Integer.parseInt(spin);
    }
    private void saveBalance() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://spin.example/upsa2.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if(response.equalsIgnoreCase("success")) {
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Sorry! Your reward could not be saved, please try again", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("ServerData", vc);
                params.put("invc", spin);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    public void clc(View v){
        int value = android.provider.Settings.Global.getInt(getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 0);
        if (value == 0){
           Toast.makeText(this,"Change the time to automatic to earn points",Toast.LENGTH_SHORT).show();
        } else {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }


}
