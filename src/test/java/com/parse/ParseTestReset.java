package com.parse;

/**
 * Parse keeps its set-up in statics, which outlive each test's application: this drops it, so the
 * next test's ScrollDownApplication can set Parse up again.
 */
public final class ParseTestReset {
    public static void reset() {
        Parse.destroy();
        Parse.disableLocalDatastore();
    }
}
