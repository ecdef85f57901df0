/*
 * Drives the history, payout and updates screens against the local backend process and checks what
 * they show. Each test first makes sure the backend answers, then seeds it over HTTP through
 * TestSupport.user, post or dashboard. It then launches through Splash or builds the screen
 * directly, and idles the main looper until the backend's answers have filled the views. Launching
 * reaches the dashboard only once TestSupport.user has saved an email, as StartTest checks.
 */
package earn.money.spinandscratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void backend() throws Exception {
        TestSupport.backend();
    }

    private static ListView listOf(Activity screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.listView1);
        // The adapter may appear only after the backend answers on the main looper, so this idles
        // the looper for up to 15 s and fails the test if no adapter is set by then.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null));
        return list;
    }

    @Test
    public void historyListsTheRowsStoredForThisUserOnly() throws Exception {
        String email = TestSupport.user("history@example.org");
        TestSupport.post("http://server.example/ins.php", "name=" + email + "&email=Admob Interstitial 1 Point&website=Dec 16, 2026 10:00:00 AM");
        // A row for another address, which the history must leave out: the expected count of 1 is
        // this user's row alone.
        TestSupport.post("http://server.example/ins.php", "name=other@example.org&email=Admob Interstitial 1 Point&website=Dec 15, 2026");
        Activity dashboard = TestSupport.launch();
        dashboard.findViewById(R.id.hist).performClick();
        // Splash finds the saved email and opens the dashboard; the tap on hist then asks for the
        // history screen, which next() builds.
        ListView history = listOf(TestSupport.next(dashboard));
        assertEquals(1, history.getAdapter().getCount());
        // The row shows the posted email field and website field joined by a newline.
        assertEquals("Admob Interstitial 1 Point\nDec 16, 2026 10:00:00 AM", history.getAdapter().getItem(0).toString());
    }

    @Test
    public void payoutShowsPointsAndNumberAndSendsTheRequest() throws Exception {
        // Stores 120.0 points for this user, whose mobile number TestSupport.user saved as
        // 9876543210; that number is what the payout screen must show.
        Activity dashboard = TestSupport.dashboard("payout@example.org", "120.0");
        dashboard.findViewById(R.id.payout).performClick();
        Activity payout = TestSupport.next(dashboard);
        TextView points = payout.findViewById(R.id.points);
        assertTrue(TestSupport.waitFor(() -> points.getText().toString().equals("Your Points: 120.0")));
        assertEquals("Account Number: 9876543210", ((TextView) payout.findViewById(R.id.number)).getText().toString());

        TestSupport.tap(payout, "Request Payout");
        TextView answer = payout.findViewById(R.id.answer);
        assertTrue(TestSupport.waitFor(() -> answer.getText().toString().equals("Payout of 120.0 points to 9876543210 requested")));
        // After a payout the balance reads 0, so the second request below finds nothing to pay
        // out.
        assertTrue(TestSupport.waitFor(() -> points.getText().toString().equals("Your Points: 0")));
        TestSupport.tap(payout, "Request Payout");
        assertTrue(TestSupport.waitFor(() -> answer.getText().toString().equals("You have no points to pay out")));
    }

    @Test
    public void updatesListTheMessagesTheBackendServes() throws Exception {
        // Built directly, with no Splash and no signed-in user; the three rows come from the
        // backend.
        ListView updates = listOf(Robolectric.buildActivity(NotificationUpdates.class).setup().get());
        assertEquals(3, updates.getAdapter().getCount());
        assertTrue(updates.getAdapter().getItem(1).toString().startsWith("Lucky Winner of the day"));
    }
}
