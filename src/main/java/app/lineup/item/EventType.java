package app.lineup.item;

/**
 * Row kinds of the lineup list. id() is the RecyclerView view type that LineupViewHolderFactory
 * maps to a layout and a holder.
 */
public enum EventType {
    TOP_BUTTON(0),
    FOOTBALL_ITEM(1),
    HEADER(2),
    REGULAR_ITEM(3),
    SUB_ITEM(4),
    ADS(5);

    private final int id;

    EventType(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }
}
