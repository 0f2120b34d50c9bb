/*
 * Wraps one Incident2 as a list row of type INCIDENT_ITEM, with a mutable flag for whether the row
 * shows a divider.
 */
package app.match.items;

import sports.model.Incident2;

public class IncidentItem implements ListItem {

    /**
     * Starts as true; only the two-argument constructor or setHasDivider can turn it off.
     */
    private boolean divider = true;
    private Incident2 incident;

    public IncidentItem(Incident2 incident) {
        this.incident = incident;
    }

    public IncidentItem(Incident2 incident, boolean divider) {
        this.divider = divider;
        this.incident = incident;
    }

    @Override
    public ItemType type() {
        return ItemType.INCIDENT_ITEM;
    }

    public Incident2 getIncident() {
        return incident;
    }

    public boolean hasDivider() {
        return divider;
    }

    public void setHasDivider(boolean divider) {
        this.divider = divider;
    }

    public void setIncident(Incident2 incident) {
        this.incident = incident;
    }
}
