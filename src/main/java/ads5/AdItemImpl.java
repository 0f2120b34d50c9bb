/*
 * A ranking list item whose type() always reports ItemType.ADS_1.
 */
package ads5;

import ranking.RankingItem;

public class AdItemImpl implements RankingItem {
    @Override
    public ItemType type() {
        return ItemType.ADS_1;
    }
}
