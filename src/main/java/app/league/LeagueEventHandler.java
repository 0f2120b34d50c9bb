/*
 * Sends each league-detail analytics event at most once until reset. It keeps a seen flag (0 or 1)
 * for each tracked tab screen class, for the match sub-tabs 0 to 2 and for the news sub-tabs 0 to
 * 2. The companion EventRaiser finds the handler owned by a LeagueDetailController and forwards a
 * selection to handle, handleMatchList or handleNewsList. Each of these returns early when the key
 * is untracked or already flagged; otherwise it fires the matching analytics call and sets the
 * flag to 1. reset puts every flag back to 0, so each event can fire again.
 */
package app.league;

import app.league.detail.LeagueDetailMatchesTabs;
import app.league2.AboutLeague;
import app.league2.SeasonSummary;
import app.league2.StatCategory;
import app.league2.TeamStandings;
import app.leaguenews.LeagueDetail;
import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ranking.RankData;

import java.util.HashMap;
import java.util.Map;

public final class LeagueEventHandler {
    /**
     * Static entry point; the null argument only selects the public constructor.
     */
    public static final EventRaiser Companion = new EventRaiser(null);
    /**
     * Only the seven classes registered in the constructor are tracked; handle ignores any other
     * type because get returns null for it.
     */
    private Map<Class<?>, Integer> tabSeenByClass = new HashMap<>();
    /**
     * Keyed by sub-tab index; only 0, 1 and 2 have entries, so any other index is ignored.
     */
    private Map<Integer, Integer> matchTabSeen;
    private Map<Integer, Integer> newsTabSeen;

    public LeagueEventHandler() {
        super();
        tabSeenByClass.put(AboutLeague.class, 0);
        tabSeenByClass.put(StatCategory.class, 0);
        tabSeenByClass.put(TeamStandings.class, 0);
        tabSeenByClass.put(LeagueDetailMatchesTabs.class, 0);
        tabSeenByClass.put(LeagueDetail.class, 0);
        tabSeenByClass.put(RankData.class, 0);
        tabSeenByClass.put(SeasonSummary.class, 0);
        matchTabSeen = new HashMap<>();
        matchTabSeen.put(0, 0);
        matchTabSeen.put(1, 0);
        matchTabSeen.put(2, 0);
        newsTabSeen = new HashMap<>();
        newsTabSeen.put(0, 0);
        newsTabSeen.put(1, 0);
        newsTabSeen.put(2, 0);
    }

    /**
     * Requires a non-null type; a null id or title makes the call a no-op that leaves every flag
     * as it is.
     */
    public final void handle(String id, String title, Class<?> type) {
        Integer tabSeen;
        Intrinsics.checkParameterIsNotNull(type, "type");
        if (id != null && title != null) {
            if (tabSeenByClass != null) {
                // A missing entry means the type is not a tracked tab, so nothing is reported.
                tabSeen = (tabSeenByClass.get(type));
                if (tabSeen == null) {
                    return;
                }
                if (tabSeenByClass != null) {
                    tabSeen = (tabSeenByClass.get(type));
                }
                if (tabSeen == null) {
                    Intrinsics.throwNpe();
                }
                // A flag of 1 means this tab already reported since construction or the last
                // reset, so the event is suppressed.
                if (tabSeen >= 1) {
                    return;
                }
                // Class keys are compared exactly; a subclass of a tracked type has no map entry
                // and was already ignored above.
                if (Intrinsics.areEqual(type, AboutLeague.class)) {
                    log("aboutController", id, title);
                    App.environment().analytics().league().leagueAboutTab().aboutTabSelected(id, title);
                    if (tabSeenByClass != null) {
                        // The flag is set after the analytics call, so if that call throws the
                        // flag stays at 0 and the next selection reports again.
                        tabSeen = tabSeenByClass.put(type, 1);
                    }
                    return;
                }
                if (Intrinsics.areEqual(type, StatCategory.class)) {
                    log("playerStatController", id, title);
                    App.environment().analytics().league().leaguePlayerStatisticsTab().playerStatTabSelected(id, title);
                    if (tabSeenByClass != null) {
                        tabSeen = tabSeenByClass.put(type, 1);
                    }
                    return;
                }
                if (Intrinsics.areEqual(type, LeagueDetailMatchesTabs.class)) {
                    log("matchController", id, title);
                    App.environment().analytics().league().leagueMatchesTab().matchTabSelected(id, title);
                    if (tabSeenByClass != null) {
                        tabSeen = tabSeenByClass.put(type, 1);
                    }
                    return;
                }
                if (Intrinsics.areEqual(type, TeamStandings.class)) {
                    log("teamController", id, title);
                    App.environment().analytics().league().leagueTeamsTab().teamTabSelected(id, title);
                    if (tabSeenByClass != null) {
                        tabSeen = tabSeenByClass.put(type, 1);
                    }
                    return;
                }
                if (Intrinsics.areEqual(type, LeagueDetail.class)) {
                    log("newsController", id, title);
                    App.environment().analytics().league().leagueNewsTab().newsSelected(id, title);
                    if (tabSeenByClass != null) {
                        tabSeen = tabSeenByClass.put(type, 1);
                    }
                    return;
                }
                if (Intrinsics.areEqual(type, RankData.class)) {
                    log("rankingData", id, title);
                    App.environment().analytics().league().leagueStandingMatchTab().standingTabSelected(id, title);
                    if (tabSeenByClass != null) {
                        tabSeen = tabSeenByClass.put(type, 1);
                    }
                    return;
                }
                if (Intrinsics.areEqual(type, SeasonSummary.class)) {
                    log("leagueHistory", id, title);
                    App.environment().analytics().league().leagueHistoryTab().leagueHistorySelected(id, title);
                    if (tabSeenByClass != null) {
                        tabSeen = tabSeenByClass.put(type, 1);
                    }
                }
            }
        }
    }

