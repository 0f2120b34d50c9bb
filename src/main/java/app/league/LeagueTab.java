/*
 * Lists the league detail tabs, each with a lookup key, a string resource id for its title and a
 * deep-link key. NONE is a placeholder with empty keys and a title of -1. The companion maps a
 * lookup key back to a tab, and each tab also carries a mutable position set from outside.
 */
package app.league;

import com.lanravia.medal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum LeagueTab {

    ABOUT("about", R.string.mdl_st_common_about_league, "info"),
    PLAYERS("players", R.string.mdl_st_common_players, "players"),
    TEAM("teams", R.string.mdl_st_common_teams, "teams"),
    PLAYER_STAT("player_stat", R.string.mdl_st_common_phrase_player_stats, "players-stats"),
    MATCHES("matches", R.string.mdl_st_common_matches, "schedule"),
    NEWS("news", R.string.mdl_st_common_news, "news"),
    RANKING("ranking", R.string.mdl_st_common_standings, "ranking"),
    HISTORY("league_history", R.string.mdl_st_common_phrase_league_history, "history"),
    NONE("", -1, "");


    private final String key;
    private final int title;
    private final String deepLinkKey;
    /**
     * This field is not set by the constructor, so it is 0 until index(int) is called. Each enum
     * constant is a single instance, so any assignment is seen everywhere that tab is used.
     */
    private int index;

    LeagueTab(String key, int title, String deepLinkKey) {
        this.key = key;
        this.title = title;
        this.deepLinkKey = deepLinkKey;
    }

    public int title() {
        return title;
    }

    public String key() {
        return key;
    }

    public int index() {
        return index;
    }

    public void index(int index) {
        this.index = index;
    }

    public String deepLinkKey() {
        return deepLinkKey;
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns null when no tab matches the key (NONE is never returned).
        public LeagueTab getByKey(String key) {
            // A null key is rejected with an exception before any comparison is made.
            Intrinsics.checkParameterIsNotNull(key, "key");

            // Only the lookup key is compared, in declaration order, never the deep-link key. For
            // example, "league_history" returns HISTORY, but "info", which is ABOUT's deep-link
            // key, returns null.
            return Intrinsics.areEqual(key, ABOUT.key)  ? ABOUT
                   : Intrinsics.areEqual(key, PLAYERS.key)  ? PLAYERS
                   : Intrinsics.areEqual(key, TEAM.key) ? TEAM
                   : Intrinsics.areEqual(key, PLAYER_STAT.key) ? PLAYER_STAT
                   : Intrinsics.areEqual(key, MATCHES.key) ? MATCHES
                   : Intrinsics.areEqual(key, NEWS.key) ? NEWS
                   : Intrinsics.areEqual(key, RANKING.key) ? RANKING
                   : Intrinsics.areEqual(key, HISTORY.key) ? HISTORY
                   : null;
        }

        /**
         * The Kotlin marker argument is ignored, and this delegates to the private constructor. It
         * is used to build the static Companion instance below.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
   public static final Companion Companion= new Companion(null);


}
