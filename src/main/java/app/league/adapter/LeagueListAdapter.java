/*
 * Keeps an expandable league list in step when one league changes. The change is applied to the
 * favorite group, then the trend group, then the country group, and RecyclerView is told which
 * rows were inserted, removed or changed. The LeaguePageItems helpers edit the group list in place
 * and report the affected positions. Expanded groups are captured before a favorite change and
 * re-applied afterwards.
 */
package app.league.adapter;

import leagues.ExpandableLeagueAdapter;

import app.geo.ChannelItem;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import app.league.items.ListItem;

import app.league3.LeaguePageItems;

import java.util.ArrayList;
import java.util.List;

public class LeagueListAdapter extends ExpandableLeagueAdapter {

    public LeagueListAdapter(List<ListItem> list) {
        // Hands the superclass a new ArrayList rather than the caller's list.
        super(new ArrayList<>(list));
    }

    /**
     * Returns the country-group flat position when it was found, otherwise the trend index, or -1
     * if neither exists. For example, country row 12 and trend row 3 give 12, while country -1 and
     * trend 3 give 3.
     */
    @Override
    public int updateLeague(ChannelItem league) {
        // update league in favorite group

        updateFavoriteGroup((List) getGroups(), league);

        // find league in trend group
        int index = updateTrendGroup((List) getGroups(), league);

        // find league in country group
        int flatIndex = updateCountryGroup((List) getGroups(), league);

        if (flatIndex != -1) {
            return flatIndex;
        }

        return index;
    }

    private void updateFavoriteGroup(List<ListItem> groups, ChannelItem league) {
        // Must be captured before the group list is changed, so expansion can be re-applied to the
        // changed list.
        List<ExpandableGroup> cacheExpandedGroups = findExpandedGroup();
        if (league.followed()) {
            List<Integer> newPI = LeaguePageItems.createNewPIFavoriteLeague(groups, league);
            updateExpandedIndex(cacheExpandedGroups);
            for (Integer integer : newPI) {
                // A position of -1 from the helper means no row was touched, so no notification is
                // sent.
                if (integer != -1) {
                    notifyItemInserted(integer);
                }
            }
        } else {
            List<Integer> newPI = LeaguePageItems.removePIFavoriteLeague(groups, league);
            updateExpandedIndex(cacheExpandedGroups);
            for (Integer integer : newPI) {
                if (integer != -1) {
                    notifyItemRemoved(integer);
                }
            }
        }
    }

    private int updateTrendGroup(List<ListItem> groups, ChannelItem league) {
        // The index is used directly as an adapter position for notifyItemChanged.
        int index = LeaguePageItems.updateTrendLeague(groups, league);
        if (index != -1) {
            notifyItemChanged(index);
        }
        return index;
    }

    private int updateCountryGroup(List<ListItem> groups, ChannelItem league) {
        LeaguePageItems.updateCountryLeague(groups, league);
        // The flat position is looked up by league id and country id after the update; -1 means no
        // matching row.
        int index = getFlatPosition(league.id(), league.country().id());
        if (index != -1) {
            notifyItemChanged(index);
        }
        return index;
    }

    public int getLastFavoriteItemIndex(){
        return LeaguePageItems.findLastIndexOfFavorite((List) getGroups());
    }
}
