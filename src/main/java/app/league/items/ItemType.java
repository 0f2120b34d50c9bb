/*
 * Tags the kind of row a ListItem is; each shown subclass passes exactly one of these values to
 * the base constructor.
 */
package app.league.items;

public enum ItemType {
    FAVORITE_ITEM,
    POPULAR_ITEM,
    TEXT_TITLE,
    COUNTRY_LEAGUE,
    ADS
}
