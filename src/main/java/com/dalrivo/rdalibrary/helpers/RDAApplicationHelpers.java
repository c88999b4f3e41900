/*
 * Returns the running application's package name from any Context.
 */
package com.dalrivo.rdalibrary.helpers;

import android.content.Context;

public final class RDAApplicationHelpers
{
    private RDAApplicationHelpers()
    {

    }

    public static String getPackageName(Context context)
    {
        return context.getPackageName();
    }
}
