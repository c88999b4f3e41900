/*
 * Answers static questions about the device: the default language, whether a package is installed,
 * whether a network is connected, and the screen height taken from the activity's display metrics.
 */
package com.dalrivo.rdalibrary.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public final class RDADeviceHelpers
{
    private RDADeviceHelpers()
    {

    }

    /**
     * The device's language code upper-cased, for example "TR" or "EN".
     */
    public static String getDeviceLanguage()
    {
        // Locale.ENGLISH keeps the upper-casing independent of the default locale; under Turkish
        // rules "it" would otherwise become "İT" with a dotted capital.
        return Locale.getDefault().getLanguage().toUpperCase(Locale.ENGLISH);
    }

    public static boolean isAppInstalled(Context context, String packageName)
    {
        try
        {
            // Flags of 0 ask for no extra details. Only whether the lookup throws matters:
            // NameNotFoundException means the package is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * True only when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which the check below
        // handles.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * In pixels.
     */
    public static int getScreenHeight(Activity activity)
    {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
