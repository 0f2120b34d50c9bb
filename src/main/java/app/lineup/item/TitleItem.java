package app.lineup.item;

import app.lineup.HasEventType;

/**
 * Section title row of the lineup list (shown by HeaderViewHolder): just the title text.
 */
public class TitleItem implements HasEventType {

    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public EventType type() {
        return EventType.HEADER;
    }
}
