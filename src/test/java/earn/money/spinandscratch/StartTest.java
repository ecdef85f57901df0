/*
 * Checks where Splash sends the user: to login or to the dashboard, depending on whether an email
 * is saved, and straight to the dashboard when an intent extra asks for it.
 */
package earn.money.spinandscratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() throws Exception {
        TestSupport.backend();
    }

    @Test
    public void splashOpensLoginWithoutSavedEmailAndDashboardWithOne() throws Exception {
        // No email is saved yet, so Splash opens LoginActivity.
        assertEquals(LoginActivity.class, TestSupport.launch().getClass());
        TestSupport.user("start@example.org");
        assertEquals(Main3Activity.class, TestSupport.launch().getClass());
    }

    @Test
    public void anotherActivityExtraOpensDashboardAtOnceAndNothingAfter() throws Exception {
        Intent intent = new Intent().putExtra("AnotherActivity", "True");
        Splash splash = Robolectric.buildActivity(Splash.class, intent).create().get();
        // The dashboard is already asked for within create() alone, without start or resume.
        assertEquals(Main3Activity.class.getName(), TestSupport.started(splash));
        // getNextStartedActivity consumed the first start, so after six seconds no further start
        // may be queued: the extra's start must be the only one.
        Thread.sleep(6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
