/*
 * RecyclerView row whose bind() asks the app's ads service for the league-detail playerSecond ad
 * and creates it inside itemView, which must be a ViewGroup.
 */
package player;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;

public class PlayerSecondHolder extends RecyclerView.ViewHolder {
    public PlayerSecondHolder(View itemView) {
        super(itemView);
    }

    public void bind() {
        App.environment().adsService().leagueDetail().playerSecond().create((ViewGroup) itemView, true);

    }

}
