/*
 * Lists motivational business quotes in a ListView and, when a row is tapped, starts the Copy
 * activity with that row's text as an extra. onCreate builds the adapter from a hard-coded Product
 * array, installs the click handler, then sets up a banner ad and an interstitial. The
 * interstitial is loaded with the same request as the banner, and the listener pops it up through
 * showInterstitial the moment it finishes loading. The list and the ads are independent: a failed
 * ad load leaves the list fully usable.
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

public class Entrepreneur extends AppCompatActivity {
    /**
     * Read by showInterstitial from inside the ad listener, so it must stay a field rather than a
     * local of onCreate.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first; every findViewById in this method depends on it.
        setContentView(R.layout.activity_entrepreneur);
        // The list view is a local because only the adapter and click handler set up below need
        // it, and both are attached before onCreate returns.
        ListView listView1 = findViewById(R.id.listView1);
        // Order in this array is the display order in the list. Some entries keep leading or
        // trailing spaces, and those spaces travel unchanged into the "message" extra because the
        // handler copies the row text as is. The last element holds only a newline.
        Product items[] = new Product[]{
                new Product("Work Hard. Dream Big."),
                new Product("Work Until Expensive Becomes Cheap."),
                new Product("Don\u2019T Believe Every Thing You Think."),
                new Product("Make More Moves & Less Announcements."),
                new Product("Entrepreneur\u2019S Ultimate Goal Is Freedom."),
                new Product("If Opportunity Doesn\u2019t Knock, Build A Door."),
                new Product("You Can Go To Work Or You Can Be The Boss."),
                new Product("\u201cI\u2019D Rather Hustle 24/7 Than Slave 9 To 5."),
                new Product("I\u2019M Not A Businessman, I\u2019M A Business, Man !"),
                new Product("Don\u2019T Wait. The Time Will Never Be Just Right."),
                new Product(" The True Entrepreneur Is A Doer, Not A Dreamer."),
                new Product(" I Never Dreamed About Success. I Worked For It."),
                new Product("Failure Is Not Falling Down But Refusing To Get Up. "),
                new Product("Ignore Everyone Else & Just Do What You Want To Do."),
                new Product("The Average Millionaire Has Seven Streams Of Income."),
                new Product(" Hard Work Beats Talent When Talent Doesn\u2019t Work Hard."),
                new Product("Success Is Doing Ordinary Things Extraordinarily Well."),
                new Product("The Harder The Struggle, The More Glorious The Triumph."),
                new Product("Leader Don\u2019T Create Followers, They Create More Leaders."),
                new Product("Once You Start To See Results, It Becomes An Addiction. "),
                new Product("You Never Lose In Business. Either You Win Or You Learn."),
                new Product("To Know What Life Is Worth You To Risk It Once In A While."),
                new Product("What We Fear Doing Most Is Usually What We Most Need To Go."),
                new Product("When You Mind Your Own Business, Life Is Way Less Stressful."),
                new Product("I Don\u2019T Care What Anyone Says\u2026.Being Rich Is A Good Thing."),
                new Product("Do Something Today That Your Future Self Will Thank You For."),
                new Product("If You Want To Achieve Greatness, Stop Asking For Permission. "),
                new Product("Impossible Only Means That You Haven\u2019T Found The Solution Yet."),
                new Product("I Create. I Take Risks I Live My Passion. I Am An Entrepreneur."),
                new Product("I Create. I Take Risks. I Live My Passion. I Am An Entrepreneur."),
                new Product("The Things You Regret Most In Life Are The Risks You Didn\u2019t Take."),
                new Product("If There\u2019S A 30%B Chance Of Rain, I See A 70% Chance Of Sunlight."),
                new Product("If You Don\u2019T Fight For What You Want, Don\u2019T Cry For What You Lost."),
                new Product("Successful Entrepreneur Are Givers And Not Takers Of Positive Energy."),
                new Product("Entrepreneur Are Like Sharks. They Die When They Stop Moving Forward."),
                new Product("Those Who Say It Can Not Be Done, Should Not Interrupt Those Doing It. "),
                new Product("Making A Big Life Change Is Scary. But, Know What\u2019S Even Scarier ? Regret."),
                new Product(" The Person With Big Dreams Is More Powerful Than The One With All The Facts."),
                new Product("Entrepreneur Is Someone Who Has A Vision For Something And A Want To Create."),
                new Product(" The Struggle You\u2019Re In Today Is Developing The Strength You Need For Tomorrow."),
                new Product("Honesty And Integrity Are By Far The Most Important Assets Of An Entrepreneur."),
                new Product("Look Back At Your Life. It\u2019S Always The Hardest Times That Made You Who You Are."),
                new Product(" If You Are Unwilling To Risk The Unusual, You Will Have To Settle For The Ordinary."),
                new Product("If You Don\u2019T Build Your Dream, Someone Else Will Hire You To Help Them Build Theirs."),
                new Product("In Order To Succeed Your Desire For Success Should Be Greater Than Your Fear Of Failure. "),
                new Product("I Am An Entrepreneur. This Does Not Mean I Hustle For Free. I Have Bills Just Like You."),
                new Product("An Entrepreneur Isn\u2019t Someone Who Owns A Business, It\u2019S Someone Who Makes Things Happen."),
                new Product("You\u2019Ll Know You\u2019Re An Entrepreneur When You Decide To Become One The Decision Is Yours!"),
                new Product("It\u2019S Not About How You Want It\u2026It\u2019S About How Hard Work You\u2019Re Willing To Work For It."),
                new Product("Entrepreneurs Must Be Willing To Be Misunderstood For Long Periods Of Time. \u2013 Jeff Bezos."),
                new Product("What Separates The Winners From The Losers In How A Person Reacts To Each New Twist Of Fate. "),
                new Product("The Entrepreneur Always Searches For Change Responds To It And Exploits It As An Opportunity."),
                new Product("The Most Valuable Thing You Can Make Is A Mistake. You Can\u2019T Learn Anything From Being Perfect."),
                new Product("Never Give Up. Today Is Hard, Tomorrow Will Br Worse, But The Day After Tomorrow Will Be Sunshine."),
                new Product("Entrepreneurs Are Willing To Work 80 Hours A Week To Avoid Working 40 Hours A Week \u2013 Lori Greiner."),
                new Product("Think Big And Don\u2019T Listen To People Who Tell You It Can\u2019T Be Done. Life\u2019S Too Short To Think Small."),
                new Product("An Entrepreneur Tends To Bite Off A Little More Than He Can Chew Hping He\u2019Ll Quickly Learn How To Chew It."),
                new Product("I Knew That If I Failed I Wouldn\u2019t Regret That, But I Knew The One Thing I Might Regret Is Not Trying \u2013 Jeff Bezos. "),
                new Product("If Somebody Offers You An Amazing Opportunity But You Are Not Sure You Can Do It, Say Yes Then Learn How To Do It Later !"),
                new Product("Entrepreneurship Is Living A Few Years Of Your Life Like Most People Won\u2019T, So That You Can Spend The Rest Of Your Life Like Most People Can\u2019T."),
                new Product("\n"),
        };


        // simple_list_item_1 renders each Product as one TextView row using the object's
        // toString(), so whatever Product returns there is what appears and what gets sent on tap.
        ArrayAdapter<Product> adapter = new ArrayAdapter<Product>(
                this,
                android.R.layout.simple_list_item_1,
                items);

        // Must be set before any tap can arrive; the click handler below relies on rows already
        // built from this adapter.
        listView1.setAdapter(adapter);
        // The handler ignores position and id and trusts the clicked view to be the row's
        // TextView, which the simple_list_item_1 layout guarantees.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Getting the text of the clicked row
                String item = ((TextView) view).getText().toString();
                // Each tap starts a fresh Copy activity on top of this one; this screen stays on
                // the back stack, so the user returns to the list afterwards.
                Intent intent = new Intent(Entrepreneur.this, Copy.class);
                // The key "message" is what the receiving screen must read to get the quote text.
                intent.putExtra("message", item);

                // Create a bundle object
                Bundle b = new Bundle();
                // A second key, "status", always carries the same fixed string whatever row was
                // tapped.
                b.putString("status", "Data Received!");

                // Add the bundle to the intent.
                intent.putExtras(b);

                // start the Copy activity
                startActivity(intent);
            }
        });
        // The banner is set up here, after the list, so the list is usable even while the ad is
        // still loading.
        AdView mAdView = findViewById(R.id.adView);
        // Reused below for the interstitial, so one request object serves both ad loads.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //interstitial ad
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd has been called; when the load completes it calls
        // showInterstitial, so the full-screen ad appears over the list unprompted.
        mInterstitialAd.setAdListener(new AdListener()  {

            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }
    /**
     * Checks isLoaded before showing so show() is never called on an ad that failed or has not
     * arrived; in that case it silently does nothing and nothing reloads.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
