/*
 * Robolectric tests that drive the account screens through their views, against the backend from
 * TestSupport. They cover registration and its blank-field check, the dashboard's welcome line,
 * tiles, automatic-time gate, share chooser and menu, a user the backend does not know, and the
 * referral code. State moves between screens through the "myloginapp" preferences and the backend,
 * and the tests read both back. Server answers are awaited with TestSupport helpers such as next,
 * started and waitFor.
 */
package earn.money.spinandscratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Every test talks to the backend that TestSupport sets up here before it runs.
     */
    @Before
    public void backend() throws Exception {
        TestSupport.backend();
    }

    /**
     * The file LoginActivity writes and PayoutActivity and Pays read, opened from the test
     * application.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
    }

    @Test
    public void registrationSavesTheUserAndOpensTheDashboard() throws Exception {
        // Here launch gives the login form, whose fields are filled next.
        Activity login = TestSupport.launch();
        ((EditText) login.findViewById(R.id.name)).setText("Asha");
        ((EditText) login.findViewById(R.id.email)).setText("asha@example.org");
        // The recharge number is still blank, so the tap only toasts and starts nothing.
        TestSupport.tap(login, "Register");
        assertEquals("Please enter your name, email and recharge number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.mobilenumber)).setText("9000000001");
        // With all three fields set the POST goes out, and next yields the activity that the
        // success path started.
        TestSupport.tap(login, "Register");
        assertEquals(Main3Activity.class, TestSupport.next(login).getClass());
        assertEquals("asha@example.org", prefs().getString("email", null));
        assertEquals("9000000001", prefs().getString("mobilenumber", null));
        // The backend keeps the recharge number under "AccountNumber", so the check reads the
        // stored user back by email.
        String user = TestSupport.get("http://api.example/select.php?id=asha@example.org");
        assertTrue(user, user.contains("\"name\":\"Asha\"") && user.contains("\"AccountNumber\":\"9000000001\""));
    }

    @Test
    public void dashboardShowsThePointsAndOpensEachTile() throws Exception {
        // Opens the dashboard for a user whose points are "12.0", and the welcome line joins that
        // email and those points.
        Activity dashboard = TestSupport.dashboard("dash@example.org", "12.0");
        assertEquals("Hey dash@example.org Welcome! Your Points: 12.0", ((TextView) dashboard.findViewById(R.id.num)).getText().toString());
        // By now "Number" holds a value, the key PayoutActivity reads.
        assertEquals("9876543210", prefs().getString("Number", null));

        // The two arrays are parallel, so tile i must start screens[i].
        int[] tiles = {R.id.earn100, R.id.hist, R.id.quotes, R.id.luckyu, R.id.payout, R.id.watchsp};
        Class<?>[] screens = {Vidoess.class, Pays.class, Entrepreneur.class, NotificationUpdates.class, PayoutActivity.class, InviteEa.class};
        for (int i = 0; i < tiles.length; i++) {
            dashboard.findViewById(tiles[i]).performClick();
            // Compared by class name, the form that TestSupport.started returns.
            assertEquals(screens[i].getName(), TestSupport.started(dashboard));
        }

        // Automatic time is still off, so the spin tile only toasts and starts nothing.
        dashboard.findViewById(R.id.spine).performClick();
        assertEquals("Change the time to automatic to earn points", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // Turning AUTO_TIME on is the only change before the same tap opens SpinE.
        Settings.Global.putInt(dashboard.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        dashboard.findViewById(R.id.spine).performClick();
        assertEquals(SpinE.class.getName(), TestSupport.started(dashboard));

        dashboard.findViewById(R.id.redem).performClick();
        // The redeem tile starts a chooser whose wrapped share intent carries the email as the
        // code.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The match includes the typographic apostrophe, so the text is compared verbatim.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Here’s my code (dash@example.org)"));

        // The two options items open WhatStatus and WatchE, as Main3Activity's handler routes
        // them.
        shadowOf(dashboard).clickMenuItem(R.id.status);
        assertEquals(WhatStatus.class.getName(), TestSupport.started(dashboard));
        shadowOf(dashboard).clickMenuItem(R.id.watch_spins);
        assertEquals(WatchE.class.getName(), TestSupport.started(dashboard));
    }

    @Test
    public void aUserTheBackendDoesNotKnowSeesNoPointsAndNoCrash() throws Exception {
        // Only the email is stored, and the backend has no record for it.
        prefs().edit().putString("email", "ghost@example.org").commit();
        Activity dashboard = TestSupport.launch();
        // Opening the invite tile and waiting for it and for pending work gives the points request
        // time to answer before the check.
        dashboard.findViewById(R.id.watchsp).performClick();
        TestSupport.next(dashboard);
        TestSupport.settle();
        // The points line stays empty instead of showing a value, and reaching this line shows
        // nothing crashed.
        assertEquals("", ((TextView) dashboard.findViewById(R.id.num)).getText().toString());
    }

    /**
     * Waits until InviteEa's money field is non-null before the test interacts with it.
     */
    private static InviteEa invite() throws InterruptedException {
        InviteEa invite = Robolectric.buildActivity(InviteEa.class).setup().get();
        TestSupport.waitFor(() -> invite.money != null);
        return invite;
    }

    /**
     * Types a code and taps Submit Code, and the result arrives as a toast or a started activity.
     */
    private static void enterCode(InviteEa invite, String code) throws InterruptedException {
        ((EditText) invite.findViewById(R.id.editText3)).setText(code);
        TestSupport.tap(invite, "Submit Code");
    }

    @Test
    public void referralCodeRewardsItsOwnerOnce() throws Exception {
        // Both calls return the email, which doubles as the referral code.
        String friend = TestSupport.user("friend@example.org");
        String email = TestSupport.user("newcomer@example.org");
        InviteEa invite = invite();
        assertEquals("Your Referal Code :newcomer@example.org", ((TextView) invite.findViewById(R.id.ref)).getText().toString());

        // The user's own code is refused at once, with no wait needed.
        enterCode(invite, email);
        assertEquals("Please enter other referal colde", ShadowToast.getTextOfLatestToast());
        enterCode(invite, "nobody@example.org");
        // An unknown code needs the server, so the toast is awaited.
        assertTrue(TestSupport.waitFor(() -> "You have entered a Worng Referal Code".equals(ShadowToast.getTextOfLatestToast())));

        // The friend's code is accepted, and the screen moves to Main3Activity.
        enterCode(invite, friend);
        assertEquals(Main3Activity.class, TestSupport.next(invite).getClass());
        // The reward lands on the code's owner, whose balance reads "7.0", and the newcomer's
        // clicks read "0".
        assertTrue(TestSupport.get("http://api.example/select.php?id=" + friend).contains("\"vc\":\"7.0\""));
        assertTrue(TestSupport.get("http://api.example/select.php?id=" + email).contains("\"clicks\":\"0\""));

        // A second, fresh InviteEa for the same newcomer is refused, so the reward is paid once.
        enterCode(invite(), friend);
        assertEquals("You have already recived your reward", ShadowToast.getTextOfLatestToast());
    }
}
