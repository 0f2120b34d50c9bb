/*
 * Lists the feed item kinds, each paired with a fixed integer id, numbered 0 to 9 in declaration
 * order.
 */
package app.feed.item;

public enum ItemType {
    LEAGUE_PROGRESS(0),
    FEATURE_MATCH_ROW(1),
    FACTS(2),
    INFO(3),
    TOP_PLAYER(4),
    WIKI(5),
    HEADER(6),
    COUNTDOWN(7),
    ADS(8),
    TROPHY(9);

    private int id;

    ItemType(int id){
        this.id = id;
    }

    public int id(){
        return id;
    }
}
