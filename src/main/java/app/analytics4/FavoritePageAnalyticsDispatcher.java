/*
 * Fans out favorite-page user events to every registered FavoriteTabListener, so one listener
 * reference handed to the page can reach several analytics implementations at once.
 * Implementations are registered with addImplementation and kept in a single list that every event
 * method walks in insertion order. Each override forwards its call, and its String argument where
 * it has one, unchanged to each listener in turn. With no listeners registered, every event is a
 * no-op.
 */
package app.analytics4;

import java.util.ArrayList;
import app.listeners2.FavoriteTabListener;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritePageAnalyticsDispatcher implements FavoriteTabListener {
    /**
     * Registration order is delivery order. ArrayList is not synchronized, and adding a listener
     * from inside a dispatch makes the for-each loop's iterator throw
     * ConcurrentModificationException on its next step.
     */
    private final ArrayList<FavoriteTabListener> listeners = new ArrayList<>();

    /**
     * Duplicates are not filtered, so registering the same listener twice makes it receive every
     * event twice. Nothing in this class removes a listener, so each one stays for the
     * dispatcher's lifetime.
     */
    public final void addImplementation(FavoriteTabListener homePageFavoriteTabAnalytics) {
        // Null is rejected here with an exception rather than surfacing later as a
        // NullPointerException partway through a dispatch loop.
        Intrinsics.checkParameterIsNotNull(homePageFavoriteTabAnalytics, "homePageFavoriteTabAnalytics");
        this.listeners.add(homePageFavoriteTabAnalytics);
    }

    /**
     * The header add-button events come one per tab (League, Team, Player, Match) and carry no
     * data, so listeners learn only which tab's button was pressed.
     */
    @Override
    public void FavoritePageSelectHeaderAddButttonInLeague() {
        // If a listener throws, the exception leaves the loop and the listeners after it in the
        // list miss this event; this holds for every method below.
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderAddButttonInLeague();
        }
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInTeam() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderAddButttonInTeam();
        }
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInPlayer() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderAddButttonInPlayer();
        }
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInMatch() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderAddButttonInMatch();
        }
    }

    /**
     * Every event method follows the same pattern. If FavoriteTabListener gains a default method,
     * this class still compiles without overriding it, and that event would then not reach the
     * registered listeners, so a matching forwarding override is needed here for each new event.
     */
    @Override
    public void FavoritePageSelectEmptyButttonInLeague() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectEmptyButttonInLeague();
        }
    }

    @Override
    public void FavoritePageSelectEmptyButttonInTeam() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectEmptyButttonInTeam();
        }
    }

    @Override
    public void FavoritePageSelectEmptyButttonInPlayer() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectEmptyButttonInPlayer();
        }
    }

    @Override
    public void FavoritePageSelectEmptyButttonInMatch() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectEmptyButttonInMatch();
        }
    }

    /**
     * Edit start and edit done are separate events per tab. The dispatcher neither pairs them nor
     * tracks whether an edit is in progress; it forwards each call as it arrives.
     */
    @Override
    public void FavoritePageSelectHeaderEditStartButttonInLeague() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderEditStartButttonInLeague();
        }
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInTeam() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderEditStartButttonInTeam();
        }
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInPlayer() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderEditStartButttonInPlayer();
        }
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInMatch() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderEditStartButttonInMatch();
        }
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInLeague() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderEditDoneButttonInLeague();
        }
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInTeam() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderEditDoneButttonInTeam();
        }
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInPlayer() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderEditDoneButttonInPlayer();
        }
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInMatch() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectHeaderEditDoneButttonInMatch();
        }
    }

    /**
     * str is forwarded without a null check, so a null value reaches each listener as is. What it
     * identifies is decided by the caller, not here.
     */
    @Override
    public void FavoritePageSelectItemInLeagueTab(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectItemInLeagueTab(str);
        }
    }

    @Override
    public void FavoritePageSelectItemNotificationInLeagueTab(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectItemNotificationInLeagueTab(str);
        }
    }

    @Override
    public void FavoritePageSelectItemInPlayerTab(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectItemInPlayerTab(str);
        }
    }

    @Override
    public void FavoritePageSelectItemNotificationInPlayerTab(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectItemNotificationInPlayerTab(str);
        }
    }

    @Override
    public void FavoritePageSelectItemInTeamTab(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectItemInTeamTab(str);
        }
    }

    @Override
    public void FavoritePageSelectItemNotificationInTeamTab(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectItemNotificationInTeamTab(str);
        }
    }

    @Override
    public void FavoritePageSelectItemInMatchTab(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectItemInMatchTab(str);
        }
    }

    @Override
    public void FavoritePageSelectItemNotificationInMatchTab(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoritePageSelectItemNotificationInMatchTab(str);
        }
    }

    /**
     * The content events carry a single String and follow the same rule: no validation, and one
     * call per registered listener in list order.
     */
    @Override
    public void FavoriteContentSelectedTopPlayerInLeague(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteContentSelectedTopPlayerInLeague(str);
        }
    }

    @Override
    public void FavoriteContentSelectTeamInLeague(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteContentSelectTeamInLeague(str);
        }
    }

    @Override
    public void FavoriteContentSelectedTopAssistInLeague(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteContentSelectedTopAssistInLeague(str);
        }
    }

    @Override
    public void FavoriteContentSelectTeamInPlayer(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteContentSelectTeamInPlayer(str);
        }
    }

    @Override
    public void FavoriteContentSelectLatestMatchInTeam(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteContentSelectLatestMatchInTeam(str);
        }
    }

    @Override
    public void FavoriteContentSelectUpcomingMatchInTeam(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteContentSelectUpcomingMatchInTeam(str);
        }
    }

    @Override
    public void FavoriteContentSelectLiveMatchInTeam(String str) {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteContentSelectLiveMatchInTeam(str);
        }
    }

    /**
     * Undo-delete and delete are independent events. Because no state is kept between calls, an
     * undo is forwarded even if no delete was dispatched before it.
     */
    @Override
    public void FavoriteItemUndoDeleteInMatch() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteItemUndoDeleteInMatch();
        }
    }

    @Override
    public void FavoriteItemUndoDeleteInPlayer() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteItemUndoDeleteInPlayer();
        }
    }

    @Override
    public void FavoriteItemUndoDeleteInTeam() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteItemUndoDeleteInTeam();
        }
    }

    @Override
    public void FavoriteItemUndoDeleteInLeague() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteItemUndoDeleteInLeague();
        }
    }

    /**
     * Delete events take no argument, so listeners learn only the tab where a deletion happened,
     * not which item was deleted.
     */
    @Override
    public void FavoriteItemDeleteInMatch() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteItemDeleteInMatch();
        }
    }

    @Override
    public void FavoriteItemDeleteInPlayer() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteItemDeleteInPlayer();
        }
    }

    @Override
    public void FavoriteItemDeleteInTeam() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteItemDeleteInTeam();
        }
    }

    @Override
    public void FavoriteItemDeleteInLeague() {
        for (FavoriteTabListener listener : this.listeners) {
            listener.FavoriteItemDeleteInLeague();
        }
    }
}
