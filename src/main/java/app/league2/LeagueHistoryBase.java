/*
 * Holds one season's record as an immutable value: a season label, the winning team and the
 * runner-up team. Gson annotations set the JSON names, and equality is based on the values. Any of
 * the three fields may be null, and equals, hashCode and toString each handle null explicitly.
 * toBuilder copies the current values into a mutable Builder, whose build returns a
 * ParcelableSeasonSummary, so an edit produces a new object and leaves this one unchanged.
 */
package app.league2;

import app.model3.TeamItem;

abstract class LeagueHistoryBase extends SeasonSummary {

    private final String season;
    private final TeamItem wins;
    private final TeamItem runnerUps;

    LeagueHistoryBase(String season, TeamItem wins, TeamItem runnerUps) {
        this.season = season;
        this.wins = wins;
        this.runnerUps = runnerUps;
    }

    @com.google.gson.annotations.SerializedName("season")
    @Override
    public String season() {
        return season;
    }

    @com.google.gson.annotations.SerializedName("winner")
    @Override
    public TeamItem wins() {
        return wins;
    }

    @com.google.gson.annotations.SerializedName("runner_up")
    @Override
    public TeamItem runnerUps() {
        return runnerUps;
    }

    @Override
    public String toString() {
        return "LeagueHistory{"
                + "season=" + season + ", "
                + "wins=" + wins + ", "
                + "runnerUps=" + runnerUps
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SeasonSummary whose accessors return equal values counts as equal, not just this
        // class, so instances of different subclasses can match.
        if (o instanceof SeasonSummary) {
            SeasonSummary that = (SeasonSummary) o;
            return ((this.season == null) ? (that.season() == null) : this.season.equals(that.season()))
                    && ((this.wins == null) ? (that.wins() == null) : this.wins.equals(that.wins()))
                    && ((this.runnerUps == null) ? (that.runnerUps() == null) : this.runnerUps.equals(that.runnerUps()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in after multiplying the running value; a null field
        // contributes 0, the same as an object whose hashCode is 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (season == null) ? 0 : season.hashCode();
        h$ *= 1000003;
        h$ ^= (wins == null) ? 0 : wins.hashCode();
        h$ *= 1000003;
        h$ ^= (runnerUps == null) ? 0 : runnerUps.hashCode();
        return h$;
    }

    @Override
    public SeasonSummary.Builder toBuilder() {
        return new LeagueHistoryBase.Builder(this);
    }

    static final class Builder extends SeasonSummary.Builder {
        private String season;
        private TeamItem wins;
        private TeamItem runnerUps;

        Builder() {
        }

        /**
         * Copies through the accessors, so any SeasonSummary can seed a builder, not only this
         * class.
         */
        private Builder(SeasonSummary source) {
            this.season = source.season();
            this.wins = source.wins();
            this.runnerUps = source.runnerUps();
        }

        @Override
        public SeasonSummary.Builder season(String season) {
            this.season = season;
            return this;
        }

        @Override
        public SeasonSummary.Builder wins(TeamItem wins) {
            this.wins = wins;
            return this;
        }

        @Override
        public SeasonSummary.Builder runnerUps(TeamItem runnerUps) {
            this.runnerUps = runnerUps;
            return this;
        }

        /**
         * Unset fields stay null, and this method does no missing-property check of its own,
         * unlike other builders that reject absent values.
         */
        @Override
        public SeasonSummary build() {
            return new ParcelableSeasonSummary(
                    this.season,
                    this.wins,
                    this.runnerUps);
        }
    }
}
