/*
 * Row contract for the stats list; type() picks the adapter's view type.
 */
package league.stats;

public interface StatRow {

    int type();
}
