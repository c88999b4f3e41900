/*
 * Stand-in for Fabric, which no registry here serves: it writes the kits it starts to
 * android.util.Log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {
    public static void with(Context context, Kit... kits) {
        Log.i("Fabric", "Started with " + Arrays.toString(kits));
    }
}
