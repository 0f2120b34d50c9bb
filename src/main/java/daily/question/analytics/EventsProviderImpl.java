/*
 * Hands out the analytics trackers for the main, MedalQ and MedalPlus screens and for the game,
 * and builds a new instance on every call. None of the tracker classes has fields, so a fresh
 * instance behaves the same as a reused one.
 */
package daily.question.analytics;

import android.support.annotation.Nullable;

import ui.actions.MainActions;
import ui.actions.GameActions;
import ui.actions.MedalPlusActions;
import ui.actions.MedalQActions;
import ui.actions.Screens;

/**
 * Supplies the analytics event trackers for the daily question screens and the game.
 */

public final class EventsProviderImpl
        implements Screens {

    @Override
    public @Nullable MainActions main() {
        return new MainEventsImpl();
    }

    @Override
    public @Nullable MedalQActions medalQ() {
        return new MedalQEventsImpl();
    }

    @Override
    public @Nullable MedalPlusActions medalPlus() {
        return new MedalPlusEventsImpl();
    }

    @Override
    public @Nullable GameActions game() {
        return new GameEventsImpl();
    }

}
