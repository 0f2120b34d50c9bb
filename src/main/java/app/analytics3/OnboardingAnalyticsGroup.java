/*
 * Broadcasts onboarding events to each GetStartedTracker registered via addImplementation, in the
 * order they were added. None of the event methods take arguments, so every tracker receives the
 * same bare call. An empty list makes each call a no-op.
 */
package app.analytics3;

import androidx.annotation.NonNull;

import app.analytics5.GetStartedTracker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingAnalyticsGroup implements GetStartedTracker {

    /**
     * Append-only, so a tracker registered twice is called twice per event.
     */
    private final ArrayList<GetStartedTracker> implementations = new ArrayList<GetStartedTracker>();

    public final void addImplementation(@NonNull GetStartedTracker getStartedTracker) {
        // A null tracker is rejected at registration, so the loops never dereference a null
        // element.
        Intrinsics.checkParameterIsNotNull(getStartedTracker, "transferAnalytics");
        implementations.add(getStartedTracker);
    }

    @Override
    public void getStarted() {
        // Trackers run one by one on the caller's thread. One that throws stops the loop, and the
        // rest miss the event.
        for (GetStartedTracker implementation : implementations) {
            implementation.getStarted();
        }
    }

    @Override
    public void getStartedClick() {
        for (GetStartedTracker implementation : implementations) {
            implementation.getStartedClick();
        }
    }

    @Override
    public void continueAsGuestClick() {
        for (GetStartedTracker implementation : implementations) {
            implementation.continueAsGuestClick();
        }
    }

    @Override
    public void signInButtonClick() {
        for (GetStartedTracker implementation : implementations) {
            implementation.signInButtonClick();
        }
    }

    @Override
    public void chooseLanguageClick() {
        for (GetStartedTracker implementation : implementations) {
            implementation.chooseLanguageClick();
        }
    }

    @Override
    public void quickSetupSkipClick() {
        for (GetStartedTracker implementation : implementations) {
            implementation.quickSetupSkipClick();
        }
    }

    @Override
    public void quickSetupDoneClick() {
        for (GetStartedTracker implementation : implementations) {
            implementation.quickSetupDoneClick();
        }
    }

    @Override
    public void quickSetupSearchClickInTeam() {
        // The team and player search clicks are separate events rather than one event with a
        // parameter.
        for (GetStartedTracker implementation : implementations) {
            implementation.quickSetupSearchClickInTeam();
        }
    }

    @Override
    public void quickSetupSearchClickInPlayer() {
        for (GetStartedTracker implementation : implementations) {
            implementation.quickSetupSearchClickInPlayer();
        }
    }

}
