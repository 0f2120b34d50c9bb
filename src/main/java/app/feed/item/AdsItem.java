/*
 * A feed item with no data that reports type ADS.
 */
package app.feed.item;

public class AdsItem implements FeedItem {

    @Override
    public ItemType getType() {
        return ItemType.ADS;
    }
}
