/*
 * Turns five favorite counts into a five-letter code, one letter per favorite type, by finding the
 * inclusive range each count falls in. A static table, keyed by the FavoriteAction name string,
 * holds four ranges per type. Each type's ranges run from 0..0 up to a top range ending at
 * Integer.MAX_VALUE. tierFor does one lookup, and getProperty chains five of them in league, team,
 * player, match, news order and joins the letters.
 */
package app.userstate;

import analytics3.UserPropertiesManager;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class FavoriteTierResolver {
    /**
     * Only instance; the constructor is private and all data lives in the static table.
     */
    public static final FavoriteTierResolver INSTANCE = new FavoriteTierResolver();
    // Per favorite type: count ranges mapped to a one-letter tier code
    private static HashMap<String, HashMap<IntRange, String>> tierTables = MapsKt.hashMapOf(kotlin.TuplesKt.to(UserPropertiesManager.ActionTypes.FavoriteAction.FAVORITE_LEAGUES.toString(), MapsKt.hashMapOf(kotlin.TuplesKt.to(new IntRange(0, 0), "A"), kotlin.TuplesKt.to(new IntRange(1, 2), "B"), kotlin.TuplesKt.to(new IntRange(3, 5), "C"), kotlin.TuplesKt.to(new IntRange(6, Integer.MAX_VALUE), "D"))), kotlin.TuplesKt.to(UserPropertiesManager.ActionTypes.FavoriteAction.FAVORITE_TEAMS.toString(), MapsKt.hashMapOf(kotlin.TuplesKt.to(new IntRange(0, 0), "E"), kotlin.TuplesKt.to(new IntRange(1, 5), "F"), kotlin.TuplesKt.to(new IntRange(6, 15), "G"), kotlin.TuplesKt.to(new IntRange(16, Integer.MAX_VALUE), "H"))), kotlin.TuplesKt.to(UserPropertiesManager.ActionTypes.FavoriteAction.FAVORITE_PLAYERS.toString(), MapsKt.hashMapOf(kotlin.TuplesKt.to(new IntRange(0, 0), "I"), kotlin.TuplesKt.to(new IntRange(1, 5), "J"), kotlin.TuplesKt.to(new IntRange(6, 20), "K"), kotlin.TuplesKt.to(new IntRange(21, Integer.MAX_VALUE), "L"))), kotlin.TuplesKt.to(UserPropertiesManager.ActionTypes.FavoriteAction.FAVORITE_MATCHES.toString(), MapsKt.hashMapOf(kotlin.TuplesKt.to(new IntRange(0, 0), "M"), kotlin.TuplesKt.to(new IntRange(1, 10), "N"), kotlin.TuplesKt.to(new IntRange(11, 100), "O"), kotlin.TuplesKt.to(new IntRange(101, Integer.MAX_VALUE), "P"))), kotlin.TuplesKt.to(UserPropertiesManager.ActionTypes.FavoriteAction.FAVORITE_NEWS.toString(), MapsKt.hashMapOf(kotlin.TuplesKt.to(new IntRange(0, 0), "Q"), kotlin.TuplesKt.to(new IntRange(1, 20), "R"), kotlin.TuplesKt.to(new IntRange(21, 200), "S"), kotlin.TuplesKt.to(new IntRange(201, Integer.MAX_VALUE), "T"))));

    /**
     * Example: counts 0, 3, 25, 11, 201 give league "A", team "F", player "L", match "O" and news
     * "T", so the result is "AFLOT". Null is returned only when a type has no table entry, and the
     * remaining lookups are then skipped.
     */
    public final String getProperty(int leagueCount, int teamCount, int playerCount, int matchCount, int newsCount) {
        String matchTier;
        // The local names are shifted by one: teamResolvedCount holds the league tier,
        // playerResolvedCount the team tier, matchResolvedCount the player tier and matchTier the
        // match tier.
        String teamResolvedCount = tierFor(leagueCount, UserPropertiesManager.ActionTypes.FavoriteAction.FAVORITE_LEAGUES);
        if (teamResolvedCount != null) {
            String playerResolvedCount = tierFor(teamCount, UserPropertiesManager.ActionTypes.FavoriteAction.FAVORITE_TEAMS);
            if (playerResolvedCount != null) {
                String matchResolvedCount = tierFor(playerCount, UserPropertiesManager.ActionTypes.FavoriteAction.FAVORITE_PLAYERS);
                if (matchResolvedCount != null && (matchTier = tierFor(matchCount, UserPropertiesManager.ActionTypes.FavoriteAction.FAVORITE_MATCHES)) != null) {
                    String newsResolvedCount = tierFor(newsCount, UserPropertiesManager.ActionTypes.FavoriteAction.FAVORITE_NEWS);
                    if (newsResolvedCount != null) {
                        return teamResolvedCount + playerResolvedCount + matchResolvedCount + matchTier + newsResolvedCount;
                    } else {
                        return null;
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    private final String tierFor(int count, UserPropertiesManager.ActionTypes.FavoriteAction propertyGroup) {
        // A null here means no table exists for this type, and that null propagates out of
        // getProperty.
        HashMap<IntRange, String> ranges = tierTables.get(propertyGroup.toString());
        if (ranges != null) {
            // When no range contains the count, which with these tables only a negative count can
            // cause, the result stays "A".
            String result = "A";
            // Every range is scanned with no early exit; the ranges of one type do not overlap, so
            // at most one matches.
            Iterator<IntRange> iterator = ranges.keySet().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    IntRange item = iterator.next();
                    if (item.contains(count)) {
                        Map<IntRange, String> rangeMap = ranges;
                        Intrinsics.checkExpressionValueIsNotNull(item, "item");
                        // getValue throws on a missing key, but the key comes from this same map's
                        // key set, so it is present.
                        result = MapsKt.getValue(rangeMap, item);
                    }
                } else {
                    return result;
                }
            }
        } else {
            return null;
        }
    }

    private FavoriteTierResolver() {
    }
}
