/*
 * Broadcasts parameterless engagement events to every CampaignTracker registered through
 * addImplementation, calling them in the order added. With none registered, each event does
 * nothing.
 */
package app.analytics3;

import androidx.annotation.NonNull;

import app.analytics5.CampaignTracker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EngagementAnalyticsGroup implements CampaignTracker {

    /**
     * Grows only through addImplementation and nothing removes entries, so a tracker added twice
     * hears each event twice.
     */
    private final ArrayList<CampaignTracker> implementations = new ArrayList<CampaignTracker>();

    @Override
    public void itemView() {
        // A tracker that throws stops the loop, so later trackers miss this event.
        for (final CampaignTracker implementation : implementations) {
            implementation.itemView();
        }
    }

    @Override
    public void inviteFriendSelectContent() {
        for (final CampaignTracker implementation : implementations) {
            implementation.inviteFriendSelectContent();
        }
    }

    @Override
    public void rateToAppSelectContent() {
        for (final CampaignTracker implementation : implementations) {
            implementation.rateToAppSelectContent();
        }
    }

    @Override
    public void questionOfDaySelectContent() {
        for (final CampaignTracker implementation : implementations) {
            implementation.questionOfDaySelectContent();
        }
    }

    @Override
    public void subscribe() {
        for (final CampaignTracker implementation : implementations) {
            implementation.subscribe();
        }
    }

    public final void addImplementation(@NonNull CampaignTracker messiShoeCampaignAnalytics) {
        // Null is refused here, which keeps every element of the list non-null for the loops
        // above.
        Intrinsics.checkParameterIsNotNull(messiShoeCampaignAnalytics, "messiShoeCampaignAnalytics");
        implementations.add(messiShoeCampaignAnalytics);
    }
}
