/*
 * Renders the timeline tab of a match details page from a list of ListItem entries and keeps that
 * list current as live incidents arrive. Each entry's type id selects the layout and holder
 * through EventViewHolderFactory, and binding casts the entry to the item class that matches its
 * holder. notifyIncidents routes each incident to removal, replacement or insertion by time.
 * Incidents sit below a timeline header with the largest time first, and half dividers are
 * inserted as times cross 45, 90 and 105. The timeline begins at index 2 when a man-of-the-match
 * entry exists, otherwise at 0.
 */
package app.match.details;

import app.ads2.AdViewHolder;
import app.matchdetail.holders.AboutMatchViewHolder;
import app.matchdetail.holders.HeaderViewHolder;
import app.matchdetail.holders.IncidentViewHolder;
import app.matchdetail.holders.KeyPlayerViewHolder;
import app.matchdetail.holders.LatestResultsViewHolder;
import app.matchdetail.holders.ManOfTheMatchViewHolder;
import app.matchdetail.holders.RankingViewHolder;
import app.matchdetail.holders.TitleViewHolder;
import app.match.items.AboutMatchItem;
import app.match.items.HeaderItem;
import app.match.items.IncidentDividerItem;
import app.match.items.IncidentItem;
import app.match.items.IncidentLegendItem;
import app.match.items.ItemType;
import app.match.items.KeyPlayerItem;
import app.match.items.LatestMatchItem;
import app.match.items.ListItem;
import app.match.items.ManOfTheMatchItem;
import app.match.items.RankingItem;
import com.annimon.stream.Stream;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import incident.IncidentType;
import sports.model.ApiResponse;
import sports.model.Incident2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter for timeline tab of match details page
 */
