/*
 * Maps the runtime class of a tab's content to a function that builds the Conductor Controller for
 * that tab. The static initializer fills the class-keyed map once, when the class loads. create
 * forwards to resolveController, which looks up a creator and falls back to an empty controller or
 * a generic network list when none is found. It then passes the league detail to any controller
 * that implements LeagueDetailCallback. The map is written only in the static block, so every
 * later call only reads it.
 */
package app.league;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.EmptyTabController;

import app.atom.Universe;
import app.basic.ContentElement;
import app.conductor.tabs.PagedResult;
import app.conductor.tabs.TabContent;
import app.leaguedetail.LeagueDetailController;
import app.leaguenews.LeagueDetailFragment;
import app.leagueplayers.LeaguePlayersController;
import app.league.detail.LeagueDetailMatchesTabs;
import app.league.teams.LeagueTeamsController;
import app.league2.AboutLeague;
import app.league2.SeasonSummary;
import app.league2.StatCategory;
import app.league2.TeamStandings;
import app.list.network.NetworkListController;
import league.history.LeagueHistoryController;
import league.stats.LeagueStatsFragment;
import ranking.MatchRankingController;
import ranking.RankData;

import java.util.HashMap;
import java.util.Map;

public class ControllerFactory {

    /**
     * Keys are raw Class objects matched exactly, so a subclass of a registered type does not find
     * its parent's creator and takes the fallback path.
     */
    private static final Map<Class, ControllerCreator> controllerFactories = new HashMap<>();

    // Tab classes without a registered creator fall back to a generic network list.
    private static Controller resolveController(
            TabContent tab, Class clazz
            , LeagueDetail leagueDetail
    ) {
        // The lookup comes before the null test on tab, so a call with a null tab but a registered
        // class still reaches that class's creator, with null as its tab argument.
        ControllerCreator creator = controllerFactories.get(clazz);
        Controller controller;
        // Four cases. No tab and no creator gives EmptyTabController. No tab with a creator calls
        // the creator. A tab with no creator becomes a network list. A tab with a creator uses the
        // creator. For example, class RankData with a non-null tab yields a
        // MatchRankingController.
        if (tab == null) {
            if (creator == null) {
                controller = new EmptyTabController();
            } else {
                controller = creator.create(tab, leagueDetail);
            }
        } else if (creator == null) {
            // An unregistered tab is cast to PagedResult to read its contentUrl, so content of any
            // other kind throws ClassCastException here.
            controller = new NetworkListController(R.layout.uv_network_list
                    , networkListBuilder((PagedResult) tab).build());
        } else {
            controller = creator.create(tab, leagueDetail);
        }
        // This runs after every branch, so even fallback controllers receive the league detail if
        // they implement the callback.
        if (controller instanceof LeagueDetailCallback) {
            ((LeagueDetailCallback) controller).applyLeagueDetail(leagueDetail);
        }
        // Covers a creator that returns null; the instanceof test above is false for null, so it
        // is skipped in that case.
        return controller != null ? controller : new EmptyTabController();
    }

    static {
        controllerFactories.put(AboutLeague.class, (ControllerCreator) (tabContent, leagueDetail) -> aboutController(tabContent, leagueDetail));
        controllerFactories.put(app.group.PageResponse.class, (ControllerCreator) (tabContent, leagueDetail) -> newsController(tabContent, leagueDetail));
        controllerFactories.put(StatCategory.class, (ControllerCreator) (tabContent, leagueDetail) -> listController(tabContent, leagueDetail));
        controllerFactories.put(TeamStandings.class, (ControllerCreator) (tabContent, leagueDetail) -> teamController(tabContent, leagueDetail));
        controllerFactories.put(LeagueDetailMatchesTabs.class, (ControllerCreator) (tabContent, leagueDetail) -> matchesController(tabContent, leagueDetail));
        // app.leaguenews.LeagueDetail is fully qualified because the plain name LeagueDetail in
        // this file refers to the same-package type used as the creator's second parameter.
        controllerFactories.put(app.leaguenews.LeagueDetail.class, (ControllerCreator) (tabContent, leagueDetail) -> teamMatchesController(tabContent, leagueDetail));
        controllerFactories.put(RankData.class, (ControllerCreator) (tabContent, leagueDetail) -> rankingController(tabContent, leagueDetail));
        controllerFactories.put(SeasonSummary.class, (ControllerCreator) (tabContent, leagueDetail) -> leagueHistoryController(tabContent, leagueDetail));
    }

    /**
     * Only rankingController passes leagueDetail to its controller; this creator and the other six
     * ignore it.
     */
    private static Controller aboutController(TabContent tab, LeagueDetail leagueDetail) {
        return new LeagueDetailController(tab, R.layout.m_league_detail_about_controller);
    }


    private static Controller newsController(TabContent tab, LeagueDetail leagueDetail) {
        return new LeaguePlayersController(tab, R.layout.m_league_detail_about_controller);
    }

    /**
     * The creators for StatCategory, TeamStandings, RankData and SeasonSummary cast the tab to
     * PagedResult, so content registered under those classes must implement it.
     */
    private static Controller listController(TabContent tab, LeagueDetail leagueDetail) {
        return new LeagueStatsFragment((PagedResult) tab, R.layout.m_league_detail_about_controller);
    }

    private static Controller teamController(TabContent tab, LeagueDetail leagueDetail) {
        return new LeagueTeamsController((PagedResult) tab, R.layout.m_league_detail_team_controller);
    }

    private static Controller matchesController(TabContent tab, LeagueDetail leagueDetail) {
        return new league.rows.LeagueDetailController(tab, R.layout.m_league_detail_matches_controller);
    }

    private static Controller teamMatchesController(TabContent tab, LeagueDetail leagueDetail) {
        return new LeagueDetailFragment(tab, R.layout.m_team_detail_matches_controller);
    }

    private static Controller rankingController(TabContent tab, LeagueDetail leagueDetail) {
        return new MatchRankingController((PagedResult) tab, leagueDetail);
    }

    private static Controller leagueHistoryController(TabContent tab, LeagueDetail leagueDetail) {
        return new LeagueHistoryController((PagedResult) tab, R.layout.m_league_detail_league_history_controller);
    }

    /**
     * index is not used; the result depends only on the tab, the class and the league detail.
     */
    public static Controller create(int index, LeagueDetail leagueDetail, TabContent tabContent
            , Class klass) {
        return resolveController(tabContent, klass, leagueDetail);
    }

    /**
     * Returns the unfinished builder, which the caller builds; the list URL is the paged result's
     * contentUrl.
     */
    private static ContentElement.ContentElementValue.ContentElementValueBuilder networkListBuilder(PagedResult pagedResult) {
        return ContentElement.ContentElementValue.builder()
                .atom(Universe.atom("ListNetwork"))
                .networkAtom(Universe.atom("List"))
                .url(pagedResult.contentUrl());
    }

    /**
     * Single abstract method, so the static block can register lambdas for it.
     */
    interface ControllerCreator {
        Controller create(TabContent tab, LeagueDetail leagueDetail);
    }
}
