/*
 * Lists funny status lines in a ListView and, on a tap, opens the Copy activity with that line's
 * text. onCreate fills the list from a fixed Product array through an ArrayAdapter, attaches the
 * tap handler, and then loads a banner and an interstitial with one shared ad request. The
 * interstitial's listener shows it through showInterstitial as soon as loading completes.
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

public class Funny extends AppCompatActivity {
    /**
     * A field rather than a local so the ad listener and showInterstitial can reach it after
     * onCreate returns.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout that the findViewById calls below, for the list and the banner, look up.
        setContentView(R.layout.activity_funny);
        ListView listView1 = findViewById(R.id.listView1);
        // Rows appear in array order, each showing its Product's toString() text. The last entry
        // is built from a single newline.
        Product items[] = new Product[]{
                new Product("Life is Short - Chat Fast!"),
                new Product("Doing nothing is very hard thing to do\u2026you never know when to finish."),
                new Product("People that Change Love status after 30 Sec... GF is the Reason..."),
                new Product("A book-store is only pieces of evidence we have that people are still thinking."),
                new Product("My biggest concern in life is actually how my online friends can be informed of my death..!!"),
                new Product("Mosquitos are like family. Annoying but they carry your blood."),
                new Product("If College has taught us anything, it's texting without looking :)"),
                new Product("The only time success comes before work is in dictionary."),
                new Product("Light travels faster than sound\u2026that's why people appear bright until they speak"),
                new Product("I love my job only when I'm on vacation."),
                new Product("80% of boys have girlfriends. Rest 20% are having brain."),
                new Product("Sorry about those texts I sent you last night, my phone was drunk."),
                new Product("I want someone to give me a Loan and then leave me Alone."),
                new Product("My bed is always extra comfortable when I need to get out of it in the morning."),
                new Product("I hate people who steal my ideas, before I think of them."),
                new Product("I love my six pack so much, I protect it with a layer of fat."),
                new Product("You can never buy Love....But still you have to pay for it\u2026"),
                new Product("C.L.A.S.S- come late and start sleeping"),
                new Product("Running away does not help you with your problems, unless you are fat."),
                new Product("If time does not wait for you, don't worry. Just remove the battery from the clock and enjoy life."),
                new Product("Try to say the letter M without your lips touching."),
                new Product("If common sense is so common why is there so many people without it??"),
                new Product("I'm just having an allergic reaction to the universe."),
                new Product("I used to like my neighbors, until they put a password on their Wi-Fi..."),
                new Product("\n"),
        };


        // The built-in one-TextView row layout is what lets the click handler cast the clicked
        // view straight to TextView.
        ArrayAdapter<Product> adapter = new ArrayAdapter<Product>(
                this,
                android.R.layout.simple_list_item_1,
                items);

        listView1.setAdapter(adapter);
        // The text is read from the clicked row view, not looked up by position, so it always
        // matches what is on screen.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Getting the text of the clicked row
                String item = ((TextView) view).getText().toString();
                // Each tap starts a new Copy activity; this list stays underneath on the back
                // stack.
                Intent intent = new Intent(Funny.this, Copy.class);
                intent.putExtra("message", item);

                // Create a bundle object
                Bundle b = new Bundle();
                // "status" goes in via a separate Bundle that putExtras merges with the "message"
                // extra, so Copy sees both keys.
                b.putString("status", "Data Received!");

                // Add the bundle to the intent.
                intent.putExtras(b);

                // start the Copy activity
                startActivity(intent);

            }
        });
        //banner ad
        AdView mAdView = findViewById(R.id.adView);
        // This request is reused for the interstitial below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //interstitial ad
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
        // The listener is set after loadAd has been called; on load it shows the full-screen ad
        // immediately over the list.
        mInterstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }
    /**
     * show() is reached only when isLoaded() is true; a failed or pending ad is skipped without
     * retry.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
