package app.event;

import com.devbrackets.android.exomedia.service.EMPlaylistService;

/**
 * Carries one EMPlaylistService.MediaState value, fixed at construction; null is kept as given.
 */
public class MediaStateHolder {

    private final EMPlaylistService.MediaState mediaState;


    public MediaStateHolder(EMPlaylistService.MediaState mediaState) {
        this.mediaState = mediaState;
    }

    public EMPlaylistService.MediaState getMediaState() {
        return mediaState;
    }

}
