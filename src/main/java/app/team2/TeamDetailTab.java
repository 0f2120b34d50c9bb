/*
 * Lists the team detail tabs, each with a lookup key, a title string resource and a deep-link key.
 * NONE has empty keys and a title of -1. Companion's getByKey maps a key back to a tab. index is
 * the only mutable field, and because enum constants are singletons, a value set through it is
 * seen by every user of that tab.
 */
package app.team2;

import com.lanravia.medal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TeamDetailTab {
    OVERVIEW("overview", R.string.mdl_st_common_overview, "overview"),
    INFO("info", R.string.mdl_st_common_info, "info"),
    NEWS("news", R.string.mdl_st_common_news, "news"),
    RANKING("ranking", R.string.mdl_st_common_standings, "ranking"),
    SCHEDULE("schedule", R.string.mdl_st_common_team_detail_matches, "schedule"),
    /**
     * The lookup key "players" differs from the deep-link key "squad", so getByKey("squad") finds
     * nothing.
     */
    SQUAD("players", R.string.mdl_st_common_players, "squad"),
    TRANSFER("transfer", R.string.mdl_st_common_transfer, "transfer"),
    TROPHIES("trophies", R.string.mdl_st_common_trophies, "trophies"),
    /**
     * Its title of -1 is not a resource id, and getByKey never returns this constant.
     */
    NONE("", -1, "")
    ;
    private final String key;
    private final int title;
    /**
     * Not final and defaults to 0 until index(int) sets it. It is held on the shared constant, not
     * per screen.
     */
    private int index;
    private final String deepLinkKey;

   TeamDetailTab(String key, int title, String deepLinkKey) {
        this.key = key;
        this.title = title;
        this.deepLinkKey = deepLinkKey;
    }

    public final int title() {
        return this.title;
    }

    public final String key() {
        return this.key;
    }

    public final int index() {
        return this.index;
    }

    public final void index(int index) {
        this.index = index;
    }

    public final String deepLinkKey() {
        return this.deepLinkKey;
    }

    public static final class TabLookup {
        /**
         * Compares the key against eight tabs in a fixed order and returns null, not NONE, when
         * none match. For example, "players" gives SQUAD and "squad" gives null.
         */
        public final TeamDetailTab getByKey(String key) {
            // The Kotlin intrinsic throws when key is null instead of returning a result.
            Intrinsics.checkParameterIsNotNull(key, "key");
            return Intrinsics.areEqual(key, TeamDetailTab.OVERVIEW.key) ?
                    TeamDetailTab.OVERVIEW :
                    (Intrinsics.areEqual(key, TeamDetailTab.INFO.key) ?
                            TeamDetailTab.INFO :
                            (Intrinsics.areEqual(key, TeamDetailTab.TRANSFER.key) ?
                                    TeamDetailTab.TRANSFER :
                                    (Intrinsics.areEqual(key, TeamDetailTab.TROPHIES.key) ?
                                            TeamDetailTab.TROPHIES :
                                            (Intrinsics.areEqual(key, TeamDetailTab.NEWS.key) ?
                                                    TeamDetailTab.NEWS :
                                                    (Intrinsics.areEqual(key, TeamDetailTab.RANKING.key) ?
                                                            TeamDetailTab.RANKING :
                                                            (Intrinsics.areEqual(key, TeamDetailTab.SCHEDULE.key) ?
                                                                    TeamDetailTab.SCHEDULE :
                                                                    (Intrinsics.areEqual(key, TeamDetailTab.SQUAD.key) ?
                                                                            TeamDetailTab.SQUAD :
                                                                            null)))))));
        }

        private TabLookup() {
        }

        public TabLookup(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The single lookup instance, created through the marker constructor because the no-argument
     * one is private.
     */
    public static final TeamDetailTab.TabLookup Companion = new TeamDetailTab.TabLookup((DefaultConstructorMarker)null);
}
