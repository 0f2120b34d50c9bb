/*
 * Immutable snapshot of one playlist item plus two flags that tell whether a previous item and a
 * next item exist.
 */
package app.event;

import com.devbrackets.android.exomedia.manager.EMPlaylistManager;

public class PlaylistState<T extends EMPlaylistManager.PlaylistItem> {

    private final T currentItem;
    private final boolean next;
    private final boolean previous;

    /**
     * The constructor takes previous before next; swapping the arguments would swap what
     * hasPrevious and hasNext return.
     */
    public PlaylistState(T currentItem, boolean previous, boolean next) {
        this.currentItem = currentItem;
        this.previous = previous;
        this.next = next;
    }


    public T getCurrentItem() {
        return currentItem;
    }

    public boolean hasNext() {
        return next;
    }

    public boolean hasPrevious() {
        return previous;
    }
}
