/*
 * Round timings in seconds: the countdown before play, and the length of play.
 */
package com.raldato.scrolldown.constants;

public final class GameConstants {
    private GameConstants() { }

    public static final int GAME_SECONDS = 15;
    public static final int SECONDS_TO_STARTS = 3;
}
