/*
 * Callback through which a team toggle row reports a home or away tap.
 */
package app.lineup.adapter;

public interface TeamSelectionCallback {
    void onHomeClicked();

    void onAwayClicked();
}
