// Stand-in for ExoMedia (com.devbrackets.android.exomedia), whose only served build (5.0.0) lacks this API: the
// playlist manager, here with the type of the items a playlist holds.
package com.devbrackets.android.exomedia.manager;

public abstract class EMPlaylistManager {

    /** An item of a playlist. */
    public interface PlaylistItem {
    }
}
