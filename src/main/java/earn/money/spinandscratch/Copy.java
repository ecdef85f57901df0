/*
 * Shows the status text passed in the "message" extra as large padded text, copies the same text
 * to the clipboard under the label "status" and confirms with a toast, all within onCreate.
 */
package earn.money.spinandscratch;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

public class Copy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing, and the TextView then shows nothing.
        String message = getIntent().getStringExtra("message");
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setTextSize(20);
        text.setText(message);
        setContentView(text);

        // This runs on every onCreate, so recreating the activity, as on rotation, copies again.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("status", message));
        Toast.makeText(this, "Status copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
