/*
 * Shows a fixed list of short quotes inside a fragment, with a banner ad and a full-screen ad, and
 * opens the Copy activity with whichever quote is tapped. onCreateView inflates the layout and
 * starts the banner load. It fills the ListView through an ArrayAdapter of Product objects and
 * attaches the click listener that builds the Intent for Copy. It then creates an interstitial
 * whose load callback calls showInterstitial, so the full-screen ad appears as soon as loading
 * finishes. The AdRequest built for the banner is reused for that interstitial.
 */
package earn.money.spinandscratch;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class QuotesFragment extends Fragment {
    /**
     * Kept as a field because showInterstitial, which runs later from the load callback, must
     * reach the same instance that onCreateView created and loaded.
     */
    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would give the view two parents.
        View v= inflater.inflate(R.layout.activity_attitude
                ,container,false);

        // Views are looked up in the freshly inflated view v, since it is not yet part of the
        // activity's hierarchy while onCreateView runs.
        ListView listView1 = v.findViewById(R.id.listView1);

        // The banner starts loading now, in parallel with the list setup below; the same adRequest
        // object is passed again to the interstitial further down.
        AdView mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Product[] items = {
                new Product("I dont care or think about the people in my past… there’s some reason why they din’t make it to my future!"),
                new Product("Sometimes the first step to forgiveness, is realising the other person was born an idiot."),
                new Product("The only thing I can’t stand is discomfort. "),
                new Product("His I.Q. is so low you can’t test it. You have to dig for it."),
                new Product("Gorgeous, intelligent, kind, sweet, charming, witty, hilarious, friendly…well enough about ME! How are you?"),
                new Product("People with attitude are rich by pocket but poor by heart."),
                new Product("When you think there is nothing left in your life,just keep working hard until you die :)"),
                new Product("Don't tell people your dreams, SHOW THEM"),
                new Product("Keep Smiling & One day Life will tired of upsetting you :)"),
                new Product("Stop checking my Status, Go and love your GF"),
                new Product("My style is unique don't copy it!"),
                new Product("I don't hate Peoples ,I just love Peoples who loves me."),
                new Product("I am Cool but Summer Days make me hot.."),
                new Product("Attitude is a Small thing that makes a big difference... "),
                new Product("You are today where your thoughts have brought you; !!!you will be tomorrow where your thoughts take you. "),
                new Product("Problem is not the Problem.,Problem is your bad attitude... "),
                new Product("I don;t come with Card so not play me!."),
                new Product("My door is always open so can meet at any time!"),
                new Product("Patience is not a virtue. !Its just waste of Time."),
                new Product("Attitude is like wrist watch--. Every watch shows different time ,!than other and everyone thinks his watch is showing right time. "),
                new Product("My heart is stolen…can I check your Heart"),
                new Product("Two Attitude of cool life – Walk like you are the Boss OR walk like you don’t care ,who is the Boss. "),
                new Product("I am single because God is busy for making Girl for me! "),
                new Product("WhatsApp is using me! I am so poor that I can’t pay attention in class."),
                new Product("Coins always make sound but the currency notes are always silent! that’s why I’m always calm & silent."),
                new Product("Life is too short. Don't waste it removing pen drive safely."),
                new Product("Life will give you exactly what you need, not what you want."),
                new Product("I did lots of stupid things on social networking sites but atleast I never commented “Cute pic dear“ on girls profile picture."),
                new Product("I started out with nothing and i still have most of it :)"),
                new Product("I was not busy to be online… I had just gave up on my life when I picked up this girls phone and saw my contact name as “Free Recharge”"),
                new Product("lazy People Fact #5812672793 You were too lazy to read that number."),
                new Product("Sleep till you’re hungry... Eat till you’re sleepy."),
                new Product("If your bad. Call me your Dad."),
                new Product("Friends are the family you choose"),
                new Product("Good friends will share the umbrella. Best friends will steal it and yell: It’s Awesome, Now Run!"),
                new Product("What is a Best friend? A single soul in two bodies."),
                new Product("Take me as I am or watch me as I go."),
                new Product("My _|_ salutes you."),
                new Product("The biggest slap to your enemies is your success"),
                new Product("I destroy my enemies when I make them my friends."),
                new Product("My mind makes me a girl, my attitude a bitch and my class a lady J"),
                new Product("I am not changed it's just I grew up and you should try too."),
                new Product("Yes, I have made mistakes because life didn't come with 'USER MANUAL and INSTRUCTIONS'!"),
                new Product("If i liked your status on facebook that means you have entertained me."),
                new Product("\n")
        };

        //array adapter
        ArrayAdapter<Product> adapter = new ArrayAdapter<Product>(getContext(),
                android.R.layout.simple_list_item_1, items);

        // ArrayAdapter renders each Product through its toString into a simple_list_item_1 row, so
        // the visible text comes from Product. The last entry holds only a newline and shows as a
        // near-blank final row.
        listView1.setAdapter(adapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The quote is read back from the tapped row instead of items[position]. The cast
                // works because each simple_list_item_1 row is itself a TextView.
                String item = ((TextView)view).getText().toString();
                // A fragment is not itself a Context, so the host's context from getContext is the
                // Intent source.
                Intent call = new Intent(getContext(), Copy.class);

                //passing the selected text to the Copy activity
                call.putExtra("message", item);
                // Copy receives two extras on one Intent: "message" holds the tapped text, and
                // "status" holds a fixed string merged in from this bundle by putExtras.
                Bundle bundle = new Bundle();
                bundle.putString("status", "Data Received!");
                call.putExtras(bundle);
                startActivity(call);

            }
        });

        // The interstitial uses the ad unit id from the interstitial_full_screen string resource
        // and the host context.
        mInterstitialAd = new InterstitialAd(
                getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(
                adRequest);
        // Once the ad finishes loading, onAdLoaded calls showInterstitial. The full-screen ad is
        // therefore shown right after the screen is built, without any user action.
        mInterstitialAd.setAdListener(new
                                              AdListener() {
                                                  @Override
                                                  public void onAdLoaded() {
                                                      showInterstitial();
                                                  }
                                              });

        return v;
    }

    /**
     * show is guarded by isLoaded, so it runs only for an ad that has finished loading. Because
     * the only caller is onAdLoaded, the check normally passes.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


}
