package app.lineup.item;

import app.lineup.HasEventType;

/**
 * Top row of the lineup list (shown by TeamToggleViewHolder): the two team names and whether the
 * home team's lineup is the one shown below it.
 */
public class MatchRow implements HasEventType {

    private final String homeName;
    private final String awayName;
    private final boolean homeSelected;

    public MatchRow(String homeName, String awayName, boolean homeSelected) {
        this.homeName = homeName;
        this.awayName = awayName;
        this.homeSelected = homeSelected;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public boolean isHomeSelected() {
        return homeSelected;
    }

    @Override
    public EventType type() {
        return EventType.TOP_BUTTON;
    }
}
