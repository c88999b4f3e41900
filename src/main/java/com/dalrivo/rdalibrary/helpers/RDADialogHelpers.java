/*
 * Shows AlertDialogs with one or two buttons, from plain text or from string resource ids. Every
 * overload ends in the String version of showTwoButtonDialog. Resource ids are resolved first, and
 * the info variants pass a null negative button. The finishActivity variants supply a listener
 * that dismisses the dialog and, if asked, finishes the activity. The dialog is always built and
 * shown on the UI thread.
 */
package com.dalrivo.rdalibrary.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalrivo.rdalibrary.logger.RDALogger;

public final class RDADialogHelpers
{
    private RDADialogHelpers()
    {

    }

    public static void showInfoDialog(Activity activity, Integer titleID, Integer messageID, Integer buttonTextID, boolean finishActivity)
    {
        showInfoDialog(activity, RDAResourcesHelpers.getString(activity, titleID), RDAResourcesHelpers.getString(activity, messageID), RDAResourcesHelpers.getString(activity, buttonTextID), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();

                // finishActivity is captured from the enclosing call, so the activity closes only
                // when this button is pressed, not when the dialog is cancelled.
                if (finishActivity)
                    activity.finish();
            }
        });
    }

    public static void showInfoDialog(Activity activity, String title, String message, String buttonText, boolean finishActivity)
    {
        showInfoDialog(activity, title, message, buttonText, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();

                if (finishActivity)
                    activity.finish();
            }
        });
    }

    public static void showInfoDialog(Activity activity, Integer titleID, Integer messageID, Integer buttonTextID, DialogInterface.OnClickListener buttonClick)
    {
        showInfoDialog(activity, RDAResourcesHelpers.getString(activity, titleID), RDAResourcesHelpers.getString(activity, messageID), RDAResourcesHelpers.getString(activity, buttonTextID), buttonClick);
    }

    public static void showInfoDialog(Activity activity, String title, String message, String buttonText, DialogInterface.OnClickListener buttonClick)
    {
        // A null negative text and listener make the two-button builder add only the positive
        // button.
        showTwoButtonDialog(activity, title, message, buttonText, buttonClick, null, null);
    }

    /**
     * Show system Dialog with title, message and two button.
     */
    public static void showTwoButtonDialog(Activity activity, int titleStringID, int messageStringID, int positiveButtonStringID, DialogInterface.OnClickListener positiveButtonClick, int negativeButtonStringID, DialogInterface.OnClickListener negativeButtonClick)
    {
        // All four ids are looked up, the negative one too even if its listener is null, so each
        // must be a valid string resource.
        showTwoButtonDialog(activity, RDAResourcesHelpers.getString(activity, titleStringID), RDAResourcesHelpers.getString(activity, messageStringID), RDAResourcesHelpers.getString(activity, positiveButtonStringID), positiveButtonClick, RDAResourcesHelpers.getString(activity, negativeButtonStringID), negativeButtonClick);
    }

    /**
     * Show system Dialog with title, message and two button.
     */
    public static void showTwoButtonDialog(final Activity activity, final String title, final String message, final String positiveButtonText, final DialogInterface.OnClickListener positiveButtonClick, final String negativeButtonText, final DialogInterface.OnClickListener negativeButtonClick)
    {
        // Posting to the UI thread lets callers on background threads use these helpers; on the UI
        // thread the runnable runs at once.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

                // An empty title or message is not set, so that part is left off the dialog.
                if (!RDAStringHelpers.isEmpty(title))
                    dialog.setTitle(title);

                if (!RDAStringHelpers.isEmpty(message))
                    dialog.setMessage(message);

                // Cancelable lets the back key close the dialog without calling either button
                // listener.
                dialog.setCancelable(true);

                dialog.setPositiveButton(positiveButtonText, positiveButtonClick);

                // A negative button needs both its text and its listener; if either is missing,
                // the dialog has one button.
                if (negativeButtonClick != null && negativeButtonText != null)
                {
                    dialog.setNegativeButton(negativeButtonText, negativeButtonClick);
                }

                try
                {
                    // Any exception from show is logged instead of escaping the posted runnable.
                    dialog.show();
                }
                catch (Exception exception)
                {
                    RDALogger.error("Dialog has crashed", exception);
                }
            }
        });
    }
}
