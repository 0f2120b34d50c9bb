/*
 * Keeps incident lists ordered by numeric time and finds, replaces or removes entries by matching
 * id. Lookups scan linearly with id().equals. The update, delete and sort helpers change the list
 * in place, so callers must pass mutable lists. Each sort helper returns the same list it was
 * given.
 */
package incident;

import app.match.items.IncidentItem;

import sports.model.Incident2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IncidentUtils {

    /**
     * Null items are ignored; otherwise the whole list is re-sorted by time after every add, so
     * insertion order does not matter.
     */
    public static void addIncidentItem(List<IncidentItem> items, IncidentItem item) {
        if (item == null)
            return;

        items.add(item);
        sortedIncidentItemsAscending(items);
    }

    /**
     * The incident must already be present by id; otherwise findIndex returns the size and set
     * throws IndexOutOfBoundsException. The returned index is the position before re-sorting,
     * which may move the element.
     */
    public static int updateIncident(List<Incident2> incidents, Incident2 i2) {
        int index = findIndex(incidents, i2);
        incidents.set(index, i2);
        sortedIncidentsAscending(incidents);
        return index;
    }

    public static int deleteIncident(List<Incident2> incidents, Incident2 i2) {
        int pos = findIndex(incidents, i2);
        // A missing id gives pos equal to the size, so nothing is removed and the caller gets the
        // size back.
        if (pos < incidents.size())
            incidents.remove(pos);
        return pos;
    }

    // Returns the list size when no incident with the same id is present
    public static int findIndex(List<Incident2> incidents, Incident2 i2) {
        int index = 0;
        for (Incident2 it : incidents) {
            // The first match wins; each element's id must be non-null, because equals is called
            // on it.
            if (it.id().equals(i2.id())) break;
            index++;
        }

        return index;
    }

    public static boolean isIncidentExists(List<Incident2> incidents, Incident2 i2) {

        // Unlike findIndex, this guards against a null incident and returns false.
        if (i2 == null)
            return false;

        boolean found = false;
        for (Incident2 it : incidents) {
            if (it.id().equals(i2.id())) {
                found = true;
                break;
            }
        }

        return found;
    }

    public static boolean isIncidentItemExists(List<IncidentItem> items, IncidentItem incidentItem) {
        boolean found = false;
        for (IncidentItem item: items) {
            // There is no null check here, so both items and their incidents must be non-null.
            if (item.getIncident().id().equals(incidentItem.getIncident().id())) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static List<Incident2> sortedIncidentsDescending(List<Incident2> incidents) {
        Collections.sort(incidents, new Comparator<Incident2>() {
            @Override
            public int compare(Incident2 lhs, Incident2 rhs) {
                // time() must hold a decimal long, or parseLong throws out of the sort; numeric
                // comparison puts "100" after "45", which string order would not. Comparing l2 to
                // l1 makes the order newest first.
                Long l1 = Long.parseLong(lhs.time());
                Long l2 = Long.parseLong(rhs.time());
                return l2.compareTo(l1);
            }
        });

        return incidents;
    }

    public static List<Incident2> sortedIncidentsAscending(List<Incident2> incidents) {
        Collections.sort(incidents, new Comparator<Incident2>() {
            @Override
            public int compare(Incident2 lhs, Incident2 rhs) {
                Long l1 = Long.parseLong(lhs.time());
                Long l2 = Long.parseLong(rhs.time());
                return l1.compareTo(l2);
            }
        });

        return incidents;
    }

    public static List<IncidentItem> sortedIncidentItemsAscending(List<IncidentItem> items) {
        Collections.sort(items, new Comparator<IncidentItem>() {
            @Override
            public int compare(IncidentItem lhs, IncidentItem rhs) {
                Long l1 = Long.parseLong(lhs.getIncident().time());
                Long l2 = Long.parseLong(rhs.getIncident().time());
                return l1.compareTo(l2);
            }
        });

        return items;
    }

    public static List<IncidentItem> sortedIncidentItems(List<IncidentItem> items) {
        Collections.sort(items, new Comparator<IncidentItem>() {
            @Override
            public int compare(IncidentItem lhs, IncidentItem rhs) {

                // Orders by date() rather than time(), newest first because l2 is compared to l1.
                Long l1 = lhs.getIncident().date();
                Long l2 = rhs.getIncident().date();
                return l2.compareTo(l1);
            }
        });

        return items;
    }
}
