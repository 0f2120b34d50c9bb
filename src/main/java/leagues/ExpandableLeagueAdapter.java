/*
 * Drives an expandable league list in which each top-level item is a group. Favorite, popular,
 * title, ad and country items each get their own view type and holder, and only countries have
 * league children. Binding records a row height in headerHeight for later use through
 * getCountryViewHolderHeight. Helpers map a league to its flat adapter position. They also carry
 * the expanded state of country groups across a new group list by matching country ids. Subclasses
 * decide how a changed league is applied through updateLeague.
 */
package leagues;

import android.view.LayoutInflater;
import android.view.View;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import leaguelistholder.AdViewHolder;
import leaguelistholder.CountryViewHolder;
import leaguelistholder.FavoriteLeagueViewHolder;
import leaguelistholder.LeagueChildViewHolder;
import leaguelistholder.LeagueGroupViewHolder;
import leaguelistholder.TitleViewHolder;

import app.geo.ChannelItem;

import app.league.items.AdsItem;
import app.league.items.CountryItem;
import app.league.items.FavoriteItem;
import app.league.items.ListItem;
import app.league.items.PopularItem;
import app.league.items.TitleItem;

import com.lanravia.medal.R;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public abstract class ExpandableLeagueAdapter extends MultiTypeExpandableRecyclerViewAdapter<LeagueGroupViewHolder, ChildViewHolder> {

    /**
     * Height in pixels of the first measured row. It stays 0 until some row has been laid
     * out.
     */
    private int headerHeight;

    public ExpandableLeagueAdapter(List<ListItem> items) {
        super(items);
    }

    /**
     * The type codes 5 (favorite), 8 (popular), 6 (title), 100 (ad) and 7 (anything else, meaning
     * countries) must match onCreateGroupViewHolder and isGroup.
     */
    @Override
    public int getGroupViewType(int position, ExpandableGroup group) {
        if (group instanceof FavoriteItem) return 5;
        if (group instanceof PopularItem) return 8;
        if (group instanceof TitleItem) return 6;
        if (group instanceof AdsItem) return 100;
        return 7;
    }

    @Override
    public LeagueGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Popular and favorite rows share one holder and one layout.
        if (viewType == 8)
            return new FavoriteLeagueViewHolder(inflateView(parent, R.layout.m_league_favorite_trend_item));
        if (viewType == 5)
            return new FavoriteLeagueViewHolder(inflateView(parent, R.layout.m_league_favorite_trend_item));
        if (viewType == 6)
            return new TitleViewHolder(inflateView(parent, R.layout.m_league_title_item));
        if (viewType == 100)
            return new AdViewHolder(inflateView(parent, R.layout.mdl_ads_view_holder_item));
        return new CountryViewHolder(inflateView(parent, R.layout.m_league_expand_country_item));
    }

    private View inflateView(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /**
     * Every child row is a league under a country, so there is only one child holder.
     */
    @Override
    public LeagueChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new LeagueChildViewHolder(inflateView(parent, R.layout.m_league_expand_name_item));
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        LeagueChildViewHolder leagueChildViewHolder = (LeagueChildViewHolder) holder;
        // A child is the last in its group when childIndex equals the item count minus one. For a
        // group of 3 that is index 2, whose divider is hidden.
        ChannelItem item = (ChannelItem) group.getItems().get(childIndex);
        leagueChildViewHolder.bind(item, childIndex == group.getItemCount() - 1);
        // Record the rendered height once the view has been laid out
        leagueChildViewHolder.itemView.post(() -> measureChildHeight(holder));
    }

    /**
     * post defers this until after layout, when getHeight is known; before layout it would read 0.
     */
    private void measureChildHeight(ChildViewHolder holder) {
        // Like group rows, child rows measure only while it is still 0.
        if (headerHeight == 0)
            headerHeight = holder.itemView.getHeight();
    }

    @Override
    public void onBindGroupViewHolder(LeagueGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        ListItem item = (ListItem) group;
        holder.bind(item);
        // Only while no height is recorded is a group measurement posted. The posted call assigns
        // the height even if a child set it first.
        if (headerHeight == 0)
            holder.itemView.post(() -> measureGroupHeight(holder));
    }

    private void measureGroupHeight(LeagueGroupViewHolder holder) {
        headerHeight = holder.itemView.getHeight();
    }

    /**
     * Returns the flat adapter position of the league itemId inside the country countryId, or -1.
     * i counts every visible row: each group adds one, and an expanded group also adds its
     * children. Inside the matching country all children are counted up to the match. For example,
     * with [Title, Country(a, b)], Title is 0 and Country is 1. A match on b gives i = 1, then 2
     * after a, then 3 for b, and 3 is returned.
     */
    protected int getFlatPosition(String itemId, String countryId) {
        int i = -1;
        for (ExpandableGroup group : getGroups()) {
            i++;
            if (group instanceof CountryItem) {
                CountryItem countryItem = (CountryItem) group;
                if (countryItem.getCountry().id().equals(countryId)) {
                    for (ChannelItem item : countryItem.getItems()) {
                        if (item.id().equals(itemId)) {
                            i++;
                            return i;
                        }
                        i++;
                    }
                    // The matched country's children were already counted in the inner loop, so
                    // the expanded-size step below is skipped.
                    continue;
                }
            }
            if (isGroupExpanded(group)) {
                i += group.getItems().size();
            }
        }
        return -1;
    }

    /**
     * Clears all expanded flags, then marks as expanded each current group whose country id
     * matches a CountryItem in the given list. Non-country groups in the list are ignored, and
     * countries no longer present are dropped.
     */
    public void updateExpandedIndex(List<ExpandableGroup> groups) {
        expandableList.expandedGroupIndexes = new SparseBooleanArray(getGroups().size());
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) instanceof CountryItem) {
                int groupIndex = findCountryIndex((CountryItem) groups.get(i));
                if (groupIndex != -1)
                    expandableList.expandedGroupIndexes.put(groupIndex, true);
            }
        }
    }

    /**
     * Matches by country id, not by object identity, so a freshly built CountryItem for the same
     * country is found.
     */
    private int findCountryIndex(CountryItem countryItem) {
        for (int i = 0; i < getGroups().size(); i++) {
            if (getGroups().get(i) instanceof CountryItem && ((CountryItem) getGroups().get(i)).getCountry().id().equals(countryItem.getCountry().id()))
                return i;
        }
        return -1;
    }

    /**
     * The groups currently expanded, in list order. This list can later be passed to
     * updateExpandedIndex after the groups are replaced.
     */
    public List<ExpandableGroup> findExpandedGroup() {
        List<ExpandableGroup> groups = new ArrayList<>();
        for (int i = 0; i < expandableList.groups.size(); i++)
            if (expandableList.expandedGroupIndexes.get(i))
                groups.add(expandableList.groups.get(i));
        return groups;
    }

    /**
     * Subclasses apply a changed league to the list and return an int to the caller.
     */
    public abstract int updateLeague(ChannelItem ChannelItem);

    public int getCountryViewHolderHeight() {
        return headerHeight;
    }

    /**
     * An unchecked view of the groups as ListItem; it holds because the constructor takes only
     * ListItem groups.
     */
    public List<ListItem> getItems() {
        return (List) getGroups();
    }

    /**
     * All five group type codes count as groups, so every other view type is treated as a child
     * row.
     */
    @Override
    public boolean isGroup(int viewType) {
        return viewType == 5 || viewType == 8 || viewType == 6 || viewType == 7 || viewType == 100;
    }
}
