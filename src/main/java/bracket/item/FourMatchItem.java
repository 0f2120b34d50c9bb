/*
 * Bracket entry holding a list of two-legged ties and a top flag. type() always returns
 * FOUR_MATCH_ITEM, and the list is stored and returned as given, without a copy.
 */
package bracket.item;

import app.fixtures.TwoLeggedTie;

import java.util.List;

public class FourMatchItem implements BracketItem {
    private List<TwoLeggedTie> matches;
    private boolean top;

    public FourMatchItem(List<TwoLeggedTie> matches, boolean top) {
        this.matches = matches;
        this.top = top;
    }

    @Override
    public ItemType type() {
        return ItemType.FOUR_MATCH_ITEM;
    }

    public List<TwoLeggedTie> getMatchLeggeds() {
        return matches;
    }

    public boolean isTop() {
        return top;
    }
}
