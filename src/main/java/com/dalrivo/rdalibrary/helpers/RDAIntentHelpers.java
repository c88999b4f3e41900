package com.dalrivo.rdalibrary.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class RDAIntentHelpers
{
    private RDAIntentHelpers()
    {

    }

    /**
     * Starts the launch intent of an installed application.
     */
    public static void openApplication(Activity activity, String packageName)
    {
        activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    /**
     * Opens the application's page in the market.
     */
    public static void openMarket(Activity activity, String packageName)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
