/*
 * Callback that receives one PlaybackCommand per onInfo call.
 */
package com.lanravia.medal.universe.news.video;

public interface InfoListener {
    void onInfo(PlaybackCommand command);
}
