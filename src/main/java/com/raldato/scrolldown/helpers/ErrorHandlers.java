/*
 * Writes any request exception to the stack trace and the library log, then shows an info dialog.
 * The dialog's message is picked by the exception's Volley error type. Activities pass the
 * exception from their failure callbacks here. Any type that matches no branch keeps the generic
 * unknown-error text.
 */
package com.raldato.scrolldown.helpers;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.raldato.scrolldown.R;
import com.dalrivo.rdalibrary.helpers.RDADialogHelpers;
import com.dalrivo.rdalibrary.logger.RDALogger;

public final class ErrorHandlers {

    private ErrorHandlers() { }

    public static void handle(Activity activity, Exception exception) {
        exception.printStackTrace();
        RDALogger.error(exception);

        // This default stays in place when no branch below matches, for example for an exception
        // that is not a Volley error.
        int popupMessageTextID = R.string.error_popup_unkown;

        // NoConnectionError extends NetworkError, so it is tested first.
        if (exception instanceof NoConnectionError) {
            popupMessageTextID = R.string.error_popup_volley_no_connection;
        } else if (exception instanceof NetworkError) {
            popupMessageTextID = R.string.error_popup_volley_network;
        } else if (exception instanceof ServerError) {
            popupMessageTextID = R.string.error_popup_volley_server;
        } else if (exception instanceof AuthFailureError) {
            popupMessageTextID = R.string.error_popup_volley_auth;
        } else if (exception instanceof ParseError) {
            popupMessageTextID = R.string.error_popup_volley_parse;
        } else if (exception instanceof TimeoutError) {
            popupMessageTextID = R.string.error_popup_volley_timeout;
        }
        showErrorDialog(activity, R.string.error_popup_title, popupMessageTextID);
    }

    private static void showErrorDialog(Activity activity, int titleID, int messageID) {
        // Every error uses the same title and an OK button; only the message changes.
        RDADialogHelpers.showInfoDialog(activity, titleID, messageID, R.string.ok, false);
    }

}
