/*
 * Sends analytics events for team-page tab selections, holding per-key counters in three maps: tab
 * content classes, and match and news sub-tab indexes 0 to 2, all seeded to 0 in the constructor.
 * A call reports only when its key is already present with a count below 1, then sets that count
 * to 1, and keys never seeded are ignored. reset sets every counter back to 0. The static
 * Companion takes a Controller and, when it is a TeamDetailController, forwards the event to the
 * handler that controller returns.
 */
package app.team2;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;

import app.match.diff.TeamMatches;
import app.match3.TeamOverview;
import app.leaguenews.LeagueDetail;
import app.player.diff.TeamDetailPlayer;
import app.teamtrophies.SmTeamTrophy;
import ranking.RankData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TeamEventHandler {

    /**
     * Holds no counters itself; every event goes to the handler returned by the
     * TeamDetailController passed in.
     */
    public static final TeamEventDispatcher Companion = new TeamEventDispatcher((DefaultConstructorMarker) null);
    // Each selection is reported to analytics only once until reset() clears the counters.
    private Map<Class<?>, Integer> tabSelectedByType = (Map) (new HashMap());
    /**
     * Counters for match sub-tab indexes, created in the constructor with keys 0, 1 and 2;
     * handleMatchList ignores any other index.
     */
    private Map<Integer, Integer> selectedMatchTabs;
    /**
     * Counters for news sub-tab indexes, with the same keys 0, 1 and 2 and the same rule in
     * handleNewsList.
     */
    private Map<Integer, Integer> selectedNewsTabs;

    /**
     * Nothing happens when teamId or teamName is null, when type is not a seeded key, for example
     * TeamInfo, or when its count is already 1; a null type throws from the parameter check.
     */
    public final void handle( String teamId, String teamName, Class<?> type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        if ((teamId != null) && ( teamName != null)) {
            Map selections = this.tabSelectedByType;
            if (selections == null) {
                return;
            }

            Integer count;
            // Only the seven classes put in by the constructor get past this check.
            if (((selections != null) ? (Integer) selections.get(type) : null) == null) {
                return;
            }

            selections = this.tabSelectedByType;
            if (selections != null) {
                count = (Integer) selections.get(type);
            } else {
                count = null;
            }

            if (count == null) {
                Intrinsics.throwNpe();
            }

            // A count of 1 means this type was already reported since construction or the last
            // reset.
            if (count.intValue() >= 1) {
                return;
            }

            // Each branch sends that tab's own analytics event and marks the type as reported; the
            // seven branches match the seven seeded classes one to one.
            if (Intrinsics.areEqual(type, TeamOverview.class)) {
                this.log("overView", teamId, teamName);
                App.environment().analytics().team().teamOverViewTab().overViewTabSelected(teamId, teamName);
                selections = this.tabSelectedByType;
                if (selections != null) {
                    selections.put(type, 1);
                }
            } else if (Intrinsics.areEqual(type, RankData.class)) {
                this.log("rankData", teamId, teamName);
                App.environment().analytics().team().teamStandingTab().standingsTabSelected(teamId, teamName);
                selections = this.tabSelectedByType;
                if (selections != null) {
                    selections.put(type, 1);
                }
            } else if (Intrinsics.areEqual(type, TeamMatches.class)) {
                this.log("matches", teamId, teamName);
                App.environment().analytics().team().teamMatchesTab().matchesTabSelected(teamId, teamName);
                selections = this.tabSelectedByType;
                if (selections != null) {
                    selections.put(type, 1);
                }
            } else if (Intrinsics.areEqual(type, TeamDetailPlayer.class)) {
                this.log("player", teamId, teamName);
                App.environment().analytics().team().teamSquadTab().squadTabSelected(teamId, teamName);
                selections = this.tabSelectedByType;
                if (selections != null) {
                    selections.put(type, 1);
                }
            } else if (Intrinsics.areEqual(type, LeagueDetail.class)) {
                this.log("news", teamId, teamName);
                App.environment().analytics().team().teamNewsTab().newsSelected(teamId, teamName);
                selections = this.tabSelectedByType;
                if (selections != null) {
                    selections.put(type, 1);
                }
            } else if (Intrinsics.areEqual(type, TransferSummary.class)) {
                this.log("transfer", teamId, teamName);
                App.environment().analytics().team().teamTransferTab().transferTabSelected(teamId, teamName);
                selections = this.tabSelectedByType;
                if (selections != null) {
                    selections.put(type, 1);
                }
            } else if (Intrinsics.areEqual(type, SmTeamTrophy.class)) {
                this.log("trophy", teamId, teamName);
                App.environment().analytics().team().teamTrophiesTab().trophiesTabSelected(teamId, teamName);
                selections = this.tabSelectedByType;
                if (selections != null) {
                    selections.put(type, 1);
                }
            }

        }
    }

    /**
     * Example: handleMatchList(1) sends teamMatchTabSelect(1) and stores 1; a second call with 1
     * does nothing until reset, and handleMatchList(3) does nothing because 3 was never seeded.
     */
    public final void handleMatchList( int contentType) {
        Map selections = this.selectedMatchTabs;
        if (selections == null) {
            return;
        }

        Integer count;
        if (((selections != null) ? (Integer) selections.get(contentType) : null) == null) {
            return;
        }

        selections = this.selectedMatchTabs;
        if (selections != null) {
            count = (Integer) selections.get(contentType);
        } else {
            count = null;
        }

        if (count == null) {
            Intrinsics.throwNpe();
        }

        if (count.intValue() >= 1) {
            return;
        }

        this.log("matchTab--->" + contentType);
        App.environment().analytics().team().teamMatchesTab().teamMatchTabSelect(contentType);
        selections = this.selectedMatchTabs;
        if (selections != null) {
            selections.put(contentType, 1);
        }

    }

    /**
     * Follows handleMatchList for news sub-tabs, sending teamNewsTabSelect with the index.
     */
    public final void handleNewsList(int contentType) {
        Map selections = this.selectedNewsTabs;
        if (selections == null) {
            return;
        }

        Integer count;
        if (((selections != null) ? (Integer) selections.get(contentType) : null) == null) {
            return;
        }

        selections = this.selectedNewsTabs;
        if (selections != null) {
            count = (Integer) selections.get(contentType);
        } else {
            count = null;
        }

        if (count == null) {
            Intrinsics.throwNpe();
        }

        if (count.intValue() >= 1) {
            return;
        }

        this.log("newsTab--->" + contentType);
        App.environment().analytics().team().teamNewsTab().teamNewsTabSelect(contentType);
        selections = this.selectedNewsTabs;
        if (selections != null) {
            selections.put(contentType, 1);
        }

    }





    /**
     * Writes 0 over every existing counter in all three maps and keeps the keys, so each seeded
     * class and index can be reported again; no key is added or removed.
     */
    public final void reset() {
        Map selections = this.tabSelectedByType;
        Integer valueToSet;
        if (selections != null) {
            if (selections == null) {
                Intrinsics.throwNpe();
            }

            Iterator typeIterator = selections.keySet().iterator();

            while (typeIterator.hasNext()) {
                Class key = (Class) typeIterator.next();
                Map target = this.tabSelectedByType;
                if (target == null) {
                    Intrinsics.throwNpe();
                }

                valueToSet = 0;
                // Overwriting an existing key is not a structural change to a HashMap, so this put
                // is allowed during the keySet iteration; putting a new key here would make the
                // iterator throw ConcurrentModificationException.
                target.put(key, valueToSet);
            }
        }

        selections = this.selectedNewsTabs;
        if (selections != null) {
            if (selections == null) {
                Intrinsics.throwNpe();
            }

            Iterator newsIterator = selections.keySet().iterator();

            while (newsIterator.hasNext()) {
                int key = ((Number) newsIterator.next()).intValue();
                Map target = this.selectedNewsTabs;
                if (target == null) {
                    Intrinsics.throwNpe();
                }

                valueToSet = 0;
                target.put(key, valueToSet);
            }
        }

        selections = this.selectedMatchTabs;
        if (selections != null) {
            if (selections == null) {
                Intrinsics.throwNpe();
            }

            Iterator matchIterator = selections.keySet().iterator();

            while (matchIterator.hasNext()) {
                int key = ((Number) matchIterator.next()).intValue();
                Map target = this.selectedMatchTabs;
                if (target == null) {
                    Intrinsics.throwNpe();
                }

                valueToSet = 0;
                target.put(key, valueToSet);
            }
        }

    }

    /**
     * Checks only that className is non-null.
     */
    public final void log( String className) {
        Intrinsics.checkParameterIsNotNull(className, "className");
    }

    public final void log( String className, String id, String title) {
        Intrinsics.checkParameterIsNotNull(className, "className");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(title, "title");
    }

    /**
     * Runs after the field initializer, so tabSelectedByType already exists; it seeds the seven
     * tab content classes, then creates the match and news maps with indexes 0 to 2, all at 0, and
     * these keys fix what the handlers can report.
     */
    public TeamEventHandler() {
        Map selections = this.tabSelectedByType;
        Integer valueToSet;
        if (selections != null) {
            valueToSet = 0;
            selections.put(TeamOverview.class, valueToSet);
        }

        selections = this.tabSelectedByType;
        if (selections != null) {
            valueToSet = 0;
            selections.put(RankData.class, valueToSet);
        }

        selections = this.tabSelectedByType;
        if (selections != null) {
            valueToSet = 0;
            selections.put(TeamMatches.class, valueToSet);
        }

        selections = this.tabSelectedByType;
        if (selections != null) {
            valueToSet = 0;
            selections.put(TeamDetailPlayer.class, valueToSet);
        }

        selections = this.tabSelectedByType;
        if (selections != null) {
            valueToSet = 0;
            selections.put(LeagueDetail.class, valueToSet);
        }

        selections = this.tabSelectedByType;
        if (selections != null) {
            valueToSet = 0;
            selections.put(TransferSummary.class, valueToSet);
        }

        selections = this.tabSelectedByType;
        if (selections != null) {
            valueToSet = 0;
            selections.put(SmTeamTrophy.class, valueToSet);
        }

        Object newMap = new HashMap();
        this.selectedMatchTabs = (Map) newMap;
        selections = this.selectedMatchTabs;
        if (selections != null) {
            valueToSet = 0;
            selections.put(0, valueToSet);
        }

        selections = this.selectedMatchTabs;
        if (selections != null) {
            valueToSet = 0;
            selections.put(1, valueToSet);
        }

        selections = this.selectedMatchTabs;
        if (selections != null) {
            valueToSet = 0;
            selections.put(2, valueToSet);
        }

        newMap = new HashMap();
        this.selectedNewsTabs = (Map) newMap;
        selections = this.selectedNewsTabs;
        if (selections != null) {
            valueToSet = 0;
            selections.put(0, valueToSet);
        }

        selections = this.selectedNewsTabs;
        if (selections != null) {
            valueToSet = 0;
            selections.put(1, valueToSet);
        }

        selections = this.selectedNewsTabs;
        if (selections != null) {
            valueToSet = 0;
            selections.put(2, valueToSet);
        }

    }

    /**
     * Reached through the Companion field; the public constructor takes a DefaultConstructorMarker
     * and delegates to the private one.
     */
    public static final class TeamEventDispatcher {
        private TeamEventDispatcher() {
        }

        /**
         * A null controller, any controller that is not a TeamDetailController, or a null handler
         * makes this a no-op.
         */
        public final void raise( Controller controller,  String teamId,  String teamName,  Class<?> type) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            if (controller == null) {
                return;
            }

            if (!(controller instanceof TeamDetailController)) {
                return;
            }

            TeamEventHandler teamEventHandler = ((TeamDetailController)controller).getTeamEventHandler();
            if (teamEventHandler != null) {
                teamEventHandler.handle(teamId, teamName, type);
            }

        }

        /**
         * Same filtering as raise, then handleMatchList with the sub-tab index.
         */
        public final void raiseMatchTabSelected( Controller controller, int index) {
            if (controller == null) {
                return;
            }

            if (!(controller instanceof TeamDetailController)) {
                return;
            }

            TeamEventHandler teamEventHandler = ((TeamDetailController)controller).getTeamEventHandler();
            if (teamEventHandler != null) {
                teamEventHandler.handleMatchList(index);
            }

        }

        /**
         * Same filtering as raise, then handleNewsList with the sub-tab index.
         */
        public final void raiseNewsTabSelected( Controller controller, int index) {
            if (controller == null) {
                return;
            }

            if (!(controller instanceof TeamDetailController)) {
                return;
            }

            TeamEventHandler teamEventHandler = ((TeamDetailController)controller).getTeamEventHandler();
            if (teamEventHandler != null) {
                teamEventHandler.handleNewsList(index);
            }

        }

        public TeamEventDispatcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
