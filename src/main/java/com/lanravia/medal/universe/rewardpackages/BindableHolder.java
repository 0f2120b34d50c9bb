/*
 * Holds one match summary (an id, home and away teams, and a forecast status) as an immutable
 * value, with a builder for making changed copies. Every field may be null: the constructor and
 * MatchBuilder accept nulls, and equals and hashCode treat null as a value of its own. toBuilder
 * seeds a MatchBuilder with this object's four values. The setters overwrite them one at a time
 * and return the same builder for chaining, and build hands the current four values to
 * PartialMatchValue.
 */
package com.lanravia.medal.universe.rewardpackages;

import com.google.gson.annotations.SerializedName;

import sports.model.Team;

/**
 * Subclasses supply the concrete type. The accessors carry the JSON key names, such as
 * forecast_status for forecastStatus.
 */
abstract class BindableHolder extends RewardPackage.PartialMatch {
    private final String id;
    private final Team home;
    private final Team away;
    private final String forecastStatus;

    BindableHolder(String id, Team home, Team away, String forecastStatus) {
        this.id = id;
        this.home = home;
        this.away = away;
        this.forecastStatus = forecastStatus;
    }

    @Override
    @SerializedName("id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName("home")
    public Team home() {
        return home;
    }

    @Override
    @SerializedName("away")
    public Team away() {
        return away;
    }

    @Override
    @SerializedName("forecast_status")
    public String forecastStatus() {
        return forecastStatus;
    }

    @Override
    public String toString() {
        return "PartialMatch{"
                + "id=" + id + ", "
                + "home=" + home + ", "
                + "away=" + away + ", "
                + "forecastStatus=" + forecastStatus
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any PartialMatch, not just this class, and reads the other side through its
        // accessors. Two implementations holding the same four values therefore compare equal.
        if (obj instanceof RewardPackage.PartialMatch) {
            RewardPackage.PartialMatch that = (RewardPackage.PartialMatch) obj;
            return (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.home == null ? that.home() == null : this.home.equals(that.home()))
                    && (this.away == null ? that.away() == null : this.away.equals(that.away()))
                    && (this.forecastStatus == null ? that.forecastStatus() == null : this.forecastStatus.equals(that.forecastStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in the same order equals checks them, multiplying by 1000003
        // before each XOR. A null field adds 0, so with every field null the result is 1000003
        // raised to the fourth power, wrapped to an int.
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (home == null) ? 0 : this.home.hashCode();
        h *= 1000003;
        h ^= (away == null) ? 0 : this.away.hashCode();
        h *= 1000003;
        h ^= (forecastStatus == null) ? 0 : this.forecastStatus.hashCode();
        return h;
    }

    @Override
    public RewardPackage.PartialMatch.PartialMatchBuilder toBuilder() {
        return new MatchBuilder(this);
    }

    static final class MatchBuilder extends RewardPackage.PartialMatch.PartialMatchBuilder {
        private String id;
        private Team home;
        private Team away;
        private String forecastStatus;

        /**
         * Starts with all four values null. build applies no checks, so an untouched builder
         * yields a match whose fields are all null.
         */
        MatchBuilder() {
        }

        private MatchBuilder(RewardPackage.PartialMatch source) {
            this.id = source.id();
            this.home = source.home();
            this.away = source.away();
            this.forecastStatus = source.forecastStatus();
        }

        @Override
        public RewardPackage.PartialMatch.PartialMatchBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public RewardPackage.PartialMatch.PartialMatchBuilder home(Team home) {
            this.home = home;
            return this;
        }

        @Override
        public RewardPackage.PartialMatch.PartialMatchBuilder away(Team away) {
            this.away = away;
            return this;
        }

        @Override
        public RewardPackage.PartialMatch.PartialMatchBuilder forecastStatus(String forecastStatus) {
            this.forecastStatus = forecastStatus;
            return this;
        }

        @Override
        public RewardPackage.PartialMatch build() {
            return new PartialMatchValue(
                    this.id,
                    this.home,
                    this.away,
                    this.forecastStatus);
        }
    }
}
