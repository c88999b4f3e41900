package com.dalrivo.rdalibrary.objects.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: open replaces the one shown, close dismisses it.
 */
public class RDAProgressDialog extends ProgressDialog
{
    private static RDAProgressDialog progressDialog;

    public RDAProgressDialog(Context context)
    {
        super(context);
    }

    public static void open(Activity activity)
    {
        close();
        progressDialog = new RDAProgressDialog(activity);
        progressDialog.show();
    }

    public static void close()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
