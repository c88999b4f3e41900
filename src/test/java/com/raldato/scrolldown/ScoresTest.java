/*
 * Checks the app's score features against a live Parse Server at localhost:1337. One test plays a
 * round, sends the score through the finish dialog, then polls the REST API until the row appears.
 * Another test seeds rows over REST and checks the ordering in HighScoresActivity. The last test
 * removes the active network and expects the unknown-error alert. parse() talks to the server
 * directly with the master key, apart from the app's own client. waitFor pumps the main looper
 * while real network replies arrive.
 */
package com.raldato.scrolldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseTestReset;
import com.raldato.scrolldown.ui.activities.HighScoresActivity;
import com.raldato.scrolldown.ui.activities.PlayActivity;
import com.raldato.scrolldown.ui.adapters.BackgroundListViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Against the Parse Server that stubs/start-servers.sh starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    /**
     * nanoTime makes the name unique for each test instance. The tests never delete rows, so this
     * keeps earlier runs' rows out of this run's where query and ranking.
     */
    private final String name = "Player " + System.nanoTime();

    @Before
    public void allowNetworkState() {
        // Parse's saveEventually needs it, and Robolectric grants it to no app by default.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void resetParse() {
        ParseTestReset.reset();
    }

    @Test
    public void sendScoreStoresTheNameAndScoreOnTheServer() throws Exception {
        // A full round leaves the static score at 40 or more, and the click on the finish dialog
        // opens the send dialog.
        Dialog finish = PlayActivityTest.playRound(Robolectric.buildActivity(PlayActivity.class));
        finish.findViewById(R.id.finish_single_game_button_send_score).performClick();
        // The dialog opened by the send-score click is now the newest dialog.
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.dialog_send_score_edittext_name)).setText(name);
        send.findViewById(R.id.dialog_send_score_button_send_score).performClick();
        // The toast is checked at once, before the save can have reached the server.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.play_your_score_will_be_sended), ShadowToast.getTextOfLatestToast());

        // The where constraint is JSON, URL-encoded for the query string. For example, a name of
        // Player 12 gives {"name":"Player 12"} before encoding.
        String where = URLEncoder.encode("{\"name\":\"" + name + "\"}", StandardCharsets.UTF_8);
        // A one-slot array lets the lambda keep the latest reply, since a captured local must be
        // effectively final.
        String[] rows = new String[1];
        // This polls the REST query until its reply contains the name.
        waitFor(() -> (rows[0] = parse("GET", "classes/ScoreBoard?where=" + where, null)).contains(name));
        // The stored row must carry the same score as the round, as the JSON field "score".
        assertTrue(rows[0].contains("\"score\":" + BackgroundListViewAdapter.score));
    }

    @Test
    public void highScoresListTheHighestScoresFirst() throws Exception {
        // Above every score stored by earlier runs, and stored after more low rows than the
        // server's page of 100.
        int best = (int) (System.currentTimeMillis() / 1000);
        StringBuilder lows = new StringBuilder();
        // This builds 100 request objects, with a comma before every one except the first. Each
        // one stores a low row with score -best.
        for (int i = 0; i < 100; i++)
            lows.append(i == 0 ? "" : ",").append("{\"method\":\"POST\",\"path\":\"/parse/classes/ScoreBoard\",\"body\":{\"name\":\"").append(name).append(" low\",\"score\":").append(-best).append("}}");
        // The batch endpoint stores all 100 low rows in one call.
        parse("POST", "batch", "{\"requests\":[" + lows + "]}");
        // The best row is stored after the low rows.
        parse("POST", "classes/ScoreBoard", "{\"name\":\"" + name + "\",\"score\":" + best + "}");
        // setup() runs create, start and resume, so the activity has already begun its query here.
        HighScoresActivity activity = Robolectric.buildActivity(HighScoresActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.high_score_listview);
        // The adapter stays null until the query's results are set, so this waits for the reply.
        waitFor(() -> list.getAdapter() != null);

        ListAdapter scores = list.getAdapter();
        // The first row must be this run's best row, at position 1.
        assertEquals(name, rowText(list, 0, R.id.row_high_scores_name));
        assertEquals("1", rowText(list, 0, R.id.row_high_scores_position));
        assertEquals(String.valueOf(best), rowText(list, 0, R.id.row_high_scores_score));
        // Each later row must show position i+1 and a score no higher than the row above it, which
        // means the list is in descending order.
        for (int i = 1; i < scores.getCount(); i++) {
            assertEquals(String.valueOf(i + 1), rowText(list, i, R.id.row_high_scores_position));
            assertTrue(Integer.parseInt(rowText(list, i, R.id.row_high_scores_score)) <= Integer.parseInt(rowText(list, i - 1, R.id.row_high_scores_score)));
        }
    }

    @Test
    public void highScoresWithoutANetworkShowTheErrorDialog() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(HighScoresActivity.class).setup();
        // The offline case must show the generic unknown-error message.
        assertEquals(context.getString(R.string.error_popup_unkown), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Each call builds a fresh row through getView with no recycled view, so rows can be read
     * without any layout pass.
     */
    private static String rowText(ListView list, int position, int textViewId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textViewId)).getText().toString();
    }

    /**
     * Runs the main looper, where the network's callbacks arrive, until the condition holds, 30 s
     * at most. Its clock moves with real time, for callbacks that are posted with a delay.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs 300 rounds of 100 ms, so it waits 30 s at most.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            // The looper clock advances by the same 100 ms that was slept, so delayed callbacks
            // come due on time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The assertion fails if the condition still does not hold when the time runs out.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Sends one REST request to the server and returns the response body as UTF-8 text.
     */
    private static String parse(String method, String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:1337/parse/" + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("X-Parse-Application-Id", "scrolldown");
            connection.setRequestProperty("X-Parse-Master-Key", "scrolldown-master-key");
            // With a null body the request is sent without output, as the GET query needs.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws on an error status here, so a rejected request fails the
            // test through the catch.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
