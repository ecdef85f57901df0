package earn.money.spinandscratch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Vidoess extends AppCompatActivity{
    SharedPreferences shared;
    int totalPoints;
    String vc = "";
    String email;
    String id;
    Float money;
    long seconds;
    Context context;
    AdView mAdView;
    AdView mAdView1;
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd1;
    InterstitialAd mInterstitialAd11;
    InterstitialAd mInterstitialAd2;
    SharedPreferences sharedpreferences;
    public static final String WAIT_START = "Stemp";
    public static final String WAIT_PREFS = "Andro";
    public static final String WAIT_END = "lTemp";
    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidoess);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Earn Money");
        SharedPreferences sharedPreferences = getSharedPreferences("myloginapp", MODE_PRIVATE);
        email = sharedPreferences.getString("email", "Not Available");
        getData();
        sharedpreferences = getSharedPreferences(WAIT_PREFS, Context.MODE_PRIVATE);
        Long waitEnd = sharedpreferences.getLong(WAIT_END,0);
        Long tsLong = System.currentTimeMillis()/1000;
        Long waitLeft = waitEnd-tsLong;

        shared = getSharedPreferences("limit", MODE_PRIVATE);
        Long limitEnd = shared.getLong("time", 0);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest2);

        mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        mAdView1.loadAd(adRequest1);

        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen));
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd1.loadAd(adRequest);
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
            @Override
            public void onAdClosed() {
                AdRequest adRequest11 = new AdRequest.Builder()
                        .build();
                mInterstitialAd11 = new InterstitialAd(Vidoess.this);
                mInterstitialAd11.setAdUnitId(getString(R.string.interstitial_full_screen));
                mInterstitialAd11.loadAd(adRequest11);
                mInterstitialAd11.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
            }
        });

        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(getString(R.string.interstitial_full_screen));
        final AdRequest adRequest3 = new AdRequest.Builder()
                .build();
        mInterstitialAd2.loadAd(adRequest3);
        mInterstitialAd2.setAdListener(new AdListener() {
            public void onAdLoaded() {

            }
            @Override
            public void onAdClosed() {
                Intent i = new Intent(Vidoess.this, Main3Activity.class);
                startActivity(i);
                finish();
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                sharedpreferences = getSharedPreferences("ads", Context.MODE_PRIVATE);
                Long earnTime = sharedpreferences.getLong(WAIT_END,0);
                if (money == null) {
                    Toast.makeText(getApplicationContext(), "Sorry! Your data could not be loaded, please try again", Toast.LENGTH_LONG).show();
                } else if ( earnTime< System.currentTimeMillis()/1000){
                    Long tsLong = System.currentTimeMillis()/1000;
                    sharedpreferences = getSharedPreferences(WAIT_PREFS, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Long waitEnd = tsLong + 43200;
                    editor.putLong(WAIT_START,tsLong);
                    editor.putLong(WAIT_END,waitEnd);
                    editor.apply();

                    Long tsLong1 = System.currentTimeMillis()/1000;
                    shared = getSharedPreferences("limit", MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared.edit();
                    edit.putLong("time",tsLong1);
                    edit.commit();
                    limit();
                    String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());

                    money=money+50;
                    SendDataToServer(email,"Admob Interstitial 1 Point",""+currentDateTimeString);
                    vc = Float.toString(money);
                    saveBalance();
                    Intent i = new Intent(Vidoess.this, Main3Activity.class);
                    startActivity(i);
                    finish();
                }else {
                    Toast.makeText(getApplicationContext(), "Sorry! Point Not Added Point Because You didnt wait for 60 seconds", Toast.LENGTH_LONG).show();

                }
            }
            @Override
            public void onAdLeftApplication() {
                Long tsLong = System.currentTimeMillis()/1000;
                sharedpreferences = getSharedPreferences("ads", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                Long earnTime = tsLong + 22;
                editor.putLong(WAIT_START,tsLong);
                editor.putLong(WAIT_END,earnTime);
                editor.clear();
                editor.commit();

                Toast.makeText(getApplicationContext(), "Click successfully Wait Minimum 60 sec to Earn Point", Toast.LENGTH_LONG).show();
                new CountDownTimer(60000, 800) {

                    public void onTick(long millisUntilFinished) {

                        seconds = millisUntilFinished / 1000;
                        Toast.makeText(getApplicationContext(), "Wait" +" "+ seconds + " "+"Sec to Earn Point", Toast.LENGTH_LONG).show();

                    }

                    public void onFinish() {

                        Toast.makeText(getApplicationContext(), "Thanks! for wait Now Come Back", Toast.LENGTH_LONG).show();
                    }

                }.start();
                seconds = seconds + 1;
            }
            @Override
            public void onAdOpened() {
                Toast.makeText(getApplicationContext(), "Ad open Successfully", Toast.LENGTH_SHORT).show();
                Toast.makeText(getApplicationContext(), "Click on this ad to 50 Earn Point and wait for 60 seconds on Play Store Or Webpage", Toast.LENGTH_SHORT).show();
                Long tsLong = System.currentTimeMillis()/1000;
                sharedpreferences = getSharedPreferences("ads", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                Long earnTime = tsLong + 22;
                editor.putLong(WAIT_START,tsLong);
                editor.putLong(WAIT_END,earnTime);
                editor.clear();
                editor.commit();
            }
        });



        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        if (waitEnd>tsLong) {
            Toast.makeText(getApplicationContext(),"Please Come Back After "+waitLeft+" "+"Seconds to Earn More",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Vidoess.this,Main3Activity.class));
            finish();
        }
        else if (limitEnd>tsLong){
            shared = getSharedPreferences("limit", MODE_PRIVATE);
            SharedPreferences.Editor edit = shared.edit();
            edit.putLong("todayEarn",0);
            edit.commit();
            Long limitLeft = limitEnd-tsLong;
            Long minutes = limitLeft/60;
            Long hours = minutes/60;
            Toast.makeText(getApplicationContext(),"Today Earning Limit if You want More Earn Come Back Tomorrow",Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(),"Your Waiting Time is "+""+limitLeft+" Seconds "+"Means "+""+hours+" "+"Hour",Toast.LENGTH_LONG).show();
            startActivity(new Intent(Vidoess.this,Main3Activity.class));
            finish();
        }
    }

    private void limit() {
        Long tsLong = System.currentTimeMillis()/1000;
        shared = getSharedPreferences("limit", MODE_PRIVATE);
        Long todayEarn = shared.getLong("todayEarn",0);
        Long newTodayEarn = todayEarn+1;
        Long time = 86400L;
        shared = getSharedPreferences("limit", MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putLong("time",tsLong);
        edit.putLong("todayEarn",newTodayEarn);
        edit.commit();
        if (todayEarn>=2){
            Long limitEnd = tsLong+time;
            shared = getSharedPreferences("limit", MODE_PRIVATE);
            SharedPreferences.Editor edit7 = shared.edit();
            edit7.putLong("time",limitEnd);
            edit7.putLong("todayEarn",newTodayEarn);
            edit7.commit();
        }
    }

    private void getData() {
        if (!email.equals("")){
            String url = "http://server.example/select.php?id=" + Uri.encode(email);
            StringRequest stringRequest = new StringRequest(url, new  Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    showJSON(response);
                }
            }, new  Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            RequestQueue requestQueue  = Volley.newRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);
        }
    }

    public void SendDataToServer(final String name, final String email, final  String website){
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {
            @Override
            protected String doInBackground(String... params) {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("name", name));
                nameValuePairs.add(new BasicNameValuePair("email", email));
                nameValuePairs.add(new BasicNameValuePair("website", website));
                try {
                    HttpClient httpClient = new DefaultHttpClient();

                    // Defining the HttpPost URL, Where we want to send app user details.
                    HttpPost httpPost = new HttpPost("http://server.example/ins.php");

                    // Passing user data (name, email and website).
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    // Executing POST request to URL
                    HttpResponse httpResponse = httpClient.execute(httpPost);

                    // Reading response after POST request execution.
                    httpResponse.getEntity();

                } catch (ClientProtocolException e) {

                } catch (IOException e) {

                }
                return "Data Submit Successfully";
            }
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
            }
        }

        // Creating Object of SendPostReqAsyncTask class.
        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();

        // Sending name, email and website in the background.
        sendPostReqAsyncTask.execute(name, email, website);
    }


    private void showJSON(String response) {
        String name = "";
        String address = "";
        String vc = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            JSONObject user = result.getJSONObject(0);
            name = user.getString("name");
            address = user.getString("address");
            vc = user.getString("vc");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        money = Float.parseFloat(vc);
    }

    private void saveBalance() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://server.example/upsa.php",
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
                        Toast.makeText(getApplicationContext(), "Sorry! Your reward could not be saved, please try again", Toast.LENGTH_LONG).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("ServerData", vc);
                return params;
            }
        };


        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }

        if (mInterstitialAd11 != null && mInterstitialAd11.isLoaded()) {
            mInterstitialAd11.show();
        }
    }

    public void cl(View view) {

        if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
            Toast.makeText(Vidoess.this, "Change the time to automatic to earn points", Toast.LENGTH_SHORT).show();
        } else {
           if (mInterstitialAd.isLoaded()){
               mInterstitialAd.show();
           }
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        if (mAdView1 != null) {
            mAdView1.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        if (mAdView1 != null) {
            mAdView1.resume();
        }

    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mAdView1 != null) {
            mAdView1.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        }
        finish();

    }


}
