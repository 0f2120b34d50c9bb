/*
 * Callbacks from a playlist manager for progress updates, for the current item changing along with
 * whether next and previous items exist, and for media state changes; each returns a boolean.
 */
package app.listener;

import com.devbrackets.android.exomedia.service.EMPlaylistService;

import com.devbrackets.android.exomedia.manager.EMPlaylistManager;
import app.event.ProgressInfo;

public interface PlaylistListener {
    boolean onProgressUpdated(ProgressInfo information);

    boolean onPlaylistItemChanged(EMPlaylistManager.PlaylistItem currentItem, boolean hasNext, boolean hasPrevious);

    boolean onMediaStateChanged(EMPlaylistService.MediaState state);
}
