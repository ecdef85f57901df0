package earn.money.spinandscratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests and the start: the backend replacement's process, and waiting for Volley's answers. */
final class TestSupport {

    /** Starts stubs/backend/Backend.java in its own process, unless a backend already answers. */
    static void backend() throws Exception {
        if (answers()) {
            return;
        }
        String java = System.getProperty("java.home") + "/bin/java";
        Process process = new ProcessBuilder(java, "stubs/backend/Backend.java", System.getProperty("backend.keystore"))
                .redirectErrorStream(true).redirectOutput(new File("target/backend.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 300 && !answers(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean answers() {
        try (Socket ignored = new Socket("api.example", 80)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the main looper, where Volley's answers and the ads arrive, until the condition holds (15 s at most). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper for two seconds, time for the backend's answers to arrive and be handled. */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the activity that {@code from} starts, and starts it as the system would. */
    static Activity next(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (started[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(started[0]);
    }

    /** The screen that this activity asked to start last. */
    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the button that shows this text, as a user would. */
    static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Launches Splash as the launcher would, lets its wait run and starts the screen it asks for. */
    static Activity launch() throws InterruptedException {
        return next(Robolectric.buildActivity(Splash.class).setup().get());
    }

    /** A user that the backend knows, signed in on this device as LoginActivity leaves it. */
    static String user(String email) throws Exception {
        post("http://api.example/register.php", "name=Tester&mobilenumber=9876543210&email=" + email);
        RuntimeEnvironment.getApplication().getSharedPreferences("myloginapp", Context.MODE_PRIVATE).edit()
                .putString("email", email).putString("mobilenumber", "9876543210").commit();
        return email;
    }

    /** A signed-in user with these points, who launches the app and sees the dashboard's points line. */
    static Activity dashboard(String email, String points) throws Exception {
        post("http://api.example/upsa.php", "email=" + user(email) + "&ServerData=" + points);
        Activity dashboard = launch();
        TextView welcome = dashboard.findViewById(R.id.num);
        waitFor(() -> welcome.getText().length() > 0);
        return dashboard;
    }

    static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String get(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
