/*
 * Three playback commands: PLAY, PAUSE and STOP.
 */
package com.lanravia.medal.universe.news.video;

public enum PlaybackCommand {
    PLAY, PAUSE, STOP
}
