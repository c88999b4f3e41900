/*
 * Checks ErrorHandlers.handle on a plain activity. Each Volley error type must show an alert with
 * its own string resource, and any other exception must show the unknown-error string. A handled
 * error must also reach the log under the tag Crashlytics as the very same throwable.
 */
package com.raldato.scrolldown.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.parse.ParseTestReset;
import com.raldato.scrolldown.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlersTest {

    @After
    public void resetParse() {
        ParseTestReset.reset();
    }

    @Test
    public void eachVolleyErrorGetsItsOwnMessage() {
        // A plain Activity, after setup, gives the handler a live host for its dialogs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Map.of has no set iteration order, so each check reads the newest dialog straight after
        // its own handle call.
        Map<Exception, Integer> messages = Map.of(
                new NoConnectionError(), R.string.error_popup_volley_no_connection,
                new NetworkError(), R.string.error_popup_volley_network,
                new ServerError(), R.string.error_popup_volley_server,
                new AuthFailureError(), R.string.error_popup_volley_auth,
                new ParseError(), R.string.error_popup_volley_parse,
                new TimeoutError(), R.string.error_popup_volley_timeout,
                new IllegalStateException(), R.string.error_popup_unkown);
        for (Map.Entry<Exception, Integer> message : messages.entrySet()) {
            ErrorHandlers.handle(activity, message.getKey());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // android.R.id.message is the framework's TextView for an AlertDialog's message.
            TextView text = dialog.findViewById(android.R.id.message);
            assertEquals(activity.getString(message.getValue()), text.getText().toString());
        }
    }

    @Test
    public void handledErrorsReachCrashlytics() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Exception error = new ServerError();
        ErrorHandlers.handle(activity, error);
        // Crashlytics.logException writes to android.util.Log under this tag, and ShadowLog keeps
        // those entries.
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Crashlytics");
        // assertSame on the last entry requires the very object that was passed in, not an equal
        // copy.
        assertSame(error, reports.get(reports.size() - 1).throwable);
    }
}
