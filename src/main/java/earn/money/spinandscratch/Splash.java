/*
 * Shows a splash layout for about five seconds, then opens either Main3Activity or LoginActivity
 * depending on the stored email. A launch intent whose "AnotherActivity" extra is "True" skips the
 * wait and goes straight to Main3Activity. The wait runs on a separate thread, and that thread's
 * finally block performs the navigation.
 */
package earn.money.spinandscratch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;

public class Splash extends AppCompatActivity {

    String email;
    private String TAG = Splash.class.getSimpleName();
    ArrayList<HashMap<String, String>> contactList;
    String timer;
    String timer1;
    int counter;
    String id;
    int versionCode;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MultiDex.install(this);

        FirebaseApp.initializeApp(this);

        // Scans every extra. The first matching key forwards its value to Main3Activity and
        // returns before the splash thread starts.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                String value = extras.getString(key);
                if (key.equals("AnotherActivity") && value.equals("True")) {
                    Intent intent = new Intent(this, Main3Activity.class);
                    intent.putExtra("value", value);
                    startActivity(intent);
                    finish();
                    return;
                }
            }
        }


        Thread splashThread = new Thread() {
            public void run() {
                try {
                    // Sleeps in 100 ms steps until 5000 ms have passed, which takes 50 iterations.
                    int waited = 0;
                    while (waited < 5000) {
                        sleep(100);
                        waited += 100;
                    }
                } catch (InterruptedException e) {
                    // Do nothing
                } finally {
                    // Because this is a finally block, the routing below runs even if the sleep is
                    // interrupted. The stored email is compared with the default string to choose
                    // the next screen.
                    finish();
                    SharedPreferences shared = getSharedPreferences("myloginapp", MODE_PRIVATE);
                    //Retrieve the email from shared preferences
                    email = (shared.getString("email", "Not Available"));
                    if (email != "Not Available") {
                        Intent i1 = new Intent(Splash.this, Main3Activity.class);
                        startActivity(i1);
                        finish();
                    } else {
                        Intent i1 = new Intent(Splash.this, LoginActivity.class);
                        startActivity(i1);
                        finish();
                    }
                }
            }
        };
        splashThread.start();
    }


}
