/*
 * Row holder that ignores its bound data and asks the app's ads service to build the team-detail
 * overview-tab ad inside the row's root view.
 */
package app.match3;

import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;

import team.ui.BaseTeamDetailHolder;

public class OverviewAdsHolder extends BaseTeamDetailHolder {
    public OverviewAdsHolder(View v) {
        super(v);
    }

    @Override
    public void bindData(Object obj) {
        App.environment().adsService().teamDetail().overViewTab()
                .create((ViewGroup) itemView, true);
    }
}
