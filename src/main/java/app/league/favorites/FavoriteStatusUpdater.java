/*
 * Refreshes subscription flags across lists of match groups by comparing each target's id with the
 * ids of a list of favorites. Three entry points cover three targets: each match's own
 * subscription, the home and away teams inside each match, and each group's league. Each flagged
 * object is rebuilt through its builder and the copy is written back with set, so the lists passed
 * in must accept set. The private helpers are reached through the single INSTANCE.
 */
package app.league.favorites;

import app.channels2.SubscribableItem;
import app.match.MatchGroup;
import app.model3.League;
import app.model3.Match;
import app.model3.MatchItem;
import app.model3.PlayerBasic;
import app.model3.TeamItem;
import app.sports.ChannelSubscription;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteStatusUpdater {

    public static final FavoriteStatusUpdater INSTANCE = new FavoriteStatusUpdater();

    private FavoriteStatusUpdater() {
    }

    /**
     * Static entry point that walks every group and flags its matches, skipping groups whose match
     * list is null. Both arguments must be non-null or the Kotlin check throws.
     */
    public static void updateMatchRowList(List<? extends SubscribableItem> favorableItems, List<MatchGroup> groups) {
        Intrinsics.checkParameterIsNotNull(favorableItems, "favorableItems");
        Intrinsics.checkParameterIsNotNull(groups, "groups");
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            List<MatchItem> matchGroup = ((MatchGroup) it.next()).matchList();
            if (matchGroup != null) {
                FavoriteStatusUpdater.INSTANCE.markMatchSubscriptions(matchGroup, favorableItems);
            }
        }
    }

    /**
     * For each match, sets a fresh ChannelSubscription that is true only if some favorite id
     * equals the match's own id, so stale flags are overwritten either way. Example: favorites
     * with ids a and b and a match with id b yield true; a match with id c yields false.
     */
    private void markMatchSubscriptions(List<MatchItem> matchGroup, List<? extends SubscribableItem> favorites) {
        int size = matchGroup.size();
        for (int i = 0; i < size; i++) {
            boolean isSubscribed = false;
            for (SubscribableItem favorite : favorites) {
                if (Intrinsics.areEqual(favorite.id(), matchGroup.get(i).smBasicMatch().id())) {
                    isSubscribed = true;
                    break;
                }
            }
            MatchItem matchItemClone = matchGroup.get(i).toBuilder().subscription(new ChannelSubscription(isSubscribed, null)).build();
            Intrinsics.checkExpressionValueIsNotNull(matchItemClone, "matchList[i].toBuilder()\u2026           null)).build()");
            matchGroup.set(i, matchItemClone);
        }
    }

    /**
     * Walks the groups the same way as updateMatchRowList but flags the home and away teams of
     * each match. Unlike the static entry points, it is an instance method reached through
     * INSTANCE.
     */
    public final void updateMatchTeamStatus(List<? extends SubscribableItem> favorableItems, List<? extends MatchGroup> matchGroups) {
        Intrinsics.checkParameterIsNotNull(favorableItems, "favorableItems");
        Intrinsics.checkParameterIsNotNull(matchGroups, "matchGroups");
        Iterator it = matchGroups.iterator();
        while (it.hasNext()) {
            List<MatchItem> matchGroup = ((MatchGroup) it.next()).matchList();
            if (matchGroup != null) {
                FavoriteStatusUpdater.INSTANCE.updateMatchTeams(matchGroup, favorableItems);
            }
        }
    }

    private void updateMatchTeams(List<MatchItem> matchList, List<? extends SubscribableItem> favorites) {
        int size = matchList.size();
        for (int i = 0; i < size; i++) {
            boolean hasHomeSubscription = false;
            for (SubscribableItem favorite : favorites) {
                String favoriteId = favorite.id();
                // The home team id is reached through nullable steps, so a match with no home team
                // or no team record compares against null instead of throwing.
                TeamItem homeTeam = matchList.get(i).smBasicMatch().homeTeam();
                PlayerBasic homeBasic = homeTeam != null ? homeTeam.team() : null;
                String homeTeamId = homeBasic != null ? homeBasic.id() : null;
                if (Intrinsics.areEqual(favoriteId, homeTeamId)) {
                    hasHomeSubscription = true;
                    break;
                }
            }
            // The item is written back before the away pass, because that pass reads
            // matchList.get(i) again and would otherwise drop the home flag.
            MatchItem matchItemClone = matchList.get(i).toBuilder().smBasicMatch(FavoriteStatusUpdater.INSTANCE.withHomeTeamSubscription(hasHomeSubscription, matchList.get(i).smBasicMatch())).build();
            Intrinsics.checkExpressionValueIsNotNull(matchItemClone, "matchList[i].toBuilder()\u2026())\n            ).build()");
            matchList.set(i, matchItemClone);
            boolean hasAwaySubscription = false;
            for (SubscribableItem favorite : favorites) {
                String favoriteId = favorite.id();
                TeamItem awayTeam = matchList.get(i).smBasicMatch().awayTeam();
                PlayerBasic awayBasic = awayTeam != null ? awayTeam.team() : null;
                String awayTeamId = awayBasic != null ? awayBasic.id() : null;
                if (Intrinsics.areEqual(favoriteId, awayTeamId)) {
                    hasAwaySubscription = true;
                    break;
                }
            }
            // Rebuilding from the already updated item keeps the home flag set above while adding
            // the away flag.
            MatchItem matchItemClone2 = matchList.get(i).toBuilder().smBasicMatch(FavoriteStatusUpdater.INSTANCE.withAwayTeamSubscription(hasAwaySubscription, matchList.get(i).smBasicMatch())).build();
            Intrinsics.checkExpressionValueIsNotNull(matchItemClone2, "matchList[i].toBuilder()\u2026())\n            ).build()");
            matchList.set(i, matchItemClone2);
        }
    }

    private Match withHomeTeamSubscription(boolean hasSubscription, Match smBasicMatch) {
        Match clone = smBasicMatch.toBuilder().homeTeam(FavoriteStatusUpdater.INSTANCE.withTeamSubscription(hasSubscription, smBasicMatch.homeTeam())).build();
        Intrinsics.checkExpressionValueIsNotNull(clone, "smBasicMatch.toBuilder()\u2026Team())\n        ).build()");
        return clone;
    }

    private Match withAwayTeamSubscription(boolean hasSubscription, Match smBasicMatch) {
        Match clone = smBasicMatch.toBuilder().awayTeam(FavoriteStatusUpdater.INSTANCE.withTeamSubscription(hasSubscription, smBasicMatch.awayTeam())).build();
        Intrinsics.checkExpressionValueIsNotNull(clone, "smBasicMatch.toBuilder()\u2026Team())\n        ).build()");
        return clone;
    }

    /**
     * Returns null when the team is absent, so a match without that team still has none after the
     * rebuild. Otherwise the team's inner record gets the new subscription.
     */
    private TeamItem withTeamSubscription(boolean hasSubscription, TeamItem team) {
        TeamItem.Builder builder;
        if (team == null || (builder = team.toBuilder()) == null) {
            return null;
        }
        TeamItem.Builder copy = builder.team(FavoriteStatusUpdater.INSTANCE.withGroupSubscription(hasSubscription, team.team()));
        if (copy != null) {
            return copy.build();
        }
        return null;
    }

    /**
     * Flags each group's league as subscribed when some favorite id equals the id of the inner
     * league record. It then replaces the group with a rebuilt copy that carries the updated
     * league.
     */
    public final void updateLeagueStatus(List<? extends SubscribableItem> favorableItems, List<MatchGroup> groups) {
        Intrinsics.checkParameterIsNotNull(favorableItems, "favorableItems");
        Intrinsics.checkParameterIsNotNull(groups, "groups");
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            boolean hasSubscription = false;
            for (SubscribableItem favorite : favorableItems) {
                if (Intrinsics.areEqual(favorite.id(), groups.get(i).league().league().id())) {
                    hasSubscription = true;
                    break;
                }
            }
            MatchGroup matchGroupClone = groups.get(i).toBuilder().league(FavoriteStatusUpdater.INSTANCE.withLeagueSubscription(hasSubscription, groups.get(i).league())).build();
            Intrinsics.checkExpressionValueIsNotNull(matchGroupClone, "groups[i].toBuilder().le\u2026ups[i].league())).build()");
            groups.set(i, matchGroupClone);
        }
    }

    /**
     * Mirrors withTeamSubscription for leagues: a null league yields null, and otherwise its inner
     * record is rebuilt with the subscription flag.
     */
    private League withLeagueSubscription(boolean hasSubscription, League leagueResponse) {
        League.LeagueBuilder builder;
        if (leagueResponse == null || (builder = leagueResponse.toBuilder()) == null) {
            return null;
        }
        League.LeagueBuilder copy = builder.league(FavoriteStatusUpdater.INSTANCE.withGroupSubscription(hasSubscription, leagueResponse.league()));
        if (copy != null) {
            return copy.build();
        }
        return null;
    }

    /**
     * Shared by teams and leagues, this returns a copy of the record carrying a
     * ChannelSubscription with the given flag and a null second argument. It returns null when the
     * record is null.
     */
    private PlayerBasic withGroupSubscription(boolean hasSubscription, PlayerBasic leagueBasic) {
        PlayerBasic.PlayerBasicBuilder builder;
        PlayerBasic playerBasic = null;
        if (!(leagueBasic == null || (builder = leagueBasic.toBuilder()) == null)) {
            PlayerBasic.PlayerBasicBuilder copy = builder.subscription(new ChannelSubscription(hasSubscription, null));
            if (copy != null) {
                playerBasic = copy.build();
            } else {
                playerBasic = null;
            }
        }
        return playerBasic;
    }
}
