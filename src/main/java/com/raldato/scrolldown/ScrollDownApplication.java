/*
 * Sets up the app's shared services once per process: the library logger, crash reporting and the
 * Parse backend. Errors that the base application catches are passed on to crash reporting.
 */
package com.raldato.scrolldown;

import com.raldato.scrolldown.constants.SettingsForEnablesConstants;
import com.crashlytics.android.Crashlytics;
import com.parse.Parse;
import com.parse.ParseObject;
import com.dalrivo.rdalibrary.logger.RDALogger;
import com.dalrivo.rdalibrary.ui.abstracts.RDAApplication;

import io.fabric.sdk.android.Fabric;

public class ScrollDownApplication extends RDAApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initRDALogger();
        initFabric();
        initParse();
    }

    @Override
    public void onErrorCatched(Throwable throwable) {
        // Each throwable the base class hands over is recorded by Crashlytics as a non-fatal
        // report.
        Crashlytics.logException(throwable);
    }

    private void initRDALogger(){
        RDALogger
                .init(this)
                .enableLogging(SettingsForEnablesConstants.ENABLE_RDA_LOGGER)
                .enableLifeCycleLogging(SettingsForEnablesConstants.ENABLE_LIFE_CYCLE)
                .enableHttpLogging(SettingsForEnablesConstants.ENABLE_HTTP_LOGS);

    }

    private void initFabric() {
        // Crash reporting starts only when the ENABLE_FABRIC switch is on, and RDAScreenTrackers
        // checks the same switch before logging.
        if (SettingsForEnablesConstants.ENABLE_FABRIC) {
            Fabric.with(this, new Crashlytics());
        }
    }

    private void initParse() {
        RDALogger.debug("Parse has been initialized.");
        // Parse requires the local datastore to be enabled before initialize, so these two calls
        // must stay in this order.
        Parse.enableLocalDatastore(this);
        Parse.initialize(this);
        ParseObject.registerSubclass(Score.class);
    }
}
