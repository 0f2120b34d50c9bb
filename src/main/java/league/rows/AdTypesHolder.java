/*
 * Wraps a RoundStatus as a list entry that marks an ad slot.
 */
package league.rows;

import app.league.RoundStatus;

public class AdTypesHolder {

    private RoundStatus adTypes;

    public AdTypesHolder(RoundStatus adTypes) {
        this.adTypes = adTypes;
    }

    public RoundStatus getLeagueAdsTypes() {
        return adTypes;
    }
}
