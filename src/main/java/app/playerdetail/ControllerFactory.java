/*
 * Picks the Conductor controller that renders one player-detail tab, keyed by the class of the
 * tab's data. resolveController looks up a Creator in a static map and builds the controller with
 * that entry's layout. It also handles a missing entry or null tab content, and passes the player
 * to controllers that implement PlayerDetailCallback.
 */
package app.playerdetail;

import app.matchlist.EmptyResponse;
import app.matchlist.MatchListController;
import app.player.PlayerDetailTab;
import app.player.SmPlayerProfile;
import app.player.SmPlayerStats;
import app.player.ui.PlayerAboutController;
import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.matchdetail.EmptyTabController;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;
import playerdetail.controller.PlayerDetailListController;
import teamdetail.transfer.ui.PlayerTransferController;

import java.util.HashMap;
import java.util.Map;

public class ControllerFactory {


    // Maps a tab's data class to the creator of the controller showing it
    private static final Map<Class, Creator> factories = new HashMap<>();

    static {

        // SmPlayerProfile maps to PlayerAboutController, SmPlayerStats to
        // PlayerDetailListController, TransferSummary to PlayerTransferController and
        // EmptyResponse to MatchListController, each with its own layout.
        factories.put(SmPlayerProfile.class, (Creator) (tabElement, tab) -> createListController(tabElement, tab));
        factories.put(SmPlayerStats.class, (Creator) (tabElement, tab) -> createSelectableListController(tabElement, tab));
        factories.put(TransferSummary.class, (Creator) (tabElement, tab) -> createTransferController(tabElement, tab));
        factories.put(EmptyResponse.class, (Creator) (tabElement, tab) -> createTeamListController(tabElement, tab));

    }

    private static Controller createListController(ContentItem tabElement, PlayerDetailTab playerDetailTab) {
        return new PlayerAboutController(tabElement, R.layout.m_player_detail_list_controller);
    }

    private static Controller createSelectableListController(ContentItem tabElement, PlayerDetailTab playerDetailTab) {
        return new PlayerDetailListController(tabElement, R.layout.m_player_detail_selectable_list_controller);
    }

    private static Controller createTransferController(ContentItem tabElement, PlayerDetailTab tab) {

        return new PlayerTransferController(tabElement, R.layout.m_team_detail_transfer_controller);

    }

    private static Controller createTeamListController(ContentItem tabElement, PlayerDetailTab tab) {

        return new MatchListController(tabElement, R.layout.m_team_detail_list_controller);
    }


    public static Controller create(ContentItem tabElement, Class tabClass, PlayerDetailTab tab) {
        return resolveController(tabElement, tabClass, tab);
    }

    /**
     * A null tabElement with no creator yields EmptyTabController, while a non-null tabElement
     * with no creator returns null straight away, skipping both the callback step and the
     * EmptyController fallback at the end.
     */
    private static Controller resolveController(ContentItem tabElement, Class tabClass, PlayerDetailTab tab) {
        Controller controller;
        Creator factory = factories.get(tabClass);

        if (tabElement == null) {
            if (factory == null) {
                controller = new EmptyTabController();
            } else {
                controller = factory.create(tabElement, tab);
            }
        } else {
            if (factory == null) {

                return null;
            } else {
                controller = factory.create(tabElement, tab);
            }
        }

        // Reads the profile from tab.about().data(), so a PlayerDetailCallback controller needs a
        // non-null tab with an about section.
        if (controller instanceof PlayerDetailCallback) {
            SmPlayerProfile data = tab.about().data();
            ((PlayerDetailCallback) controller).applyPlayerDetail(data.smPlayer());
        }


        // Reached only if a creator returned null; that case ends with an EmptyController instead.
        return controller == null ? new EmptyController() : controller;

    }

    /**
     * Matches the lambdas in the static block; the PlayerDetailTab argument is passed through even
     * though the shown creators do not use it.
     */
    interface Creator {
        Controller create(ContentItem tabElement, PlayerDetailTab tab);
    }

}
