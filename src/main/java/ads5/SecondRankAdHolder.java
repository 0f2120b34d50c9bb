/*
 * A RecyclerView holder that fills its own item view with the league-detail second-rank ad from
 * the app-wide ads service when bound.
 */
package ads5;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;

import ranking.ParentType;

public class SecondRankAdHolder extends RecyclerView.ViewHolder {

    public SecondRankAdHolder(View itemView) {
        super(itemView);
    }

    public void bind(ParentType parentType) {
        // itemView must be a ViewGroup, or this cast throws ClassCastException. The ParentType
        // argument has no effect, so every bind requests the same league-detail ad.
        App.environment().adsService()
                .leagueDetail()
                .secondRankItem()
                .create((ViewGroup) itemView, true);
    }

}
