package app.listener;

import com.devbrackets.android.exomedia.service.EMPlaylistService;

import playlist.PlaylistItems;
import app.event.ProgressInfo;

public interface PlaylistListener {
    boolean onProgressUpdated(ProgressInfo information);

    /**
     * hasNext and hasPrevious let listeners update navigation controls without querying the
     * playlist.
     */
    boolean onPlaylistItemChanged(PlaylistItems.PlaylistItem currentItem, boolean hasNext, boolean hasPrevious);

    boolean onMediaStateChanged(EMPlaylistService.MediaState state);
}
