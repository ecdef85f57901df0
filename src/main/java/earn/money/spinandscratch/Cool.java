/*
 * Shows a fixed list of quotes in a ListView with a banner ad, and opens the Copy screen carrying
 * the text of whichever row is tapped. All the setup happens in onCreate: it loads the banner,
 * fills the list through an ArrayAdapter, wires the tap handler, then starts loading a full-screen
 * interstitial whose listener calls showInterstitial as soon as the ad arrives. The interstitial
 * lives in a field so that the listener and showInterstitial, which run later, can reach it.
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

public class Cool extends AppCompatActivity {
    /**
     * Assigned in onCreate before the ad listener is attached, so by the time showInterstitial
     * runs it is never null.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which return null while no layout has
        // been set.
        setContentView(R.layout.activity_cool);
        ListView listView1 = findViewById(R.id.listView1);
        //banner ad
        AdView mAdView = findViewById(R.id.adView);
        // The same request object is passed to the interstitial load further down, so both ads
        // share one set of request options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // With no custom view binding, ArrayAdapter shows each Product through its toString(), and
        // the tap handler reads that shown text back from the row. The final entry is built from a
        // lone newline.
        Product items[] = new Product[]{
                new Product("I didn't change, I just grew up. You should try it once."),
                new Product("I love buying new things but I hate spending money."),
                new Product("I'm not arguing, I'm simply tried to explaining why I'm Right."),
                new Product("I'm jealous my parents, I'll never have a kid as cool as theirs."),
                new Product("I don't have an attitude problem, I just have a personality that you can't handle."),
                new Product("We all are born to die, don't feel more special than me."),
                new Product("I hate math, but I love counting money."),
                new Product("Life is too short. Don't waste it reading my WhatsApp status\u2026."),
                new Product("I'm so good at sleeping, I can do it with my eyes CLOSED"),
                new Product("God is really creative , I mean ..just look at me."),
                new Product("I speak my mind. I never mind what I speak."),
                new Product("Today morning when I was driving my Ferrari, the alarm woke me up."),
                new Product("I don't care what people think or say about me, I was not born on this earth to please everybody."),
                new Product("I stopped fighting with my inner demons. We are on the same side now."),
                new Product("Dear Math, please grow up and solve your own problems, I'm tired of solving them for you."),
                new Product("I don't need a hair stylist, my pillow gives me a new hairstyle every morning."),
                new Product("Yesterday I did nothing and today I'm finishing what I did yesterday."),
                new Product("I'm in desperate need of a 6 month vacation\u2026 twice a year."),
                new Product("I talk to myself because I like dealing with a better class of people."),
                new Product("I need Google in my brain."),
                new Product("I like to hang out with people that make me forget to look at my phone."),
                new Product("I've found the recipe for happiness. Can someone just send me some money so that I can buy the ingredients?"),
                new Product("I started out with nothing and i still have most of it."),
                new Product("\n"),
        };

        // simple_list_item_1 has a single TextView as its root, which is what makes the cast to
        // TextView in the click handler hold for every row.
        ArrayAdapter<Product> adapter = new ArrayAdapter<Product>(
                this,
                android.R.layout.simple_list_item_1,
                items);

        listView1.setAdapter(adapter);
        // position and id go unused; the text is taken from the tapped row view itself, so it is
        // exactly what the user saw.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Getting the text of the clicked row
                String item = ((TextView) view).getText().toString();
                    // Copy gets two extras: "message" with the row text, and "status" added
                    // through the bundle below.
                    Intent intent = new Intent(Cool.this, Copy.class);
                    intent.putExtra("message", item);

                    // Create a bundle object
                    Bundle b = new Bundle();
                    // putExtras merges this key into the intent's extras next to "message"; it
                    // does not replace them.
                    b.putString("status", "Data Received!");

                    // Add the bundle to the intent.
                    intent.putExtras(b);

                    // start the Copy activity
                    startActivity(intent);

            }
        });
        //interstitial ad
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
        // Attached after loadAd has been called; once loading finishes, the ad is shown right away
        // with no user action in between.
        mInterstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }
    /**
     * Guards show() so it runs only on a ready ad; if the load failed or is still pending nothing
     * happens and nothing retries.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
