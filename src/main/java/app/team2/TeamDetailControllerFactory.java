/*
 * Maps a content class to a creator that builds the matching Conductor controller for a team
 * detail tab, each with a fixed layout. create looks the creator up by class, treats a null item
 * differently from an unknown class, and then hands the team page to any controller implementing
 * TeamDetailAware. The map is static, filled once when the class loads, and only read afterwards
 * in the code here.
 */
package app.team2;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.teamdetail.transfer.TransferListController;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;

import app.team.TeamInfoPage;

import team.info.TeamInfo;
import team.info.TeamDetailController;

import app.match3.TeamOverview;
import app.match3.TeamOverviewFragment;

import app.match.diff.TeamMatches;
import app.match.diff.TeamMatchesController;

import app.player.diff.TeamDetailPlayer;
import app.player.diff.TeamDetailPlayerController;

import app.leaguenews.LeagueDetail;
import app.leaguenews.LeagueDetailFragment;

import ranking.RankData;


import app.teamtrophies.SmTeamTrophy;
import app.teamtrophies.TeamTrophiesController;

import java.util.HashMap;
import java.util.Map;

public class TeamDetailControllerFactory {

    /**
     * The creators here ignore teamInfoPage and use only the item and their layout. The page
     * reaches controllers later through TeamDetailAware.
     */
    interface ControllerCreator {
        com.bluelinelabs.conductor.Controller create(ContentItem item, TeamInfoPage teamInfoPage);
    }

    /**
     * Raw Class keys with exact lookup, so a subclass of a registered type finds no creator.
     */
    private static final Map<Class, ControllerCreator> controllerFactories = new HashMap<>();

    static {
        // Eight entries. Putting the same class twice would silently replace the earlier creator.
        controllerFactories.put(TeamInfo.class, TeamDetailControllerFactory::createListController);
        controllerFactories.put(TeamOverview.class, TeamDetailControllerFactory::createFilteredListController);
        controllerFactories.put(RankData.class, TeamDetailControllerFactory::createSelectableListController);
        controllerFactories.put(TeamMatches.class, TeamDetailControllerFactory::createMatchesController);
        controllerFactories.put(TeamDetailPlayer.class, TeamDetailControllerFactory::createSecondaryListController);
        controllerFactories.put(LeagueDetail.class, TeamDetailControllerFactory::createMatchesListController);
        controllerFactories.put(TransferSummary.class, TeamDetailControllerFactory::createTransferController);
        controllerFactories.put(SmTeamTrophy.class, TeamDetailControllerFactory::createTrophyController);
    }

    /**
     * Each creator pairs one controller type with one layout, and several types share the plain
     * list layout.
     */
    private static com.bluelinelabs.conductor.Controller createListController(ContentItem item, TeamInfoPage teamInfoPage) {
        return new TeamDetailController(item, R.layout.m_team_detail_list_controller);
    }

    private static com.bluelinelabs.conductor.Controller createFilteredListController(ContentItem item, TeamInfoPage teamInfoPage) {
        return new TeamOverviewFragment(item, R.layout.m_team_detail_list_controller);
    }

    private static com.bluelinelabs.conductor.Controller createSelectableListController(ContentItem item, TeamInfoPage teamInfoPage) {
        return new team.controller.TeamStandingsController(item, R.layout.m_team_detail_selectable_list_controller);
    }

    private static com.bluelinelabs.conductor.Controller createMatchesController(ContentItem item, TeamInfoPage teamInfoPage) {
        return new TeamMatchesController(item, R.layout.m_team_detail_matches_controller);
    }

    private static com.bluelinelabs.conductor.Controller createSecondaryListController(ContentItem item, TeamInfoPage teamInfoPage) {
        return new TeamDetailPlayerController(item, R.layout.m_team_detail_list_controller);
    }

    private static com.bluelinelabs.conductor.Controller createMatchesListController(ContentItem item, TeamInfoPage teamInfoPage) {
        return new LeagueDetailFragment(item, R.layout.m_team_detail_matches_controller);
    }

    private static com.bluelinelabs.conductor.Controller createTransferController(ContentItem item, TeamInfoPage teamInfoPage) {
        return new TransferListController(item, R.layout.m_team_detail_transfer_controller);
    }

    private static com.bluelinelabs.conductor.Controller createTrophyController(ContentItem item, TeamInfoPage teamInfoPage) {
        return new TeamTrophiesController(item, R.layout.m_team_detail_trophy_controller);
    }

    /**
     * Public entry point that only delegates to resolveController.
     */
    public static com.bluelinelabs.conductor.Controller create(ContentItem item, Class controllerType, TeamInfoPage teamInfoPage) {
        return resolveController(item, controllerType, teamInfoPage);
    }

    private static com.bluelinelabs.conductor.Controller resolveController(ContentItem item, Class controllerType, TeamInfoPage teamInfoPage) {
        //in case of an unknown item
        com.bluelinelabs.conductor.Controller baseController;

        // Looked up before the null check, because both branches depend on whether a creator
        // exists.
        ControllerCreator factory = controllerFactories.get(controllerType);
        // A null item with an unknown class gets the matchdetail EmptyTabController, not the one
        // in this package. A null item with a known class still goes to its creator, which
        // receives null.
        if (item == null) {
            if (factory == null) {
                baseController = new com.lanravia.medal.universe.matchdetail.EmptyTabController();
            } else {
                baseController = factory.create(null, teamInfoPage);
            }
        } else {
            // A non-null item of an unregistered class returns null right away and skips the empty
            // fallback below, so callers must handle null.
            if (factory == null) {
                return null;
            }
            baseController = factory.create(item, teamInfoPage);
        }
        // instanceof is false for null, so a creator that returned null skips this step and falls
        // through to the fallback.
        if (baseController instanceof TeamDetailAware) {
            ((TeamDetailAware) baseController).applyTeamDetail(teamInfoPage);
        }
        // Replaces a null from a creator with an empty tab. This is only reached on paths that did
        // not return early.
        if (baseController == null) {
            baseController = new com.lanravia.medal.universe.matchdetail.EmptyTabController();
        }
        return baseController;
    }

}
