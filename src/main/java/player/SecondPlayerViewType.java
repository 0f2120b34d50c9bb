/*
 * Stat row carrying no data whose type() is always 2.
 */
package player;

import league.stats.StatRow;

public class SecondPlayerViewType implements StatRow {
    @Override
    public int type() {
        return 2;
    }
}
