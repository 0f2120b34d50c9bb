/*
 * A RecyclerView holder that fills its item view with a standing-group ad when bound. The
 * ParentType passed to bind picks the ads-service section: league, team or match detail. The
 * holder keeps no state of its own apart from the item view it was built with.
 */
package ads5;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;

import ranking.ParentType;

public class StandingGroupAdHolder extends RecyclerView.ViewHolder {

    public StandingGroupAdHolder(View itemView) {
        super(itemView);
    }

    public void bind(ParentType page) {
        // With no page type, nothing is created and the view keeps whatever it already holds.
        if(page == null) {
            return;
        }
        // Any ParentType constant other than the three listed falls through with no ad created.
        // Each branch casts itemView to ViewGroup, so the holder's view must be a ViewGroup.
        switch (page) {
            case LEAGUE:
                App.environment().adsService()
                        .leagueDetail()
                        .standingGroup()
                        .create((ViewGroup) itemView, true);
                break;
            case TEAM:
                App.environment().adsService()
                        .teamDetail()
                        .standingGroup()
                        .create((ViewGroup) itemView, true);
                break;
            case MATCH:
                App.environment().adsService()
                        .matchDetail()
                        .standingGroup()
                        .create((ViewGroup) itemView, true);
                break;
        }
    }
}
