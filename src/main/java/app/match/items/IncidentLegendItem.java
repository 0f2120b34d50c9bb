/*
 * Data-free list row whose type() reports INCIDENT_LEGEND_ITEM.
 */
package app.match.items;

public class IncidentLegendItem implements ListItem {

    public IncidentLegendItem() {
    }

    @Override
    public ItemType type() {
        return ItemType.INCIDENT_LEGEND_ITEM;
    }

}
