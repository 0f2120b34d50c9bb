/*
 * Fans analytics events out to several Screens implementations. The hub keeps one dispatcher per
 * action group, and addImplementation adds each group of a given Screens to the matching
 * dispatcher. The four getters hand out those dispatchers, so one call reaches every registered
 * implementation in registration order.
 */
package analytics.fanout;

import ui.actions.GameActions;
import ui.actions.MainActions;
import ui.actions.MedalPlusActions;
import ui.actions.MedalQActions;
import ui.actions.Screens;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHub implements Screens {
    private final MainDispatcher mainDispatcher = new MainDispatcher();
    private final MedalQDispatcher medalQDispatcher = new MedalQDispatcher();
    private final MedalPlusDispatcher medalPlusDispatcher = new MedalPlusDispatcher();
    private final GameDispatcher gameDispatcher = new GameDispatcher();

    public final void addImplementation(Screens screens) {
        Intrinsics.checkParameterIsNotNull(screens, "implementation");
        // Groups are registered one at a time. If medalQ() returns null, main's implementation has
        // already been added by the time the next null check throws.
        mainDispatcher.addImplementation(screens.main());
        medalQDispatcher.addImplementation(screens.medalQ());
        medalPlusDispatcher.addImplementation(screens.medalPlus());
        gameDispatcher.addImplementation(screens.game());
    }

    @Override
    public MainActions main() {
        return mainDispatcher;
    }

    @Override
    public MedalQActions medalQ() {
        return medalQDispatcher;
    }

    @Override
    public MedalPlusActions medalPlus() {
        return medalPlusDispatcher;
    }

    @Override
    public GameActions game() {
        return gameDispatcher;
    }
}
