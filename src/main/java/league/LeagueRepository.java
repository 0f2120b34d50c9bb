/*
 * Data source for leagues: fetchLeagueList returns the live data carrying each load result, and
 * the favorite methods change followed state.
 */
package league;

import android.arch.lifecycle.MutableLiveData;

import app.geo.ChannelItem;
import app.geo.LeagueResponse;

import app.sports.Result;

public interface LeagueRepository {

    MutableLiveData<Result<LeagueResponse>> fetchLeagueList();

    void resetLeagueList();

    void doFavorite(ChannelItem item);

    void removeFavorite(ChannelItem item);

    void stopObserveToFavoriteChange();

}
