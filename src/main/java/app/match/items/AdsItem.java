/*
 * Carries no data; it only marks a list row of type ADS.
 */
package app.match.items;

public class AdsItem implements ListItem {

    public AdsItem(){

    }

    @Override
    public ItemType type() {
        return ItemType.ADS;
    }

}
