package earn.money.spinandscratch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WhatStatus extends AppCompatActivity {
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_status);

        ListView listView1 = findViewById(R.id.facebookcategories);
        Product[] items = {new Product("Alone"), new Product("Angry"), new Product("Attitude"),new Product("Awesome"), new Product("Cool"), new Product("Entrepreneur Quotes"), new Product("Funny"), new Product("Love"), new Product("New Year"), new Product("Sad"),new Product("Romantic"), new Product("Hindi Status")};
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ArrayAdapter<Product> adapter = new ArrayAdapter<Product>(this, android.R.layout.simple_list_item_1, items);
        listView1.setAdapter(adapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = ((TextView) view).getText().toString();
                if (item.equals("Hindi Status")) {
                    Intent intent = new Intent(WhatStatus.this, HindiStatus.class);
                    startActivity(intent);
                }
                if (item.equals("Alone")) {
                    Intent intent = new Intent(WhatStatus.this, Alone.class);
                    startActivity(intent);
                }
                if (item.equals("Cool")) {
                    Intent intent = new Intent(WhatStatus.this, Cool.class);
                    startActivity(intent);
                }
                if (item.equals("Entrepreneur Quotes")) {
                    Intent intent = new Intent(WhatStatus.this, Entrepreneur.class);
                    startActivity(intent);
                }
                if (item.equals("Funny")) {
                    Intent intent = new Intent(WhatStatus.this, Funny.class);
                    startActivity(intent);
                }
                if (item.equals("Love")) {
                    Intent intent = new Intent(WhatStatus.this, Love.class);
                    startActivity(intent);
                }
                if (item.equals("New Year")) {
                    Intent intent = new Intent(WhatStatus.this, NewYear.class);
                    startActivity(intent);
                }
                if (item.equals("Sad")) {
                    Intent intent = new Intent(WhatStatus.this, Sad.class);
                    startActivity(intent);
                }
                if (item.equals("Romantic")) {
                    Intent intent = new Intent(WhatStatus.this, Romantic.class);
                    startActivity(intent);
                }
                if (item.equals("Angry")) {
                    Intent intent = new Intent(WhatStatus.this, Angry.class);
                    startActivity(intent);
                }
                else if (item.equals("Attitude")) {
                    Intent intent = new Intent(WhatStatus.this, Attitude.class);
                    startActivity(intent);
                }
                else if (item.equals("Awesome")) {
                    Intent intent = new Intent(WhatStatus.this, Awesome.class);
                    startActivity(intent);
                }
            }});
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
