/*
 * Fills a league-detail feed row by asking the ads service to build its about content inside the
 * row view.
 */
package app.feed.viewholder;

import android.view.View;
import android.view.ViewGroup;

import app.feed.item.FeedItem;
import app.leaguedetail.LeagueDetailViewHolder;
import com.fenvidor.smx.misc.platform.App;

public class AboutViewHolder extends LeagueDetailViewHolder {
    public AboutViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FeedItem item) {
        // The feed item is ignored, and itemView must be a ViewGroup or the cast throws.
        App.environment().adsService().leagueDetail().about().create((ViewGroup) itemView, true);

    }
}
