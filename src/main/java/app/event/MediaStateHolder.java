package app.event;

import com.devbrackets.android.exomedia.service.EMPlaylistService;

/**
 * Carries one EMPlaylistService.MRR_2 value, fixed at construction; null is kept as given.
 */
public class MediaStateHolder {

    private final EMPlaylistService.MRR_2 mediaState;


    public MediaStateHolder(EMPlaylistService.MRR_2 mediaState) {
        this.mediaState = mediaState;
    }

    public EMPlaylistService.MRR_2 getMediaState() {
        return mediaState;
    }

}
