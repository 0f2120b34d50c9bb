/*
 * Turns a map of subscribed bell (notification) kinds into a comma-separated string of short
 * analytics codes. The shared INSTANCE's bellArrangement tests the map's keys against each
 * BellEvent's value and appends that constant's analyticsKey. VoteAction is a separate holder of
 * integer codes for like, dislike, favorite and unfavorite. BellEvent's constants carry setters,
 * and enum constants are shared across the process, so a setValue or setAnalyticsKey call changes
 * the matching and output of every later bellArrangement call.
 */
package app.analytics5;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class BellKeyFormatter {
    public static final BellKeyFormatter INSTANCE = new BellKeyFormatter();

    private BellKeyFormatter() {
    }

    /**
     * Only the map's keys are read, never its values. Output order comes from this fixed if-chain,
     * not from the map's iteration order: keys "News" and "Goal" give "g_g,e_n". Keys that match
     * no BellEvent value are ignored, so a non-empty map with none of them still yields "". Each
     * check reads getValue() at call time.
     */
    public final String bellArrangement(@NotNull Map<String, String> stringMap) {
        if (stringMap.isEmpty()) {
            return "";
        } else {
            // Each match appends its code plus a trailing comma, and the last comma is cut off at
            // the end.
            String analyticsResult = "";
            if (stringMap.containsKey(BellKeyFormatter.BellEvent.GOAL.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.GOAL.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.MISSED_PENALTY.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.MISSED_PENALTY.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.START_TIME.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.START_TIME.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.END_TIME.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.END_TIME.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.HALF_TIME.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.HALF_TIME.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.YELLOW_CARD.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.YELLOW_CARD.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.SUBSTITUTION.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.SUBSTITUTION.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.ASSIST.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.ASSIST.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.NEWS.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.NEWS.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.TOP_NEWS.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.TOP_NEWS.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.LINEUP.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.LINEUP.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.TRANSFER.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.TRANSFER.getAnalyticsKey() + ",";
            }

            if (stringMap.containsKey(BellKeyFormatter.BellEvent.RATING.getValue())) {
                analyticsResult = analyticsResult + BellKeyFormatter.BellEvent.RATING.getAnalyticsKey() + ",";
            }

            // A zero length means no key matched, so there is no comma to strip and substring(0,
            // -1) is never reached.
            if (analyticsResult.length() == 0) {
                return "";
            } else {
                // Drops the single trailing comma, e.g. "g_g,e_n," becomes "g_g,e_n".
                return analyticsResult.substring(0, analyticsResult.length() - 1);
            }
        }
    }

    /**
     * Singleton holding vote codes: getLIKE() returns 1 and getDESLIKE() returns 0, matching
     * FAVORITE_ACTION 1 and UNFAVORITE_ACTION 0.
     */
    public static final class VoteAction {
        private static int likeValue;
        private static final int deslikeValue;
        public static final BellKeyFormatter.VoteAction INSTANCE;
        public static final int FAVORITE_ACTION = 1;
        public static final int UNFAVORITE_ACTION = 0;

        public final int getLIKE() {
            return likeValue;
        }

        public final int getDESLIKE() {
            return deslikeValue;
        }

        private VoteAction() {
        }

        static {
            // The static initializer sets both codes before INSTANCE is built. likeValue is not
            // final and is written to 1 again afterwards.
            deslikeValue = 0;
            likeValue = 1;
            VoteAction instance = new VoteAction();
            INSTANCE = instance;
            likeValue = 1;
        }
    }

    /**
     * Each constant pairs the key expected in the incoming map (value) with the short code written
     * to analytics (analyticsKey). bellArrangement tests them in the same order they are declared
     * here.
     */
    public static enum BellEvent {
        GOAL("Goal", "g_g"),
        MISSED_PENALTY("MissedPenalty", "g_mp"),
        START_TIME("StartTime", "g_ts"),
        END_TIME("EndTime", "g_te"),
        HALF_TIME("HalfTime", "g_th"),
        YELLOW_CARD("YellowCard", "g_csy"),
        SUBSTITUTION("Substitution", "g_sub"),
        ASSIST("Assist", "g_ast"),
        NEWS("News", "e_n"),
        TOP_NEWS("TopNews", "e_tn"),
        LINEUP("Lineup", "e_lu"),
        TRANSFER("Transfer", "e_tx"),
        RATING("Rating", "e_rt");

        /**
         * Compared against the map keys in bellArrangement.
         */
        @NotNull
        private String value;
        @NotNull
        private String analyticsKey;

        public final String getAnalyticsKey() {
            return this.analyticsKey;
        }

        /**
         * Mutates a shared enum constant, so the new code appears in all later bellArrangement
         * results.
         */
        public final void setAnalyticsKey(String analyticsKey) {
            this.analyticsKey = analyticsKey;
        }

        public final String getValue() {
            return this.value;
        }

        public final void setValue(String value) {
            this.value = value;
        }

        private BellEvent(String value, String analyticsKey) {
            this.value = value;
            this.analyticsKey = analyticsKey;
        }
    }
}
