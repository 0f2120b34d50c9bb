package app.leaguenews;

import app.atom.Universe;
import app.basic.ContentElement;
import app.conductor.tabs.TabContent;
import app.talsavel.LeagueDetailAboutController;
import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.lanravia.universe.list.ListSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks the controller for a tab type, reading that tab's content from the given LeagueDetail.
 */
public class LeagueDetailNewsControllerFactory {
    public interface ControllerCreator {
        Controller create(LeagueDetail leagueDetail);
    }

    /**
     * Filled once in the static block. A tab type with no entry here gets no controller.
     */
    private static Map<LeagueDetailFragment.TabType, ControllerCreator> controllerCreators = new HashMap<>();

    static {
        controllerCreators.put(LeagueDetailFragment.TabType.HOT, LeagueDetailNewsControllerFactory::createHotNewsController);
        controllerCreators.put(LeagueDetailFragment.TabType.MEDIA, LeagueDetailNewsControllerFactory::createMediaNewsController);
        controllerCreators.put(LeagueDetailFragment.TabType.TRANSFER, LeagueDetailNewsControllerFactory::createTransferNewsController);
    }

    private static Controller createHotNewsController(LeagueDetail leagueDetail) {
        return createNewsTabController(leagueDetail.leagueDetailHotNewsTabContent());
    }

    private static Controller createMediaNewsController(LeagueDetail leagueDetail) {
        return createNewsTabController(leagueDetail.leagueDetailMediaNewsTabContent());
    }

    private static Controller createTransferNewsController(LeagueDetail leagueDetail) {
        return createNewsTabController(leagueDetail.leagueDetailTransferNewsTabContent());
    }

    // Inline data wins over a content url; with neither, an empty page is shown.
    private static Controller createNewsTabController(TabContent<ListSettings> data) {
        Controller controller = null;
        if (data != null) {
            if (data.data() != null) {
                controller = new LeagueDetailPage(data.data());
            } else if (data.contentUrl() != null) {
                // Only the url is carried into the element. The data is null on this branch.
                ContentElement contentElement = ContentElement.ContentElementValue
                        .builder()
                        .url(data.contentUrl())
                        .atom(Universe.atom("ListNetwork"))
                        .networkAtom(Universe.atom("NewsList"))
                        .build();
                controller = new LeagueDetailAboutController(
                        contentElement
                );
            }
        }
        // Reached when the tab content is null or has neither data nor url, so this method never
        // returns null.
        if (controller == null) {
            controller = new EmptyController(EmptyType.LEAGUE_NEWS);
        }
        return controller;
    }

    public static Controller createController(LeagueDetailFragment.TabType key, LeagueDetail leagueDetail) {
        // Returns null for a null key or an unregistered tab type, and callers must handle that. A
        // null leagueDetail throws inside the creator.
        if (controllerCreators.containsKey(key)) return controllerCreators.get(key).create(leagueDetail);
        return null;
    }
}
