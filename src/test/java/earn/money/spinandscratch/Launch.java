package earn.money.spinandscratch;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: does the host's part under Robolectric, launching Splash and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        TestSupport.backend();
        Activity screen = TestSupport.launch();
        System.out.println("Splash opened " + screen.getClass().getSimpleName());
    }
}
