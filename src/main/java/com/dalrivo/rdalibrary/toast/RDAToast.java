/*
 * Shows a string resource as a short toast on the given context, creating and showing it in one
 * call.
 */
package com.dalrivo.rdalibrary.toast;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public final class RDAToast
{
    private RDAToast()
    {

    }

    public static void makeToastShort(Context context, @StringRes int stringID)
    {
        Toast.makeText(context, stringID, Toast.LENGTH_SHORT).show();
    }
}
