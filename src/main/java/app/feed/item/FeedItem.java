/*
 * Common contract for feed entries, each identifying its kind through getType.
 */
package app.feed.item;

public interface FeedItem {

    ItemType getType();
}
