/*
 * Stand-in for Crashlytics, which no registry here serves: what it is given goes to
 * android.util.Log instead of a crash reporting service.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
