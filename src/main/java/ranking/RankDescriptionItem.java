/*
 * Wraps a RankDescription so it can sit in RankingAdapter's item list, and reports DESCRIPTION as
 * its view type.
 */
package ranking;

public class RankDescriptionItem implements RankingItem {
    private RankDescription rankDescription;

    public RankDescriptionItem(RankDescription rankDescription) {
        this.rankDescription = rankDescription;
    }

    @Override
    public ItemType type() {
        return ItemType.DESCRIPTION;
    }

    public RankDescription getRankDescription() {
        return rankDescription;
    }
}
