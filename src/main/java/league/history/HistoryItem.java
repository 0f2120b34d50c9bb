/*
 * View-type codes shared by history list rows and the adapter.
 */
package league.history;

public interface HistoryItem {

    int TYPE_ITEM = 1;

    int TYPE_AD = 0;

    int type();
}