    /**
     * Example: on a fresh handler, handleMatchList(1) fires tabSelectedInMatchTab(1) and sets the
     * flag; a second call returns at the flag check; handleMatchList(5) returns at once because
     * index 5 has no entry.
     */
    public final void handleMatchList(int tab) {
        Integer tabSeen;
        if (matchTabSeen != null) {
            tabSeen = (matchTabSeen.get(tab));
            if (tabSeen == null) {
                return;
            }
            if (matchTabSeen != null) {
                tabSeen = (matchTabSeen.get(tab));
            }
            if (tabSeen == null) {
                Intrinsics.throwNpe();
            }
            if (tabSeen >= 1) {
                return;
            }
            log("matchTab--->" + tab);
            App.environment().analytics().league().leagueMatchesTab().tabSelectedInMatchTab(tab);
            if (matchTabSeen != null) {
                tabSeen = matchTabSeen.put(tab, 1);
            }
        }
    }

    /**
     * Same once-per-tab rule as handleMatchList, applied to the news sub-tabs and reported through
     * the news tab's analytics.
     */
    public final void handleNewsList(int tab) {
        Integer tabSeen;
        if (newsTabSeen != null) {
            tabSeen = (newsTabSeen.get(tab));
            if (tabSeen == null) {
                return;
            }
            if (newsTabSeen != null) {
                tabSeen = (newsTabSeen.get(tab));
            }
            if (tabSeen == null) {
                Intrinsics.throwNpe();
            }
            if (tabSeen >= 1) {
                return;
            }
            log("newsTab--->" + tab);
            App.environment().analytics().league().leagueNewsTab().newsTabSelected(tab);
            if (newsTabSeen != null) {
                tabSeen = newsTabSeen.put(tab, 1);
            }
        }
    }

    /**
     * Clears every flag in all three maps without removing keys, so the tracked classes and
     * indexes stay as the constructor set them up.
     */
    public final void reset() {
        int key;
        if (tabSeenByClass != null) {
            if (tabSeenByClass != null) {
                for (Class<?> tabClass : tabSeenByClass.keySet()) {
                    if (tabSeenByClass != null) {
                        // Replacing the value of an existing key is not a structural change to a
                        // HashMap, so updating it during keySet iteration does not throw
                        // ConcurrentModificationException.
                        tabSeenByClass.put(tabClass, 0);
                    } else {
                        Intrinsics.throwNpe();
                    }
                }
            } else {
                Intrinsics.throwNpe();
            }
        }
        if (newsTabSeen != null) {
            if (newsTabSeen != null) {
                for (Integer newsTab : newsTabSeen.keySet()) {
                    key = newsTab.intValue();
                    if (newsTabSeen != null) {
                        newsTabSeen.put(key, 0);
                    } else {
                        Intrinsics.throwNpe();
                    }
                }
            } else {
                Intrinsics.throwNpe();
            }
        }
        if (matchTabSeen != null) {
            if (matchTabSeen != null) {
                for (Integer matchTab : matchTabSeen.keySet()) {
                    key = matchTab.intValue();
                    if (matchTabSeen != null) {
                        matchTabSeen.put(key, 0);
                    } else {
                        Intrinsics.throwNpe();
                    }
                }
                return;
            }
            Intrinsics.throwNpe();
        }
    }

    /**
     * Throws for a null argument and has no other effect.
     */
    public final void log(String className) {
        Intrinsics.checkParameterIsNotNull(className, "className");
    }

    /**
     * Throws if className, id or title is null; handle calls it only after checking that id and
     * title are non-null.
     */
    public final void log(String className, String id, String title) {
        Intrinsics.checkParameterIsNotNull(className, "className");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(title, "title");
    }

    public static final class EventRaiser {
        private EventRaiser() {
            super();
        }

        public EventRaiser(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing unless the controller is a LeagueDetailController that returns a handler;
         * type must still be non-null even when the call ends up doing nothing.
         */
        public final void raise(Controller controller, String id, String title, Class<?> type) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            if (controller != null && (controller instanceof LeagueDetailController)) {
                LeagueEventHandler it = ((LeagueDetailController) controller).getLeagueEventHandler();
                if (it != null) {
                    it.handle(id, title, type);
                }
            }
        }

        /**
         * Forwards a match sub-tab index, under the same controller check as raise.
         */
        public final void raiseMatchTabSelected(Controller controller, int tab) {
            if (controller != null && (controller instanceof LeagueDetailController)) {
                LeagueEventHandler it = ((LeagueDetailController) controller).getLeagueEventHandler();
                if (it != null) {
                    it.handleMatchList(tab);
                }
            }
        }

        /**
         * News sub-tab counterpart of raiseMatchTabSelected, with the same controller check.
         */
        public final void raiseNewsTabSelected(Controller controller, int tab) {
            if (controller != null && (controller instanceof LeagueDetailController)) {
                LeagueEventHandler it = ((LeagueDetailController) controller).getLeagueEventHandler();
                if (it != null) {
                    it.handleNewsList(tab);
                }
            }
        }
    }
}
