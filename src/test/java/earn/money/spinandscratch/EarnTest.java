/*
 * Robolectric tests of the earning screens against the TestSupport backend. They cover the spin
 * counter that leads to a scratch card or to the daily-quota dialog, the scratch card's prize and
 * its bankrupt case, and the ad screens Vidoess and WatchE with their automatic-time gate, minimum
 * watch time, wait and daily limit. Server effects are checked by polling the user's record with
 * answerHolds and backendHolds rather than trusting the UI alone. Some steps wait in wall-clock
 * time, so these tests run for tens of seconds.
 */
package earn.money.spinandscratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cooltechworks.views.ScratchTextView;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarnTest {

    @Before
    public void backend() throws Exception {
        TestSupport.backend();
        // Automatic time is on by default so the earning screens accept the user, and one test
        // switches it off.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    /** Waits until the backend's answer at this address holds the text. */
    private static boolean answerHolds(String url, String text) throws InterruptedException {
        // Lookup failures count as "not yet", so waitFor keeps polling instead of failing the
        // test.
        return TestSupport.waitFor(() -> {
            try {
                return TestSupport.get(url).contains(text);
            } catch (Exception e) {
                return false;
            }
        });
    }

    private static boolean backendHolds(String email, String field, String value) throws InterruptedException {
        return answerHolds("http://api.example/select.php?id=" + email, "\"" + field + "\":\"" + value + "\"");
    }

    /** Opens SpinE for a new user with these scratch cards, and asks for a card before spinning. */
    private static SpinE spinE(String email, String scratchCards) throws Exception {
        // ServerData=0 and invc set to the card count are posted for the new user before the
        // screen opens, so SpinE loads that state.
        TestSupport.post("http://spin.example/upsa2.php", "email=" + TestSupport.user(email) + "&ServerData=0&invc=" + scratchCards);
        SpinE spin = Robolectric.buildActivity(SpinE.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> spin.money != null));
        TestSupport.tap(spin, "Scratch Card");
        // Asking early only yields a toast, which also shows the counter starts at 20.
        assertEquals("Spin another 20 to earn scratch card", ShadowToast.getTextOfLatestToast());
        return spin;
    }

    private static void spinTwenty(SpinE spin) {
        TextView left = spin.findViewById(R.id.textView10);
        // i runs from 19 down to 0, giving twenty taps, and after the k-th tap the label reads 20
        // minus k, so the last one reads "Spin another 0".
        for (int i = 19; i >= 0; i--) {
            TestSupport.tap(spin, "Spin");
            // Idles 3000 ms of looper time so each spin's delayed work runs before the label is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertEquals("Spin another " + i + " to earn scratch card", left.getText().toString());
        }
    }

    @Test
    public void twentySpinsOpenTheScratchCardWhileCardsRemain() throws Exception {
        SpinE spin = spinE("spinner@example.org", "5");
        spinTwenty(spin);
        // With cards left, the twentieth spin opens ScratchEarn by itself.
        assertEquals(ScratchEarn.class, TestSupport.next(spin).getClass());
    }

    @Test
    public void withoutScratchCardsTwentySpinsEndInTheQuotaDialog() throws Exception {
        // With invc at 0, the same twenty spins end in a dialog instead.
        SpinE spin = spinE("noquota@example.org", "0");
        spinTwenty(spin);
        assertEquals("Today's Paying limit is over you will get more change tomorrow",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the dialog, asking for a card gives the quota toast and still starts nothing.
        TestSupport.tap(spin, "Scratch Card");
        assertEquals("You have completed toays quota please come tomorrow", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(spin).getNextStartedActivity() == null);
    }

    /** Opens a scratch card for a new user with these points, once its prize is drawn. */
    private static ScratchEarn scratchCard(String email, String points) throws Exception {
        // The starting points go in through ServerData, and the card draws its prize once opened.
        TestSupport.post("http://spin.example/upsa.php", "email=" + TestSupport.user(email) + "&ServerData=" + points);
        ScratchEarn scratch = Robolectric.buildActivity(ScratchEarn.class).setup().get();
        TextView prize = scratch.findViewById(R.id.textView);
        // An empty prize view means the draw has not come back yet.
        assertTrue(TestSupport.waitFor(() -> prize.getText().length() > 0));
        return scratch;
    }

    @Test
    public void scratchCardAddsItsPrizeThatScratchingReveals() throws Exception {
        ScratchEarn scratch = scratchCard("scratcher@example.org", "10.0");
        CharSequence prize = ((TextView) scratch.findViewById(R.id.textView)).getText();
        // matches() needs the whole text, so "You Earned: 12" passes and any other form fails with
        // the text as the message.
        Matcher earned = Pattern.compile("You Earned: (\\d+)").matcher(prize);
        assertTrue(prize.toString(), earned.matches());
        // The prize is added to the starting points, so 10 plus a prize of 12 must show
        // "vc":"22.0".
        assertTrue(backendHolds("scratcher@example.org", "vc", (10 + Integer.parseInt(earned.group(1))) + ".0"));
        // invc reads 4 after one card, here and in the bankrupt case alike.
        assertTrue(backendHolds("scratcher@example.org", "invc", "4"));
        // The prize dialog is already open before any scratching.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ScratchTextView layer = scratch.findViewById(R.id.text);
        // The layer must be laid out, because the strokes below are placed by its size.
        assertTrue(layer.getWidth() > 0);
        for (int row = 0; row < 7; row++) {
            // Seven horizontal strokes run across the full width at band centres, so with a height
            // of 700 they sit at y = 50, 150, …, 650.
            float y = layer.getHeight() * (row + 0.5f) / 7;
            long now = SystemClock.uptimeMillis();
            layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
            layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, layer.getWidth(), y, 0));
            layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, layer.getWidth(), y, 0));
        }
        // Scratching enough reveals the prize and ends in this toast.
        assertEquals("Points Added", ShadowToast.getTextOfLatestToast());

        // Back from the card goes to Main3Activity.
        scratch.onBackPressed();
        assertEquals(Main3Activity.class.getName(), TestSupport.started(scratch));
    }

    @Test
    public void scratchCardOverTheLimitIsBankrupt() throws Exception {
        // Starting points of 5000.0 get the BankRupt prize.
        ScratchEarn scratch = scratchCard("rich@example.org", "5000.0");
        assertEquals("You Earned: BankRupt", ((TextView) scratch.findViewById(R.id.textView)).getText().toString());
        // Bankrupt zeroes the balance to "vc":"0.0".
        assertTrue(backendHolds("rich@example.org", "vc", "0.0"));
        assertTrue(backendHolds("rich@example.org", "invc", "4"));
        assertEquals("Sorry !! You Earned Bankrupt Coupon, So Your Main Balance Zero Now",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Opens the screen, waits for the user's data, and shows the ad that earns. */
    private static <T extends Activity> T openAndShowAd(Class<T> screen, Predicate<T> loaded) throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        T activity = Robolectric.buildActivity(screen).setup().get();
        // loaded decides when the screen's data counts as arrived, and the ad button is tapped
        // only after that.
        assertTrue(TestSupport.waitFor(() -> loaded.test(activity)));
        TestSupport.tap(activity, "Watch an Ad");
        // showedToast finds the message among every toast so far, not just the latest one.
        assertTrue(ShadowToast.showedToast("Ad open Successfully"));
        return activity;
    }

    @Test
    public void adClosedTooEarlyOrWithoutAutomaticTimeAddsNothing() throws Exception {
        String email = TestSupport.user("hasty@example.org");
        // Overrides the setup's AUTO_TIME=1 for the first part of this test.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 0);
        Vidoess vidoess = Robolectric.buildActivity(Vidoess.class).setup().get();
        TestSupport.tap(vidoess, "Watch an Ad");
        // With automatic time off, the tap is refused.
        assertEquals("Change the time to automatic to earn points", ShadowToast.getTextOfLatestToast());

        Settings.Global.putInt(vidoess.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        openAndShowAd(Vidoess.class, v -> v.money != null);
        // Dismissing the ad dialog at once is the early close; Vidoess names 60 seconds and WatchE
        // names 15.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(TestSupport.waitFor(() -> ShadowToast.showedToast("Sorry! Point Not Added Point Because You didnt wait for 60 seconds")));
        // No screen is started after the early close.
        assertTrue(shadowOf(vidoess).getNextStartedActivity() == null);

        // WatchE counts as loaded once its spin field is set.
        openAndShowAd(WatchE.class, w -> w.spin != null);
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(TestSupport.waitFor(() -> ShadowToast.showedToast("Sorry! Point Not Added Point Because You didnt wait for 15 seconds")));
        // The balance still reads "0" after both early closes.
        assertTrue(backendHolds(email, "vc", "0"));
    }

    @Test
    public void aUserTheBackendDoesNotKnowIsToldAndEarnsNothing() throws Exception {
        String notLoaded = "Sorry! Your data could not be loaded, please try again";
        // The backend has no record for this email.
        RuntimeEnvironment.getApplication().getSharedPreferences("myloginapp", Context.MODE_PRIVATE).edit()
                .putString("email", "ghost@example.org").commit();
        for (Class<? extends Activity> screen : List.of(SpinE.class, ScratchEarn.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // SpinE and ScratchEarn each finish themselves after the failed lookup and leave the
            // not-loaded toast.
            assertTrue(TestSupport.waitFor(activity::isFinishing));
            assertEquals(notLoaded, ShadowToast.getTextOfLatestToast());
        }
        for (Class<? extends Activity> screen : List.of(Vidoess.class, WatchE.class)) {
            // Reset so the latest toast can only come from this screen.
            ShadowToast.reset();
            // The loaded test here is just two seconds of wall time, which gives the lookup time
            // to answer.
            long answered = System.currentTimeMillis() + 2000;
            openAndShowAd(screen, activity -> System.currentTimeMillis() > answered);
            ShadowDialog.getLatestDialog().dismiss();
            // After the close, the outcome is the not-loaded text rather than an earning.
            assertTrue(TestSupport.waitFor(() -> notLoaded.equals(ShadowToast.getTextOfLatestToast())));
        }
    }

    /** Watches the earning ad for 23 seconds, closes it and lands on the dashboard. */
    private static <T extends Activity> void watchLongEnough(Class<T> screen, Predicate<T> loaded) throws InterruptedException {
        T activity = openAndShowAd(screen, loaded);
        // A real 23-second sleep, because Thread.sleep passes wall time, not looper time.
        Thread.sleep(23000);
        ShadowDialog.getLatestDialog().dismiss();
        // A long enough watch ends on the dashboard.
        assertEquals(Main3Activity.class, TestSupport.next(activity).getClass());
    }

    /** Reopened, the screen sends the user back with the wait; once the wait is over, with the daily limit. */
    private static void waitThenDailyLimit(Class<? extends Activity> screen, String waitToast, String waitPrefs) {
        Activity again = Robolectric.buildActivity(screen).setup().get();
        // matches() is a full-string regex, so waitToast must describe the whole toast.
        assertTrue(ShadowToast.getTextOfLatestToast().matches(waitToast));
        assertEquals(Main3Activity.class.getName(), TestSupport.started(again));

        // Clears the file named by the screen's WAIT_PREFS, so the next launch gets past the wait.
        RuntimeEnvironment.getApplication().getSharedPreferences(waitPrefs, Context.MODE_PRIVATE).edit().clear().commit();
        Activity tomorrow = Robolectric.buildActivity(screen).setup().get();
        assertTrue(ShadowToast.showedToast("Today Earning Limit if You want More Earn Come Back Tomorrow"));
        assertEquals(Main3Activity.class.getName(), TestSupport.started(tomorrow));
    }

    @Test
    public void adWatchedLongEnoughAddsFiftyPointsThenTheWaitAndTheDailyLimitHold() throws Exception {
        String email = TestSupport.user("patient@example.org");
        // Seeds "todayEarn" in the "limit" file before earning, and the later daily-limit step
        // depends on this stored count.
        RuntimeEnvironment.getApplication().getSharedPreferences("limit", Context.MODE_PRIVATE).edit().putLong("todayEarn", 2).commit();
        watchLongEnough(Vidoess.class, v -> v.money != null);
        // The ad's reward shows as a balance of "50.0".
        assertTrue(backendHolds(email, "vc", "50.0"));
        // The earning is also logged under "Admob Interstitial 1 Point" in the history that Pays
        // reads.
        assertTrue(answerHolds("http://server.example/history.php?id=" + email, "Admob Interstitial 1 Point"));
        // The pattern accepts waits from 4310 to 4329 seconds.
        waitThenDailyLimit(Vidoess.class, "Please Come Back After 43[12]\\d\\d Seconds to Earn More", Vidoess.WAIT_PREFS);
    }

    @Test
    public void adWatchedLongEnoughAddsTwoSpinsThenTheWaitAndTheDailyLimitHold() throws Exception {
        String email = TestSupport.user("spinwatcher@example.org");
        // Starts the user at 30.0 points, so the check below shows that WatchE's reward leaves the
        // balance alone.
        TestSupport.post("http://spin.example/upsa.php", "email=" + email + "&ServerData=30.0");
        // Seeds "todayEarn1" in the "limit1" file, WatchE's counterpart of the seed in the test
        // above.
        RuntimeEnvironment.getApplication().getSharedPreferences("limit1", Context.MODE_PRIVATE).edit().putLong("todayEarn1", 15).commit();
        watchLongEnough(WatchE.class, w -> w.spin != null);
        // The reward goes to invc, which reads "7".
        assertTrue(backendHolds(email, "invc", "7"));
        assertTrue(backendHolds(email, "vc", "30.0"));
        // Here the pattern accepts waits from 290 to 300 seconds.
        waitThenDailyLimit(WatchE.class, "Please Come Back After (29\\d|300) Seconds to Earn More", WatchE.WAIT_PREFS);
    }
}
