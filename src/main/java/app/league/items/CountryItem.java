/*
 * Expandable group for one country, titled with the country name, whose children are the given
 * ChannelItem entries; it is shown in fast scroll.
 */
package app.league.items;

import app.geo.ChannelItem;
import app.geo.Country;

import java.util.List;

public class CountryItem extends ListItem {

    Country country;

    public CountryItem(Country country, List<ChannelItem> items) {
        // country must not be null, since its name is read here before the field is set.
        super(country.name(), items, ItemType.COUNTRY_LEAGUE);
        this.country = country;
    }

    public Country getCountry() {
        return country;
    }

    @Override
    public boolean showInFastScroll() {
        return true;
    }
}
