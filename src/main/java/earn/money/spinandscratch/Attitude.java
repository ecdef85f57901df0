/*
 * Hosts a QuotesFragment as the screen's whole content.
 */
package earn.money.spinandscratch;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Attitude extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved bundle means the fragment manager restores the earlier fragment itself, and
        // replacing again would throw away the restored one and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new QuotesFragment()).commit();
        }
    }
}
