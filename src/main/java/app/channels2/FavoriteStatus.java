package app.channels2;

/**
 * Favorite state of an item; the PENDING values mark requests not yet final.
 */
public enum FavoriteStatus {
    FAVORITE,
    PENDING_FAVORITE,
    /**
     * request sent to un favorite this item but not final status for item
     */
    PENDING_REMOVE,
    REMOVE
}
