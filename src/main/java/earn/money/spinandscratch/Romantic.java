/*
 * Activity that lists fixed romantic lines, loads a banner ad, and opens Copy with the tapped
 * line. onCreate does all the work in order: set the layout, start the banner load, fill the list,
 * wire the click listener, then create the interstitial. The interstitial's onAdLoaded callback
 * goes through showInterstitial, so the full-screen ad appears as soon as it has loaded. The
 * banner's AdRequest is reused for the interstitial.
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

public class Romantic extends AppCompatActivity {
    /**
     * A field so that showInterstitial, called from the ad callback after onCreate has returned,
     * uses the instance loaded in onCreate.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.activity_romantic);

        ListView listView1 = findViewById(R.id.listView1);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //create items
        Product[] items = {
                new Product("Nothing is perfect, but when I'm with you everything is perfect."),
                new Product("Thinking of you is easy, I do it every day. Missing you is the heartache that never goes away."),
                new Product("I love my life because it gave me you; I love you because you are my life."),
                new Product("There are only two times that I want to be with you… Now and Forever."),
                new Product("If I could choose between loving you and breathing I would chose my last breathe to say I love you."),
                new Product("Life can give us lots' of beautiful persons, but only one person is enough for a beautiful life…"),
                new Product("The essence of romantic love is that wonderful beginning, after which sadness and impossibility may become the rule."),
                new Product("Everyone says you only fall in love once, but that's not true. Every time I hear you voice I fall in Love all over again."),
                new Product("I dropped a tear in the ocean, the day that I find it is the day I'll stop loving you."),
                new Product("You are the reason why I smile, I love, I breath, I live."),
                new Product("My love for you is like a mirror. You can break it into pieces but when you look closely, you're still in it."),
                new Product("In the world there are billions of people, In my eyes I see only you."),
                new Product("Age does not protect us from love, But love to some extent protects us from age."),
                new Product("I wish dreams were like wishes, and wishes came true, cause in my dreams I'm always with you."),
                new Product("Your cute smile is all I need to battle all struggles in my life."),
                new Product("I cannot promise to solve all your problems but I can only make sure that I will never let u face them alone."),
                new Product("You are like a bright sun as your blazing love can even make the stars fade away."),
                new Product("I love you. 1 second to say. 2 minutes to explain and a lifetime to prove it."),
                new Product("Love the One Who Makes Ur World Beautiful."),
                new Product("\n")

        };

        //array adapter
        ArrayAdapter<Product> adapter = new ArrayAdapter<Product>(this,
                android.R.layout.simple_list_item_1, items);

        // Each Product row is drawn by simple_list_item_1 using Product's toString. The closing
        // newline-only entry appears as an almost empty last row.
        listView1.setAdapter(adapter);

        //listener
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the text from the row works because simple_list_item_1 rows are
                // TextViews; the value is exactly what the row displays.
                String item = ((TextView) view).getText().toString();
                // Romantic.this is required because inside the anonymous listener, plain this
                // refers to the listener rather than the activity.
                Intent call = new Intent(Romantic.this, Copy.class);

                //passing the selected text to the Copy activity
                call.putExtra("message", item);
                // The fixed "status" string travels in this bundle, which putExtras merges into
                // the same Intent that already carries "message".
                Bundle bundle = new Bundle();
                bundle.putString("status", "Data Received!");
                call.putExtras(bundle);
                startActivity(call);
            }
        });


        // The interstitial is bound to this activity and to the ad unit id held in the
        // interstitial_full_screen string resource.
        mInterstitialAd = new InterstitialAd(
                this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(
                adRequest);
        // When loading completes, onAdLoaded calls showInterstitial at once, so the ad shows
        // without any user action.
        mInterstitialAd.setAdListener(new
                                              AdListener() {
                                                  @Override
                                                  public void onAdLoaded() {
                                                      showInterstitial();
                                                  }
                                              });

    }

    /**
     * show is reached only when isLoaded reports a finished ad, which is normally true here since
     * onAdLoaded is the caller.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
