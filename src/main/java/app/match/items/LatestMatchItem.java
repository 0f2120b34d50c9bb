/*
 * Pairs a LatestMatches object with home and away logo strings as one list row of type
 * LATEST_MATCH_ITEM. All three values come from the constructor and never change afterwards, and
 * the getters return the same references.
 */
package app.match.items;

import app.match.json.LatestMatches;

public class LatestMatchItem implements ListItem {

    private LatestMatches latestMatches;
    private String homeLogo;
    private String awayLogo;

    public LatestMatchItem(LatestMatches latestMatches, String homeLogo, String awayLogo) {
        this.latestMatches = latestMatches;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
    }

    @Override
    public ItemType type() {
        return ItemType.LATEST_MATCH_ITEM;
    }

    public LatestMatches getLatestMatches() {
        return latestMatches;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }
}
