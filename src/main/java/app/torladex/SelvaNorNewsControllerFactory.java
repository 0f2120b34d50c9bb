package app.torladex;

import app.atom.Universe;
import app.basic.ContentElement;
import app.conductor.tabs.TabContent;
import app.talsavel.SelvaNorAboutController;
import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.lanravia.universe.list.ListSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks the controller for a tab type, reading that tab's content from the given SelvaNor.
 */
public class SelvaNorNewsControllerFactory {
    public interface ControllerCreator {
        Controller create(SelvaNor selvaNor);
    }

    /**
     * Filled once in the static block. A tab type with no entry here gets no controller.
     */
    private static Map<SelvaNorFragment.TabType, ControllerCreator> controllerCreators = new HashMap<>();

    static {
        controllerCreators.put(SelvaNorFragment.TabType.HOT, SelvaNorNewsControllerFactory::createHotNewsController);
        controllerCreators.put(SelvaNorFragment.TabType.MEDIA, SelvaNorNewsControllerFactory::createMediaNewsController);
        controllerCreators.put(SelvaNorFragment.TabType.TRANSFER, SelvaNorNewsControllerFactory::createTransferNewsController);
    }

    private static Controller createHotNewsController(SelvaNor selvaNor) {
        return createNewsTabController(selvaNor.selvaNorHotNewsTabContent());
    }

    private static Controller createMediaNewsController(SelvaNor selvaNor) {
        return createNewsTabController(selvaNor.selvaNorMediaNewsTabContent());
    }

    private static Controller createTransferNewsController(SelvaNor selvaNor) {
        return createNewsTabController(selvaNor.selvaNorTransferNewsTabContent());
    }

    // Inline data wins over a content url; with neither, an empty page is shown.
    private static Controller createNewsTabController(TabContent<ListSettings> data) {
        Controller controller = null;
        if (data != null) {
            if (data.data() != null) {
                controller = new SelvaNorPage(data.data());
            } else if (data.contentUrl() != null) {
                // Only the url is carried into the element. The data is null on this branch.
                ContentElement contentElement = ContentElement.ContentElementValue
                        .builder()
                        .url(data.contentUrl())
                        .atom(Universe.atom("ListNetwork"))
                        .networkAtom(Universe.atom("NewsList"))
                        .build();
                controller = new SelvaNorAboutController(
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

    public static Controller createController(SelvaNorFragment.TabType key, SelvaNor selvaNor) {
        // Returns null for a null key or an unregistered tab type, and callers must handle that. A
        // null selvaNor throws inside the creator.
        if (controllerCreators.containsKey(key)) return controllerCreators.get(key).create(selvaNor);
        return null;
    }
}
