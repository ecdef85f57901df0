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
    String email, vc1, codee;
    TextView ref;
    int getclcc;
    InterstitialAd mInterstitialAd1;
    Float money;
    EditText et;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referalcod);
        SharedPreferences prefs = this.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        email = prefs.getString("email", "Not Available");
        ref = findViewById(R.id.ref);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd1 = new InterstitialAd(getApplicationContext());
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd1.loadAd(adRequest);

        mInterstitialAd1.setAdListener(new AdListener() {

            public void onAdLoaded() {
                showInterstitial();
            }
        });
        et = findViewById(R.id.editText3);
        button = findViewById(R.id.button1);
        getData();
        ref.setText("Your Referal Code :" + email);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    codee = et.getText().toString();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please enter referal code", Toast.LENGTH_SHORT).show();
                }
                if (getclcc == 1) {
                    if (email.equals(codee)) {
                        Toast.makeText(getApplicationContext(), "Please enter other referal colde", Toast.LENGTH_SHORT).show();
                    } else {
                        imei(codee);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "You have already recived your reward", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void imei(final String codeeee) {
        String url = "http://api.example/refer.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.equalsIgnoreCase("success")) {
                            getData1(codeeee);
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
                params.put("email", codeeee);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    private void getData1(String user1) {
        if (!user1.equals("")) {
            String url = "http://api.example/select.php?id=" + Uri.encode(user1);
            StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    showJSON1(response);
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

    private void showJSON1(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            JSONObject collegeData = result.getJSONObject(0);
            vc1 = collegeData.getString("vc");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        button.setEnabled(false);
        money = Float.parseFloat(vc1);
        money = money + 7;
        vc1 = Float.toString(money);
        login(codee);
    }

    private void login(final String codeewe) {
        String url = "http://api.example/l1.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        refinvins();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", codeewe);
                params.put("ServerData", vc1);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    private void refinvins() {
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

    private void showInterstitial() {
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();

        }

    }

    String code;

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
            JSONObject collegeData = result.getJSONObject(0);
            // name and address must be present, their values are not used
            collegeData.getString("name");
            collegeData.getString("address");
            vc = collegeData.getString("vc");
            code = collegeData.getString("clicks");

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        money = Float.parseFloat(vc);
        getclcc = Integer.parseInt(code);

    }

}
