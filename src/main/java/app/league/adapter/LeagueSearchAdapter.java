/*
 * A RecyclerView adapter for league search results that filters a full league list by title or
 * country name, ignoring case. Filtering goes through the Filter from getFilter. performFiltering
 * builds a new list, and publishResults copies it into filteredLeagues and redraws every row.
 * updateLeagues patches one changed league within the currently shown results.
 */
package app.league.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import app.geo.ChannelItem;

import app.favorite7.FavoriteViewHolder;

import com.lanravia.medal.R;

import java.util.ArrayList;
import java.util.List;

public class LeagueSearchAdapter extends RecyclerView.Adapter<FavoriteViewHolder> implements Filterable {

    /**
     * Holds the caller's list itself; only filteredLeagues starts as a copy.
     */
    private final List<ChannelItem> allLeagues;
    private List<ChannelItem> filteredLeagues;
    private final Filter filter;

    public LeagueSearchAdapter(List<ChannelItem> leagues) {
        this.allLeagues = leagues;
        this.filteredLeagues = new ArrayList<>(allLeagues);
        this.filter = new LeagueFilter();
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.m_league_search_result_item, parent, false);

        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        // Guards against a position beyond the current results, which leaves the holder unbound.
        if (filteredLeagues.size() > position) {
            holder.bind(filteredLeagues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return filteredLeagues.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class LeagueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString();
            FilterResults results = new FilterResults();

            // An empty query yields a copy of every league.
            if (filterString.isEmpty()) {
                results.values = new ArrayList<>(allLeagues);
                return results;
            }

            List<ChannelItem> filteredList = new ArrayList<>();
            for (ChannelItem league : allLeagues) {

                // A null country name limits matching to the title. For example, the query "eng"
                // matches a league titled "Premier League" only through the country name
                // "England".
                String countryName = league.country().name();
                if ((league.title().toLowerCase().contains(filterString.toLowerCase())) ||
                        (countryName != null && countryName.toLowerCase().contains(filterString.toLowerCase())))

                    filteredList.add(league);
            }

            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, as Filter does for publishResults. The list object is
            // refilled rather than replaced.
            if (results.values instanceof List<?>){
                filteredLeagues.clear();
                filteredLeagues.addAll((List<ChannelItem>) results.values);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the first result with the same id is replaced. allLeagues is left as is, so a later
     * filter pass rebuilds the results from its entries.
     */
    public void updateLeagues(ChannelItem league) {
        for (int i = 0; i < filteredLeagues.size(); i++) {
            if (filteredLeagues.get(i).id().equals(league.id())) {
                filteredLeagues.set(i, league);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
