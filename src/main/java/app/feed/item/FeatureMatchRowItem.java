/*
 * Feed item of type FEATURE_MATCH_ROW holding one MatchRow, which MatchRowViewHolder reads back
 * through getMatchRow when binding.
 */
package app.feed.item;

import app.match.MatchRow;

public class FeatureMatchRowItem implements FeedItem {

    private MatchRow matchRow;

    public FeatureMatchRowItem(MatchRow matchRow) {
        this.matchRow = matchRow;
    }

    public MatchRow getMatchRow() {
        return matchRow;
    }

    @Override
    public ItemType getType() {
        return ItemType.FEATURE_MATCH_ROW;
    }
}
