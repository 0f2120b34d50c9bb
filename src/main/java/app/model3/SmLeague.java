/*
 * Holds the immutable fields of a League, exposes them through accessors annotated with their JSON
 * names, and supplies value-based equals, hashCode and toString. toBuilder copies every field into
 * a Builder. The Builder's setters change single fields, and its build method checks that the
 * required fields were set before constructing a SeasonEvent. league is the only reference that
 * must be non-null: it is checked both in the constructor and in the Builder setter, while cover,
 * trophyIcon, season and week may be null throughout.
 */
package app.model3;

abstract class SmLeague extends League {
    private final double order;
    private final String cover;
    private final PlayerBasic league;
    private final String trophyIcon;
    private final long startTime;
    private final long endTime;
    private final boolean isTrend;
    private final boolean isFollowable;
    private final String season;
    private final String week;

    /**
     * Only league is null-checked; the other reference fields may be null, and equals, hashCode
     * and toString handle that.
     */
    SmLeague(double order, String cover, PlayerBasic league, String trophyIcon, long startTime, long endTime,
            boolean isTrend, boolean isFollowable, String season, String week) {
        this.order = order;
        this.cover = cover;
        if (league == null) {
            throw new NullPointerException("Null league");
        }
        this.league = league;
        this.trophyIcon = trophyIcon;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isTrend = isTrend;
        this.isFollowable = isFollowable;
        this.season = season;
        this.week = week;
    }

    @Override
    @com.google.gson.annotations.SerializedName("order")
    public double order() {
        return order;
    }

    @Override
    @com.google.gson.annotations.SerializedName("cover")
    public String cover() {
        return cover;
    }

    @Override
    @com.google.gson.annotations.SerializedName("league")
    public PlayerBasic league() {
        return league;
    }

    /**
     * The SerializedName on each accessor gives its JSON key, for example trophy_icon for
     * trophyIcon.
     */
    @Override
    @com.google.gson.annotations.SerializedName("trophy_icon")
    public String trophyIcon() {
        return trophyIcon;
    }

    @Override
    @com.google.gson.annotations.SerializedName("start_time")
    public long startTime() {
        return startTime;
    }

    @Override
    @com.google.gson.annotations.SerializedName("end_time")
    public long endTime() {
        return endTime;
    }

    @Override
    @com.google.gson.annotations.SerializedName("is_trend")
    public boolean isTrend() {
        return isTrend;
    }

    @Override
    @com.google.gson.annotations.SerializedName("is_followable")
    public boolean isFollowable() {
        return isFollowable;
    }

    @Override
    @com.google.gson.annotations.SerializedName("season")
    public String season() {
        return season;
    }

    @Override
    @com.google.gson.annotations.SerializedName("week")
    public String week() {
        return week;
    }

