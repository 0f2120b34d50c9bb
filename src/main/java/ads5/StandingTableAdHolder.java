/*
 * A RecyclerView holder that fills its item view with a standing-table ad when bound. The
 * ParentType passed to bind chooses the league, team or match detail section of the ads service.
 * Apart from the view it wraps, the holder keeps no state.
 */
package ads5;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;

import ranking.ParentType;

public class StandingTableAdHolder extends RecyclerView.ViewHolder {

    public StandingTableAdHolder(View itemView) {
        super(itemView);
    }

    public void bind(ParentType page) {
        // A null page returns at once, so no ad is requested and the view is left unchanged.
        if(page == null) {
            return;
        }
        // ParentType constants that are not listed match no case and create nothing. Every branch
        // casts itemView to ViewGroup, so a non-group view throws ClassCastException.
        switch (page) {
            case LEAGUE:
                App.environment().adsService()
                        .leagueDetail()
                        .standingTable()
                        .create((ViewGroup) itemView, true);
                break;
            case TEAM:
                App.environment().adsService()
                        .teamDetail()
                        .standingTable()
                        .create((ViewGroup) itemView, true);
                break;
            case MATCH:
                App.environment().adsService()
                        .matchDetail()
                        .standingTable()
                        .create((ViewGroup) itemView, true);
                break;
        }
    }
}