public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference and changed in place by the add and remove methods, so the caller's list
     * must be mutable and sees every change.
     */
    private List<ListItem> items;
    private Context context;
    /**
     * Passed to the factory for new about-match holders and set again on each bind.
     */
    private ApiResponse matchDetail;

    public EventsAdapter(List<ListItem> items, Context context, ApiResponse matchDetail) {
        this.matchDetail = matchDetail;
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return EventViewHolderFactory.create(parent, viewType, matchDetail);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The checks below assume the holder for this position was built from the same type id as
        // the entry; a mismatched entry fails its cast with ClassCastException.
        ListItem listItem = items.get(position);

        if (holder instanceof AboutMatchViewHolder) {
            ((AboutMatchViewHolder) holder).bind((AboutMatchItem) listItem);
            ((AboutMatchViewHolder) holder).setMatchDetail(matchDetail);
        }
        if (holder instanceof TitleViewHolder)
            ((TitleViewHolder) holder).bind((IncidentDividerItem) listItem);

        if (holder instanceof HeaderViewHolder)
            ((HeaderViewHolder) holder).bind((HeaderItem) listItem);

        if (holder instanceof RankingViewHolder)
            ((RankingViewHolder) holder).bind((RankingItem) listItem);

        if (holder instanceof LatestResultsViewHolder)
            ((LatestResultsViewHolder) holder).bind((LatestMatchItem) listItem);

        if (holder instanceof KeyPlayerViewHolder)
            ((KeyPlayerViewHolder) holder).bind((KeyPlayerItem) listItem);

        if (holder instanceof IncidentViewHolder)
            ((IncidentViewHolder) holder).bind((IncidentItem) listItem);

        if (holder instanceof ManOfTheMatchViewHolder)
            ((ManOfTheMatchViewHolder) holder).bind((ManOfTheMatchItem) listItem);


        // Ad holders ignore the list entry and bind to the events-tab ad settings from the app
        // environment.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bind(App.environment().adsService().matchDetail().eventsTab());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This id is the same key EventViewHolderFactory uses to pick the layout and holder.
        return items.get(position).type().id();
    }

    public void notifyIncidents(Incident2 incident2) {

        // A DELETE incident always goes to removal, and if no entry has its id, nothing changes.
        // Any other incident whose id is already listed is replaced, and an unseen id is inserted.
        if (hasIncidentWithId(incident2) || incident2.type().equals(IncidentType.DELETE.getValue())) {

            if (incident2.type().equals(IncidentType.DELETE.getValue())) {
                removeIncident(incident2);
            } else {
                replaceIncident(incident2);
            }

        } else {
            addIncidentToList(incident2);
        }

    }


    private static boolean isIncidentItem(ListItem item) {
        return item.type().id() == ItemType.INCIDENT_ITEM.id();
    }

    public boolean hasAnyIncidentInList() {
        // Counts only incident entries; headers, dividers, legends and match cards do not count,
        // so a list holding just a header still reports no incidents.
        List<ListItem> incidentItems = Stream.of(items).filter(o -> isIncidentItem(o)).toList();
        return incidentItems != null && incidentItems.size() > 0;
    }

    private void replaceIncident(Incident2 incident) {
        // Removing and then re-adding places the updated incident by its new time and may add a
        // half divider; each step notifies separately.
        removeIncident(incident);
        addIncidentToList(incident);
    }

    public void addEndIncident() {
        int timeLineStartIndex = getTimelineStartIndex();

        // Does nothing when an END incident already exists at or after the timeline start.
        if (hasEndIncident(timeLineStartIndex)) return;

        // Time 2000 is larger than any listed minute, so the end entry sorts above all incidents
        // and later incidents are placed below it.
        Incident2 extraHalf = Incident2.builder().isHome(true).time("2000").date(0l).id("final").type(IncidentType.END.getValue()).build();
        addIncidentToList(extraHalf);
    }

    public void addStartIncident() {
        int timeLineStartIndex = getTimelineStartIndex();

        if (hasStartIncident(timeLineStartIndex)) return;

        // The start entry is inserted directly rather than by time; its time of -1 makes the
        // insertion search stop at it, so later incidents land above it.
        Incident2 build = Incident2.builder().isHome(true).time("-1").date(0l).id("").type(IncidentType.START.getValue()).build();
        IncidentItem incidentItem = new IncidentItem(build);
        incidentItem.setHasDivider(true);
        // Header, start incident and legend go in as consecutive entries from the timeline start.
        // Example: with a man-of-the-match entry they occupy indices 2, 3 and 4.
        items.add(timeLineStartIndex, new HeaderItem(context.getResources().getString(R.string.mdl_st_common_timeline)));
        items.add(timeLineStartIndex + 1, incidentItem);
        items.add(timeLineStartIndex + 2, new IncidentLegendItem());
        notifyDataSetChanged();
    }

    private boolean hasStartIncident(int timelineStartIndex) {
        // Scans only from the timeline start, comparing the type string of each IncidentItem.
        for (int i = timelineStartIndex; i < items.size(); i++) {
            ListItem incident = items.get(i);

            if (incident instanceof IncidentItem) {
                IncidentItem item = (IncidentItem) incident;

                if (item.getIncident().type().equals(IncidentType.START.getValue())) {
                    return true;
                }
            }
        }

        return false;
    }


    private boolean hasEndIncident(int timelineStartIndex) {
        for (int i = timelineStartIndex; i < items.size(); i++) {
            ListItem incident = items.get(i);

            if (incident instanceof IncidentItem) {
                IncidentItem item = (IncidentItem) incident;

                if (item.getIncident().type().equals(IncidentType.END.getValue())) {
                    return true;
                }
            }
        }

        return false;
    }

    private void addIncidentToList(Incident2 incident) {

        int timeLineStartIndex = getTimelineStartIndex();

        /**
         * There is no incident in the timeline yet,
         * so add a header and the incident right after it
         */
        if (!hasAnyIncidentInList()) {
            // For the first incident, the header and this entry are inserted at the timeline
            // start, with no divider check and no legend.
            IncidentItem incidentItem = new IncidentItem(incident, false);
            /**
             * Add header at the timeline start, then the incident after it
             */
            items.add(timeLineStartIndex, new HeaderItem(context.getResources().getString(R.string.mdl_st_common_timeline)));
            items.add(timeLineStartIndex + 1, incidentItem);
            notifyDataSetChanged();
        } else {

            /**
             * If there is already an incident we should find its position (not header)
             */
            int pos = findIncidentInsertIndex(incident);

            /**
             * A half divider may be inserted at pos before the incident is added there
             */
            if (insertHalfDividerIfNeeded(incident, pos)) {
                // A divider inserted at pos pushes the older entry down, and the incident then
                // takes pos above it. Example: entries 60, 40 and a new 47 with no first-half
                // divider become 60, 47, divider, 40.
                IncidentItem incidentItem = new IncidentItem(incident, true);
                items.add(pos, incidentItem);
            } else {
                IncidentItem incidentItem = new IncidentItem(incident, true);
                items.add(pos, incidentItem);
            }

            notifyDataSetChanged();
        }

    }

    /**
     * Find incident insert place based on its time
     *
     * @return Insert index
     */
    private int findIncidentInsertIndex(Incident2 incident) {
        // The list is kept in descending time order. pos ends one past the last incident or
        // divider whose time is greater than the new one, and the scan stops at the first entry
        // with an equal or smaller time. Example: with 80 at index 1 and 30 at index 2, a new 50
        // gives pos 2.
        int pos = -1;

        for (int i = 0; i < items.size(); i++) {
            // The new incident's time must parse as a number, and an empty value throws
            // NumberFormatException; a listed entry with an empty time counts as 0.
            double currentIncidentTime = Double.parseDouble(incident.time());
            double incidentTimeInList;

            if (items.get(i).type().id() == ItemType.INCIDENT_ITEM.id() || items.get(i).type().id() == ItemType.INCIDENT_DIVIDER_ITEM.id()) {
                incidentTimeInList = 0;

                if (items.get(i).type().id() == ItemType.INCIDENT_ITEM.id()) {
                    IncidentItem incidentItem = (IncidentItem) items.get(i);
                    Incident2 incident2 = incidentItem.getIncident();
                    incidentTimeInList = Double.parseDouble(!incident2.time().equals("") ? incident2.time() : "0");
                }

                if (items.get(i).type().id() == ItemType.INCIDENT_DIVIDER_ITEM.id()) {
                    IncidentDividerItem incidentItem = (IncidentDividerItem) items.get(i);
                    // Dividers are compared by the start time of their half, so they sort among
                    // the incidents.
                    incidentTimeInList = incidentItem.getDividerType().getStartTime();
                }

                if (currentIncidentTime < incidentTimeInList) {
                    pos = i + 1;
                } else {
                    break;
                }

            }
        }

        // When no entry is later than the new incident, it goes one place after the timeline
        // start, directly below the header.
        return pos == -1 ? getTimelineStartIndex() + 1 : pos;
    }

    /**
     * Calculate timeline position from Man ot the match match card
     */
    private int getTimelineStartIndex() {
        int timeLineStartIndex = 0;
        /**
         * Match card items may be stacked on top of the timeline,
         * so the timeline header position is calculated based on them.
         */
        for (int i = 0; i < items.size(); i++) {
            // Any man-of-the-match entry, wherever it is, sets the start to 2; without one the
            // start is 0.
            if (items.get(i).type().id() == ItemType.MAN_OF_THE_MATCH.id()) {
                timeLineStartIndex = 2;
            }
        }
        return timeLineStartIndex;
    }

    /**
     * Check if we need a divider or not based on incident time
     *
     * @return true if a divider was inserted else false
     */
    private boolean insertHalfDividerIfNeeded(Incident2 incident, int index) {
        double hasThreadOnTop;
        double currentIncidentTime = Double.parseDouble(incident.time());
        // The entry now at index is the older neighbour. A missing entry, or one that is not an
        // incident, counts as time 0.
        ListItem item = index < items.size() ? items.get(index) : null;

        // Only an incident entry supplies a neighbour time; a divider, a header or a position past
        // the end counts as 0.
        if (item != null && item.type().id() == ItemType.INCIDENT_ITEM.id()) {
            IncidentItem listItem = (IncidentItem) item;
            String hasThreadOnTopString = listItem.getIncident().time();
            hasThreadOnTop = (hasThreadOnTopString == null) || hasThreadOnTopString.equals("") ? 0 : Double.parseDouble(hasThreadOnTopString);
        } else {
            hasThreadOnTop = 0;
        }

        // The else-if chain inserts at most one divider per call and checks 45 first. Example: a
        // new 95 above a 30, with no first-half divider, gets only the first-half divider. END
        // incidents skip the second-half and extra-time checks but not this one.
        if (currentIncidentTime > 45 && hasThreadOnTop <= 45 && !hasDividerOfType(IncidentDividerItem.DividerType.FIRST_HALF)) {
            items.add(index, new IncidentDividerItem(IncidentDividerItem.DividerType.FIRST_HALF));
            return true;
        } else if (currentIncidentTime > 90 && hasThreadOnTop <= 90 && !hasDividerOfType(IncidentDividerItem.DividerType.SECOND_HALF)
                && !incident.type().equals(IncidentType.END.getValue())
                ) {
            items.add(index, new IncidentDividerItem(IncidentDividerItem.DividerType.SECOND_HALF));
            return true;
        } else if (currentIncidentTime > 105
                && hasThreadOnTop <= 105 && !hasDividerOfType(IncidentDividerItem.DividerType.FIRST_EXTRA_HALF)
                && !incident.type().equals(IncidentType.END.getValue())
                ) {
            items.add(index, new IncidentDividerItem(IncidentDividerItem.DividerType.FIRST_EXTRA_HALF));
            return true;
        }
        return false;
    }

    private boolean hasDividerOfType(IncidentDividerItem.DividerType dividerType) {
        if (items == null) {
            return false;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof IncidentDividerItem) {
                // Matches on the divider type id, so each kind of divider is inserted at most
                // once.
                if (dividerType.id() == ((IncidentDividerItem) items.get(i)).getDividerType().id()) {
                    return true;
                }
            }
        }

        return false;
    }

    private void removeIncident(Incident2 incident) {
        // Only the first incident entry with a matching id is removed, and any neighbouring
        // divider stays; the adapter is notified only when something is removed.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type().id() == ItemType.INCIDENT_ITEM.id()) {
                IncidentItem listItem = (IncidentItem) items.get(i);
                Incident2 incidentItem = listItem.getIncident();

                if (incident.id().equals(incidentItem.id())) {
                    items.remove(i);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    private static boolean isIncidentEntry(ListItem item) {
        return item.type().id() == ItemType.INCIDENT_ITEM.id();
    }

    private boolean hasIncidentWithId(Incident2 incident) {
        // This local list shadows the field and holds only incident entries.
        List<ListItem> items = Stream.of(this.items).filter(o -> isIncidentEntry(o)).toList();

        if (items != null && items.size() > 0) {
            for (ListItem item : items) {
                IncidentItem listItem = (IncidentItem) item;

                if (listItem.getIncident().id().equals(incident.id())) {
                    return true;
                }
            }
        }

        return false;
    }

    public List<ListItem> getEventItems() {
        // Returns the live list rather than a copy; changes made through it are not announced to
        // the RecyclerView.
        return items;
    }
}
