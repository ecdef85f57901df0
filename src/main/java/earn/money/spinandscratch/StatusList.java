/*
 * Subclasses supply only a layout id and an array of quotes. onCreate calls layout() before any
 * view lookup and calls items() once for the adapter, so both must work without earlier state. The
 * same AdRequest serves the banner and the interstitial, and the interstitial shows itself from
 * its own load callback.
 */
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

/** A status category screen: its statuses with a banner and the interstitial; a tap opens Copy. */
public abstract class StatusList extends AppCompatActivity {
    /**
     * Kept as a field so the load callback can check and show it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * The layout must contain views with ids listView1 and adView, or the lookups below return
     * null.
     */
    protected abstract int layout();

    protected abstract Product[] items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ListView listView1 = findViewById(R.id.listView1);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        listView1.setAdapter(new ArrayAdapter<Product>(this, android.R.layout.simple_list_item_1, items()));
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // simple_list_item_1 rows are TextViews, so the cast holds and the text equals the
                // Product's toString().
                String item = ((TextView) view).getText().toString();
                Intent intent = new Intent(StatusList.this, Copy.class);
                intent.putExtra("message", item);
                Bundle b = new Bundle();
                b.putString("status", "Data Received!");
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        // A new interstitial is created and loaded on each onCreate, so recreating the screen
        // requests another ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // It is shown from the load callback, so it appears as soon as loading finishes,
                // without any user action.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }
}
