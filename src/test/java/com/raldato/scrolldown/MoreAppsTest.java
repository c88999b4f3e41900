/*
 * Robolectric tests of MoreAppsActivity against an apps server reached over HTTP. The loaded list
 * holds three apps sorted by English name, and each row shows a name, a description, a picture and
 * a label that depends on whether the app is installed. A click opens the installed app or the
 * other app's market page, and the text follows the default locale into Turkish. A second test
 * sends the proxy to a closed port and expects the no-connection dialog.
 */
package com.raldato.scrolldown;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseTestReset;
import com.raldato.scrolldown.ui.activities.MainActivity;
import com.raldato.scrolldown.ui.activities.MoreAppsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

/**
 * Against the stand-in apps server that stubs/start-servers.sh starts, reached through the
 * proxy setting in pom.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @After
    public void resetParse() {
        ParseTestReset.reset();
    }

    @Test
    public void appsAreListedByNameWithTheirPicturesLabelsAndClicks() throws InterruptedException {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.more_apps_listview);
        // The adapter is not set right after setup, so the test waits until the list has been
        // given one.
        ScoresTest.waitFor(() -> list.getAdapter() != null);
        // The order is by English name, so "Color Match" is row 0, "ScrollDown" row 1 and "Word
        // Puzzle" row 2.
        assertEquals(3, list.getCount());

        // Row 1 is this app, which is installed: its label asks for a comment, and a click starts
        // MainActivity rather than the market.
        View installed = row(list, 1);
        assertEquals("ScrollDown", text(installed, R.id.row_layout_other_apps_textview_app_name));
        assertEquals("Scroll as far as you can in 15 seconds.", text(installed, R.id.row_layout_other_apps_textview_app_info));
        assertEquals(activity.getString(R.string.other_apps_write_a_comment), text(installed, R.id.row_layout_other_apps_textview_download));
        ImageView picture = installed.findViewById(R.id.row_layout_other_apps_imageview);
        // The picture arrives from its URL after the row is built, so the test waits for a
        // drawable.
        ScoresTest.waitFor(() -> picture.getDrawable() != null);
        installed.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Word Puzzle is not installed, so its label offers a download and a click opens its
        // market page.
        View other = row(list, 2);
        assertEquals("Word Puzzle", text(other, R.id.row_layout_other_apps_textview_app_name));
        assertEquals(activity.getString(R.string.other_app_download), text(other, R.id.row_layout_other_apps_textview_download));
        other.performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.wordpuzzle", market.getDataString());
        assertEquals("Color Match", text(row(list, 0), R.id.row_layout_other_apps_textview_app_name));

        // row builds a new view after the locale change, so the name and description come out in
        // Turkish.
        Locale.setDefault(new Locale("tr"));
        View turkish = row(list, 1);
        assertEquals("Aşağı Kaydır", text(turkish, R.id.row_layout_other_apps_textview_app_name));
        assertEquals("15 saniyede olabildiğince aşağı kaydır.", text(turkish, R.id.row_layout_other_apps_textview_app_info));
    }

    @Test
    public void anAppsServerThatIsDownShowsTheNoConnectionMessage() throws InterruptedException {
        // The current port is saved so the finally block can restore it for later tests.
        String proxyPort = System.getProperty("http.proxyPort");
        // Nothing listens on port 1, so the connection is refused.
        System.setProperty("http.proxyPort", "1");
        try {
            MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
            // The refused connection ends in the error path, which shows a dialog with the
            // no-connection message.
            ScoresTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(activity.getString(R.string.error_popup_volley_no_connection),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    private static View row(ListView list, int position) {
        // Asks the adapter for a fresh row with no view to reuse, so each call binds the current
        // data; the locale check depends on this.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int textViewId) {
        return ((TextView) row.findViewById(textViewId)).getText().toString();
    }
}
