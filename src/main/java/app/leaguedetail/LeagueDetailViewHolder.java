package app.leaguedetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.feed.item.FeedItem;

/**
 * Base for every row in the league detail list.
 */
public abstract class LeagueDetailViewHolder extends RecyclerView.ViewHolder {

    public LeagueDetailViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called by the adapter with the item at its position.
     */
    public abstract void bind(FeedItem items);

}
