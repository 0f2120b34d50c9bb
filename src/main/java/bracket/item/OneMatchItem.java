/*
 * Bracket entry holding a single two-legged tie and a top flag; type() always returns
 * ONE_MATCH_ITEM.
 */
package bracket.item;

import app.fixtures.TwoLeggedTie;

public class OneMatchItem implements BracketItem {
    private TwoLeggedTie match;
    private boolean top;

    public OneMatchItem(TwoLeggedTie match, boolean top) {
        this.match = match;
        this.top = top;
    }

    @Override
    public ItemType type() {
        return ItemType.ONE_MATCH_ITEM;
    }

    public TwoLeggedTie getMatchLegged() {
        return match;
    }

    public boolean isTop() {
        return top;
    }
}
