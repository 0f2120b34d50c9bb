/*
 * Binds an ad row in the league detail list by having the ads service fill the item view, which
 * must be a ViewGroup, with the second upcoming-match ad.
 */
package league.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;

public class UpcomingSecondAdViewHolder extends RecyclerView.ViewHolder {
    public UpcomingSecondAdViewHolder(View itemView) {
        super(itemView);
    }

    public void bind() {
        App.environment().adsService().leagueDetail().upComingMatchSecond().create((ViewGroup) itemView, true);
    }
}
