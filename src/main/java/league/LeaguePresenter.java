/*
 * Contract LeagueController drives: attach or detach a view, fetch or clear the list, toggle a
 * favorite, and read the last response.
 */
package league;

import app.geo.ChannelItem;
import app.geo.LeagueResponse;

import java.util.List;

public interface LeaguePresenter<T extends LeagueView> {

    void fetchLeagueList();

    void leagueListClear();

    void changeFavoriteStatus(ChannelItem item);

    List<ChannelItem> leagues();

    LeagueResponse leagueListResponse();

    void viewAttach(T view);

    void viewDetach();

}