    @Override
    public String toString() {
        return "SMLeague{" +
                "order=" + order +
                ", cover=" + cover +
                ", league=" + league +
                ", trophyIcon=" + trophyIcon +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", isTrend=" + isTrend +
                ", isFollowable=" + isFollowable +
                ", season=" + season +
                ", week=" + week +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any League, not only this class, and compares through the other object's
        // accessors, so two League implementations with equal fields count as equal.
        if (o instanceof League) {
            League that = (League) o;
            // order is compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ, which
            // matches how hashCode treats it.
            return Double.doubleToLongBits(order) == Double.doubleToLongBits(that.order())
                    && (cover == null ? that.cover() == null : cover.equals(that.cover()))
                    && league.equals(that.league())
                    && (trophyIcon == null ? that.trophyIcon() == null : trophyIcon.equals(that.trophyIcon()))
                    && startTime == that.startTime()
                    && endTime == that.endTime()
                    && isTrend == that.isTrend()
                    && isFollowable == that.isFollowable()
                    && (season == null ? that.season() == null : season.equals(that.season()))
                    && (week == null ? that.week() == null : week.equals(that.week()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields by multiplying by 1000003 and then XOR-ing, over the same fields
        // that equals compares, so equal objects produce equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(order) >>> 32) ^ Double.doubleToLongBits(order));
        h *= 1000003;
        h ^= cover == null ? 0 : cover.hashCode();
        h *= 1000003;
        h ^= league.hashCode();
        h *= 1000003;
        h ^= trophyIcon == null ? 0 : trophyIcon.hashCode();
        h *= 1000003;
        // Folds the long into an int by XOR-ing its high and low halves; for example, 0x100000002
        // gives 1 ^ 2 = 3.
        h ^= (int) ((startTime >>> 32) ^ startTime);
        h *= 1000003;
        h ^= (int) ((endTime >>> 32) ^ endTime);
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= isTrend ? 1231 : 1237;
        h *= 1000003;
        h ^= isFollowable ? 1231 : 1237;
        h *= 1000003;
        h ^= season == null ? 0 : season.hashCode();
        h *= 1000003;
        h ^= week == null ? 0 : week.hashCode();
        return h;
    }

    @Override
    public League.LeagueBuilder toBuilder() {
        // The Builder starts as a full copy of this object, so a single setter call followed by
        // build changes only that field.
        return new SmLeague.Builder(this);
    }

    static final class Builder extends League.LeagueBuilder {
        /**
         * Boxed types let null mean not yet set, which build checks for the fields backed by
         * primitives.
         */
        private Double order;
        private String cover;
        private PlayerBasic league;
        private String trophyIcon;
        private Long startTime;
        private Long endTime;
        private Boolean isTrend;
        private Boolean isFollowable;
        private String season;
        private String week;

        Builder() {}

        /**
         * Copies from any League, so every required field is already set and build succeeds
         * without further setter calls.
         */
        private Builder(League source) {
            this.order = source.order();
            this.cover = source.cover();
            this.league = source.league();
            this.trophyIcon = source.trophyIcon();
            this.startTime = source.startTime();
            this.endTime = source.endTime();
            this.isTrend = source.isTrend();
            this.isFollowable = source.isFollowable();
            this.season = source.season();
            this.week = source.week();
        }

        @Override
        public League.LeagueBuilder order(double order) {
            this.order = order;
            return this;
        }

        @Override
        public League.LeagueBuilder cover(String cover) {
            this.cover = cover;
            return this;
        }

        @Override
        public League.LeagueBuilder league(PlayerBasic league) {
            // Rejects null at once, as the constructor does, instead of waiting for build.
            if (league == null) {
                throw new NullPointerException("Null league");
            }
            this.league = league;
            return this;
        }

        @Override
        public League.LeagueBuilder trophyIcon(String trophyIcon) {
            this.trophyIcon = trophyIcon;
            return this;
        }

        @Override
        public League.LeagueBuilder startTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        @Override
        public League.LeagueBuilder endTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        @Override
        public League.LeagueBuilder isTrend(boolean isTrend) {
            this.isTrend = isTrend;
            return this;
        }

        @Override
        public League.LeagueBuilder isFollowable(boolean isFollowable) {
            this.isFollowable = isFollowable;
            return this;
        }

        @Override
        public League.LeagueBuilder season(String season) {
            this.season = season;
            return this;
        }

        @Override
        public League.LeagueBuilder week(String week) {
            this.week = week;
            return this;
        }

        @Override
        public League build() {
            // Collects the name of each unset required field. For example, with order and league
            // unset, the message reads Missing required properties: order league.
            String missing = "";
            if (order == null) {
                missing += " order";
            }
            if (league == null) {
                missing += " league";
            }
            if (startTime == null) {
                missing += " startTime";
            }
            if (endTime == null) {
                missing += " endTime";
            }
            if (isTrend == null) {
                missing += " isTrend";
            }
            if (isFollowable == null) {
                missing += " isFollowable";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes the required values into primitive parameters, while the optional strings
            // pass through and may be null. The result is a SeasonEvent.
            return new SeasonEvent(order, cover, league, trophyIcon, startTime, endTime, isTrend, isFollowable,
                    season, week);
        }
    }
}
