/*
 * Holds the immutable team entry behind TeamItem: a sort order, the required basic team data, and
 * an optional color, standings row and latest match. The constructor rejects a null team,
 * accessors expose the fields under their JSON names, and hashCode and toString cover all five
 * fields. TeamValueBuilder starts empty or from an existing TeamItem via toBuilder(), and build()
 * requires order and team before creating a TeamImpl.
 */
package app.model3;

import app.match.json.LatestMatch;

abstract class TeamValue extends TeamItem {

    private final double order;
    private final PlayerBasic team;
    private final String color;
    private final TeamRank rankTeamInfo;
    private final LatestMatch latestMatch;

    /**
     * order is a primitive and cannot be null; only team is checked, and the other references may
     * be null.
     */
    TeamValue(
            double order,
            PlayerBasic team,
            String color,
            TeamRank rankTeamInfo,
            LatestMatch latestMatch) {
        this.order = order;
        if (team == null) {
            throw new NullPointerException("Null team");
        }
        this.team = team;
        this.color = color;
        this.rankTeamInfo = rankTeamInfo;
        this.latestMatch = latestMatch;
    }

    @com.google.gson.annotations.SerializedName("order")
    @Override
    public double order() {
        return order;
    }

    @com.google.gson.annotations.SerializedName("team_basic")
    @Override
    public PlayerBasic team() {
        return team;
    }

    @com.google.gson.annotations.SerializedName("color")
    @Override
    public String color() {
        return color;
    }

    @com.google.gson.annotations.SerializedName("rank_team_info")
    @Override
    public TeamRank rankTeamInfo() {
        return rankTeamInfo;
    }

    @com.google.gson.annotations.SerializedName("latest_match")
    @Override
    public LatestMatch latestMatch() {
        return latestMatch;
    }

    @Override
    public String toString() {
        return "SMTeam{"
                + "order=" + order + ", "
                + "team=" + team + ", "
                + "color=" + color + ", "
                + "rankTeamInfo=" + rankTeamInfo + ", "
                + "latestMatch=" + latestMatch
                + "}";
    }

    /**
     * Combines all five fields with the multiply-by-1000003, XOR pattern; null optional fields add
     * 0.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the 64-bit pattern of order into 32 bits by XORing its high half into the low
        // half, as Double.hashCode does; the compound ^= narrows the long result to int. Because
        // bit patterns are used, 0.0 and -0.0 hash differently.
        h$ ^= (Double.doubleToLongBits(order) >>> 32) ^ Double.doubleToLongBits(order);
        h$ *= 1000003;
        h$ ^= team.hashCode();
        h$ *= 1000003;
        h$ ^= color == null ? 0 : color.hashCode();
        h$ *= 1000003;
        h$ ^= rankTeamInfo == null ? 0 : rankTeamInfo.hashCode();
        h$ *= 1000003;
        h$ ^= latestMatch == null ? 0 : latestMatch.hashCode();
        return h$;
    }

    @Override
    public TeamItem.Builder toBuilder() {
        return new TeamValue.TeamValueBuilder(this);
    }

    static final class TeamValueBuilder extends TeamItem.Builder {
        /**
         * Boxed so that null means order was never set, which build() reports as missing, while
         * 0.0 is a valid value.
         */
        private Double order;
        private PlayerBasic team;
        private String color;
        private TeamRank rankTeamInfo;
        private LatestMatch latestMatch;

        TeamValueBuilder() {
        }

        /**
         * Autoboxes the source's primitive order, so a builder copied from an existing item always
         * has order set.
         */
        private TeamValueBuilder(TeamItem source) {
            this.order = source.order();
            this.team = source.team();
            this.color = source.color();
            this.rankTeamInfo = source.rankTeamInfo();
            this.latestMatch = source.latestMatch();
        }

        @Override
        public TeamItem.Builder order(double order) {
            this.order = order;
            return this;
        }

        @Override
        public TeamItem.Builder team(PlayerBasic team) {
            if (team == null) {
                throw new NullPointerException("Null team");
            }
            this.team = team;
            return this;
        }

        @Override
        public TeamItem.Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public TeamItem.Builder rankTeamInfo(TeamRank rankTeamInfo) {
            this.rankTeamInfo = rankTeamInfo;
            return this;
        }

        @Override
        public TeamItem.Builder latestMatch(LatestMatch latestMatch) {
            this.latestMatch = latestMatch;
            return this;
        }

        /**
         * Reports every missing required field at once: a fresh builder with nothing set throws
         * IllegalStateException with "Missing required properties: order team".
         */
        @Override
        public TeamItem build() {
            String missing = "";
            if (this.order == null) {
                missing += " order";
            }
            if (this.team == null) {
                missing += " team";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TeamImpl(
                    this.order,
                    this.team,
                    this.color,
                    this.rankTeamInfo,
                    this.latestMatch
            );
        }
    }
}
