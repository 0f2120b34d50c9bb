/*
 * RecyclerView row whose bind() asks the app's ads service for the league-detail playerFirst ad
 * and creates it inside itemView, which must be a ViewGroup.
 */
package player;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;

public class PlayerFirstHolder extends RecyclerView.ViewHolder {
    public PlayerFirstHolder(View itemView) {
        super(itemView);
    }

    public void bind() {
        App.environment().adsService().leagueDetail().playerFirst().create((ViewGroup) itemView, true);
    }
}
