/*
 * Compile-time switches that turn crash reporting, adverts and the three library logging modes on
 * or off across the app.
 */
package com.raldato.scrolldown.constants;

public final class SettingsForEnablesConstants {
    private SettingsForEnablesConstants() { }

    public static final boolean ENABLE_FABRIC = true;
    public static final boolean ENABLE_ADVERTS = true;
    public static final boolean ENABLE_RDA_LOGGER = false;
    public static final boolean ENABLE_LIFE_CYCLE = false;
    public static final boolean ENABLE_HTTP_LOGS = false;
}
