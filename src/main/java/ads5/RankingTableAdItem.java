/*
 * A ranking list item whose type() always reports ItemType.ADS_TABLE. It also carries a mutable
 * ParentType that the constructor sets and the setter can replace later.
 */
package ads5;

import ranking.ParentType;
import ranking.RankingItem;

public class RankingTableAdItem implements RankingItem {

    /**
     * May be null, because neither the constructor nor the setter checks its argument.
     */
    private ParentType rankingTableParent;

    public RankingTableAdItem(ParentType rankingTableParent) {
        this.rankingTableParent = rankingTableParent;
    }

    public void setRankingTableParent(ParentType rankingTableParent) {
        this.rankingTableParent = rankingTableParent;
    }

    public ParentType getRankingTableParent() {
        return rankingTableParent;
    }

    @Override
    public ItemType type() {
        return ItemType.ADS_TABLE;
    }


}
