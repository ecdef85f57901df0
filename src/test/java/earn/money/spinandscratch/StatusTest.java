/*
 * Walks the status screens: each row of WhatStatus's category list must open its category, and
 * tapping that category's first status must open Copy with that text. Copy must then show the
 * text, put it on the clipboard and confirm with a toast. Rows are tapped through the list's own
 * item-click path. The started intents are read from Robolectric's record and then built with
 * TestSupport.start, instead of being launched by the system.
 */
package earn.money.spinandscratch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    /** Taps a row of the list as a user would, and returns the screen that the tap asks for. */
    private static Intent tapRow(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        // With no recycled view, getView builds the row as the adapter would for display, so the
        // click carries a real row view.
        View row = list.getAdapter().getView(position, null, list);
        // The row's position doubles as its id.
        list.performItemClick(row, position, position);
        // Null when the tap started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachCategoryListsItsStatusesAndATapOpensCopy() throws Exception {
        // Order matters: the class at index i must be the one that row i of facebookcategories
        // opens.
        Class<?>[] categories = {Alone.class, Angry.class, Attitude.class, Awesome.class, Cool.class, Entrepreneur.class,
                Funny.class, Love.class, NewYear.class, Sad.class, Romantic.class, HindiStatus.class};
        Activity whatStatus = Robolectric.buildActivity(WhatStatus.class).setup().get();
        for (int i = 0; i < categories.length; i++) {
            Intent opened = tapRow(whatStatus, R.id.facebookcategories, i);
            assertEquals(categories[i].getName(), opened.getComponent().getClassName());

            Activity category = TestSupport.start(opened);
            // The wait's result is not checked; if the list never appears, the next line fails
            // instead.
            TestSupport.waitFor(() -> category.findViewById(R.id.listView1) != null);
            ListView list = category.findViewById(R.id.listView1);
            String first = list.getAdapter().getItem(0).toString();
            Intent copy = tapRow(category, R.id.listView1, 0);
            assertEquals(Copy.class.getName(), copy.getComponent().getClassName());
            // The tapped row's text and a fixed status string travel to Copy as extras.
            assertEquals(first, copy.getStringExtra("message"));
            assertEquals("Data Received!", copy.getStringExtra("status"));
        }
    }

    @Test
    public void copyShowsTheStatusAndPutsItOnTheClipboard() {
        Intent intent = new Intent().setClassName("earn.money.spinandscratch", Copy.class.getName()).putExtra("message", "Work Hard. Dream Big.");
        // Only the message extra is given, and Copy is built as the system would start it.
        Activity copy = TestSupport.start(intent);
        ClipboardManager clipboard = (ClipboardManager) copy.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Work Hard. Dream Big.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The status is expected as the first child of the content view.
        TextView shown = (TextView) ((ViewGroup) copy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Work Hard. Dream Big.", shown.getText().toString());
        assertEquals("Status copied to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
