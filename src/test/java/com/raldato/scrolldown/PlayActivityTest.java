/*
 * Drives PlayActivity under Robolectric through whole rounds. playRound checks the starting
 * countdown, scrolls the list so the static BackgroundListViewAdapter.score passes 40, waits out
 * the round's timer and returns the finish dialog. The test then plays two rounds and uses a
 * different finish button on each. ParseTestReset.reset runs after each test.
 */
package com.raldato.scrolldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseTestReset;
import com.raldato.scrolldown.ui.activities.PlayActivity;
import com.raldato.scrolldown.ui.adapters.BackgroundListViewAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    @After
    public void resetParse() {
        ParseTestReset.reset();
    }

    /**
     * Plays one round of a new PlayActivity: the countdown, a scroll of 40 rows and back
     * up 5, the finish dialog.
     */
    static Dialog playRound(ActivityController<PlayActivity> controller) throws InterruptedException {
        // Created alone, so the countdown's first text is read before the main looper runs a tick.
        PlayActivity activity = controller.create().get();
        // The starting dialog is shown during create, so at this point it is the newest dialog.
        Dialog starting = ShadowDialog.getLatestDialog();
        TextView countdown = starting.findViewById(R.id.starting_single_game_textview_remaining_time);
        List<String> shown = new ArrayList<>();
        // This records the text before the looper has run anything, so the first value, 3, is
        // caught.
        shown.add(countdown.getText().toString());
        // The countdown runs on a real timer thread; its ticks wait on the main looper.
        for (int i = 0; i < 100 && starting.isShowing(); i++) {
            // The sleep lets the real timer thread fire, and idle() then runs the tick it posted.
            // The loop polls 100 times at most, so it gives up after about 10 s.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            String text = countdown.getText().toString();
            // Only changes are kept, so a value that is seen on two polls counts once.
            if (!text.equals(shown.get(shown.size() - 1)))
                shown.add(text);
        }
        // The sequence must match exactly, with no step skipped or repeated. If a poll gap spans
        // two ticks, one value is dropped and this check fails.
        assertEquals(List.of("3", "2", "1", activity.getString(R.string.play_go), "-1"), shown);
        // The rest of the lifecycle runs only after the countdown has closed, so the play views
        // are resumed and visible.
        controller.start().resume().visible();

        View remainingPart = activity.findViewById(R.id.play_linearlayout_remaining_part);
        assertEquals(View.VISIBLE, remainingPart.getVisibility());
        ListView listView = activity.findViewById(R.id.play_listview);
        // The score starts below 40, so the later check that it is at least 40 proves that the
        // scroll raised it.
        assertTrue(BackgroundListViewAdapter.score < 40);
        listView.setSelection(40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Back up a little: the score stays at the furthest row.
        listView.setSelection(35);
        // After 0.5 s plus 5 s of looper time, the remaining-time text must read 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        TextView remaining = activity.findViewById(R.id.play_textview_remaining_time);
        assertEquals("9", remaining.getText().toString());

        // Another 10 s of looper time must bring the remaining-time text to 0 and show the finish
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("0", remaining.getText().toString());
        Dialog finish = ShadowDialog.getLatestDialog();
        assertTrue(finish.isShowing());
        assertTrue(BackgroundListViewAdapter.score >= 40);
        TextView score = finish.findViewById(R.id.finish_single_game_textview_score);
        // The finish dialog must show the same score as the static field.
        assertEquals(String.valueOf(BackgroundListViewAdapter.score), score.getText().toString());
        // The dialog is returned so that each caller can press its own button.
        return finish;
    }

    @Test
    public void roundCountsDownScoresAndRestartsOrFinishes() throws InterruptedException {
        // The controller is only built, not created, because playRound drives create itself.
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class);
        Dialog finish = playRound(controller);
        PlayActivity activity = controller.get();

        // The again button must finish this activity and start a new PlayActivity.
        finish.findViewById(R.id.finish_single_game_button_again).performClick();
        assertTrue(activity.isFinishing());
        // getNextStartedActivity returns the intent that the shadow recorded for startActivity.
        assertEquals(PlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fresh controller is used because the first activity is already finishing.
        ActivityController<PlayActivity> next = Robolectric.buildActivity(PlayActivity.class);
        playRound(next).findViewById(R.id.finish_single_game_button_finish).performClick();
        assertTrue(next.get().isFinishing());
        // Null means that the finish button started no further activity.
        assertNull(shadowOf(next.get()).getNextStartedActivity());
    }
}
