/*
 * Serves as the Screens factory for the question-of-day flow. Each accessor returns a new action
 * object on every call, so no state is shared between calls or between screens.
 */
package questionofday;

import ui.actions.GameActions;
import ui.actions.MainActions;
import ui.actions.MedalPlusActions;
import ui.actions.MedalQActions;
import ui.actions.Screens;

public final class QuestionOfDayEvents implements Screens {
    @Override
    public MainActions main() {
        return new MainEvents();
    }

    @Override
    public MedalQActions medalQ() {
        return new QuestionOfDayAnalytics();
    }

    @Override
    public MedalPlusActions medalPlus() {
        return new MedalPlusEvents();
    }

    @Override
    public GameActions game() {
        return new GameEvents();
    }
}
