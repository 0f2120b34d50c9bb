/*
 * Holds one list row that the league-history ad is placed into.
 */
package league.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;

public class AdsViewHolder extends RecyclerView.ViewHolder {
    public AdsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Casts itemView to ViewGroup, so the ad layout's root must be a ViewGroup, and asks the
     * league-detail ads service to create its history ad inside it.
     */
    public void bind(){
        App.environment().adsService().leagueDetail().history().create((ViewGroup) itemView, true);
    }
}
