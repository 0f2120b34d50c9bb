/*
 * Marks the single ad slot in the league history list.
 */
package league.history;

public class AdHistoryItem implements HistoryItem {

    @Override
    public int type() {
        return TYPE_AD;
    }
}
