/*
 * Lists the player detail tabs, each pairing an internal key, a string resource for its title and
 * a deep link key. NONE carries empty keys and -1 as its title. The index is the only mutable
 * field and stays 0 until index(int) sets it. Because enum constants are single shared instances,
 * a value set there is seen everywhere. TabLookup finds a tab from its key.
 */
package app.playerdetail;

import com.lanravia.medal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PlayerTab {
    ABOUT("about", R.string.mdl_st_common_about_player, "bio"),
    STAT("stat", R.string.mdl_st_common_stats, "stats"),
    TRANSFER("transfer", R.string.mdl_st_common_transfer, "transfer"),
    SCHEDULE("schedule", R.string.mdl_st_common_matches, "schedule"),
    NONE("", -1, "");

    private int index;
    
    private final String key;
    private final int title;
    private final String deepLinkKey;

    PlayerTab(String key, int title, String deepLinkKey) {
        this.key = key;
        this.title = title;
        this.deepLinkKey = deepLinkKey;
    }

    public final int title() {
        return title;
    }

    public final String key() {
        return key;
    }

    public final int index() {
        return index;
    }

    public final void index(int i) {
        index = i;
    }

    public final String deepLinkKey() {
        return deepLinkKey;
    }

    public static final class TabLookup {

        private TabLookup() {
        }

        public TabLookup(DefaultConstructorMarker marker) {
            this();
        }

        // Returns null for unknown keys, NONE is never matched.
        public final PlayerTab getByKey(String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            // Matching uses key, not deepLinkKey, so "stat" yields STAT while "stats" or "bio"
            // yields null.
            return Intrinsics.areEqual(key, PlayerTab.ABOUT.key) ? PlayerTab.ABOUT :
                    (Intrinsics.areEqual(key, PlayerTab.STAT.key) ? PlayerTab.STAT :
                            (Intrinsics.areEqual(key, PlayerTab.TRANSFER.key) ? PlayerTab.TRANSFER :
                                    (Intrinsics.areEqual(key, PlayerTab.SCHEDULE.key) ? PlayerTab.SCHEDULE : null)));

        }
    }

    public static final PlayerTab.TabLookup Companion = new PlayerTab.TabLookup(null);
}
