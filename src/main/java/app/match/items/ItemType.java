/*
 * Enumerates the kinds of list rows, each with a fixed numeric id equal to its declaration
 * position, 0 through 10.
 */
package app.match.items;

public enum ItemType {
    MAN_OF_THE_MATCH(0),
    INCIDENT_ITEM(1),
    HEADER_ITEM(2),
    INCIDENT_DIVIDER_ITEM(3),
    INCIDENT_LEGEND_ITEM(4),
    ABOUT_MATCH_ITEM(5),
    LATEST_MATCH_ITEM(6),
    RANKING_ITEM(7),
    HEADER(8),
    KEY_PLAYER(9),
    ADS(10);

    ItemType(int id) {
        this.id = id;
    }

    public int id() {
        return this.id;
    }

    int id;


}
