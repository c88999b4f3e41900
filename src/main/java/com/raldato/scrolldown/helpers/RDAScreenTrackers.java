/*
 * Records the screen the user is on as a line in the Crashlytics log, so crash reports carry the
 * trail of screens. Nothing is recorded when the Fabric switch is off.
 */
package com.raldato.scrolldown.helpers;

import com.crashlytics.android.Crashlytics;
import com.raldato.scrolldown.constants.SettingsForEnablesConstants;

public final class RDAScreenTrackers {

    private RDAScreenTrackers() { }

    public static void trackScreen(String screenName){
        if (SettingsForEnablesConstants.ENABLE_FABRIC) {
            sendScreenToFabric(screenName);
        }
    }
    
    private static void sendScreenToFabric(String screenName){
        Crashlytics.log("Screen: " + screenName);
    }
}
