/*
 * Callbacks a presenter uses to show league data; extending LifecycleOwner lets the presenter tie
 * live data observation to the view.
 */
package league;

import android.arch.lifecycle.LifecycleOwner;

import app.geo.ChannelItem;
import app.geo.LeagueResponse;

import java.util.List;

public interface LeagueView extends LifecycleOwner {

    void showData(LeagueResponse leagueResponse);

    void dataChange(List<? extends ChannelItem> updatedItemList);

    void error(Exception exception);

}
