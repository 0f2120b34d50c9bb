/*
 * Player-stat callbacks for show-more, tab selection and player selection in either list.
 */
package app.callbacks;

public interface PlayerStatCallbacks {

    void playerStatShowMore(String showMoreName);

    void playerStatTabSelected(String id, String value);

    void playerStatPlayerSelected(String playerId);

    void playerStatPlayerSelectedInShowMore(String playerId);
}
