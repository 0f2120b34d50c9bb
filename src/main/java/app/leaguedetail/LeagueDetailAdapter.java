package app.leaguedetail;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.feed.item.FeedItem;

import java.util.List;

/**
 * Shows the FeedItem list as given, without copying it; the factory picks each row's view holder.
 */
public class LeagueDetailAdapter extends RecyclerView.Adapter<LeagueDetailViewHolder> {

    private List<FeedItem> items;

    public LeagueDetailAdapter(List<FeedItem> items) {
        this.items = items;
    }

    @Override
    public LeagueDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return LeagueDetailViewHolderFactory.create(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(LeagueDetailViewHolder leagueDetailViewHolder, int i) {
        leagueDetailViewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The ItemType id doubles as the view type, so it must be a key of the factory's layout map.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().id();
    }
}
