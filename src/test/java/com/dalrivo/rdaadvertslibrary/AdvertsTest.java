/*
 * Robolectric test of the advert classes. A banner in an activity layout and one in a dialog
 * layout must each log one request. A full-screen advert must not reach onAdClosed when opened
 * before the main looper has run, but must reach it once after.
 */
package com.dalrivo.rdaadvertslibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dalrivo.rdalibrary.objects.dialogs.RDADialog;
import com.google.android.gms.ads.AdListener;
import com.parse.ParseTestReset;
import com.raldato.scrolldown.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdvertsTest {
    private int closed;

    @After
    public void resetParse() {
        ParseTestReset.reset();
    }

    @Test
    public void bannersLoadInActivitiesAndDialogsAndTheFullScreenAdvertShowsOnceLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_about);
        new BannerAdvert(activity, R.id.about_adview_banner_top);
        RDADialog dialog = new RDADialog(activity, R.layout.dialog_finish_single_game);
        new BannerAdvert(dialog, R.id.finish_single_game_adview_banner_bottom);
        // Only the exact request message under the AdView tag is counted, so the two banners, one
        // per host, give 2.
        assertEquals(2, ShadowLog.getLogsForTag("AdView").stream()
                .filter(log -> log.msg.equals("Banner requested for test devices [YOUR_TEST_DEVICE_ID]")).count());

        FullScreenAdvert.prepareFullScreenAdvert(activity, "unit", new AdListener() {
            @Override
            public void onAdClosed() {
                closed++;
            }
        });
        // Nothing has loaded before the looper runs, so this open leaves onAdClosed uncalled.
        FullScreenAdvert.openFullScreenAdvert();
        assertEquals(0, closed);
        // Running the main looper's queued work lets the advert load, so the next open ends with
        // one onAdClosed.
        shadowOf(Looper.getMainLooper()).idle();
        FullScreenAdvert.openFullScreenAdvert();
        assertEquals(1, closed);
    }
}
