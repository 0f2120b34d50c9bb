/*
 * Immutable record of a MediaPlayer and two int codes, what and extra, kept exactly as passed in.
 * The fields mirror the three arguments of MediaPlayer.OnErrorListener.onError.
 */
package app.event;

import android.media.MediaPlayer;

public class PlaybackError {
    private final MediaPlayer mediaPlayer;
    private final int what;
    private final int extra;


    public PlaybackError(MediaPlayer mediaPlayer, int what, int extra) {
        this.extra = extra;
        this.what = what;
        this.mediaPlayer = mediaPlayer;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getWhat() {
        return what;
    }

    public int getExtra() {
        return extra;
    }


}
