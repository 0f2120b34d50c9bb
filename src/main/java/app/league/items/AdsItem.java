/*
 * List row that carries an ad placement, typed ADS. Its title is empty and its child list is
 * empty, so the group has nothing to expand.
 */
package app.league.items;

import app.ads2.AdsPlacement;

import java.util.Collections;

public class AdsItem extends ListItem {
    private final AdsPlacement factory;

    public AdsItem(AdsPlacement factory) {
        super("", Collections.emptyList(), ItemType.ADS);
        this.factory = factory;
    }

    public AdsPlacement factory() {
        return factory;
    }
}
