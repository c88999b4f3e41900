/*
 * Robolectric tests of the app's screens. The launcher intent resolves to MainActivity, whose
 * background list starts counting at 1 and grows when scrolled to its end, and whose buttons each
 * start a screen or show a toast. The About screen's rate button opens this app's market page, and
 * creating a screen logs its name under the Crashlytics tag.
 */
package com.raldato.scrolldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseTestReset;
import com.raldato.scrolldown.ui.activities.AboutActivity;
import com.raldato.scrolldown.ui.activities.HighScoresActivity;
import com.raldato.scrolldown.ui.activities.MainActivity;
import com.raldato.scrolldown.ui.activities.MoreAppsActivity;
import com.raldato.scrolldown.ui.activities.PlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void resetParse() {
        ParseTestReset.reset();
    }

    @Test
    public void startsFromTheLauncherAndOpensEachScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ScrollDownApplication);
        // The intent comes from the package manager, so this also checks that MainActivity is the
        // launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.raldato.scrolldown");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Running the main looper lets queued work, such as laying out the list, finish before
        // rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView background = activity.findViewById(R.id.listview_background);
        // getChildAt(0) is the first visible row, which exists only after layout.
        TextView firstRow = background.getChildAt(0).findViewById(R.id.row_background_listview_textview_count);
        assertEquals("1", firstRow.getText().toString());
        int count = background.getCount();
        // Selecting the last row reaches the end of the list, after which it must hold more rows.
        // Comparing counts keeps the test free of any page size.
        background.setSelection(count - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(background.getCount() > count);

        assertOpens(activity, R.id.main_button_play, PlayActivity.class);
        assertOpens(activity, R.id.main_button_high_scores, HighScoresActivity.class);
        assertOpens(activity, R.id.main_button_more_apps, MoreAppsActivity.class);
        assertOpens(activity, R.id.main_button_about, AboutActivity.class);
        // The play-vs button starts no screen; it only shows an information toast.
        activity.findViewById(R.id.main_button_play_vs).performClick();
        assertEquals(activity.getString(R.string.main_toast_play_vs_info), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutRatesTheAppOnItsMarketPage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.about_button_rate_now).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The id is the app's own package, so the market page is this app's.
        assertEquals("market://details?id=com.raldato.scrolldown", market.getDataString());
    }

    @Test
    public void eachScreenIsTrackedByName() {
        Robolectric.buildActivity(AboutActivity.class).setup();
        // Other lines under the tag are allowed; one "Screen: AboutActivity" entry is enough.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(log -> log.msg.equals("Screen: AboutActivity")));
    }

    private static void assertOpens(MainActivity activity, int buttonId, Class<? extends Activity> screen) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees the intent
        // started by its own click.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
