// Stand-in for ExoMedia (com.devbrackets.android.exomedia), whose only served build (5.0.0) lacks this API: the
// playlist playback service, here with the media states it reports (retrieving, preparing,
// playing, paused, stopped).
package com.devbrackets.android.exomedia.service;

import android.app.Service;

public abstract class EMPlaylistService extends Service {

    public enum MediaState {
        RETRIEVING,
        PREPARING,
        PLAYING,
        PAUSED,
        STOPPED
    }
}
