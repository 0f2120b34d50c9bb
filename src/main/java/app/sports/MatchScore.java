/*
 * Holds a home and an away TeamScore as an immutable pair, either of which may be null, with value
 * equality against any GameScore. Its builder copies both scores in toBuilder and builds a
 * ScorePairParcelable, so changes produce a new object.
 */
package app.sports;

import com.google.gson.annotations.SerializedName;

abstract class MatchScore extends GameScore {
    private final TeamScore homeScore;
    private final TeamScore awayScore;

    MatchScore(TeamScore homeScore, TeamScore awayScore) {
        this.homeScore = homeScore;
        this.awayScore = awayScore;
    }

    @Override
    @SerializedName("home")
    public TeamScore homeScore() {
        return homeScore;
    }

    @Override
    @SerializedName("away")
    public TeamScore awayScore() {
        return awayScore;
    }

    @Override
    public String toString() {
        return "MatchScore{homeScore=" + homeScore + ", awayScore=" + awayScore + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other GameScore's accessors, treating two nulls as equal, so
        // different GameScore implementations with equal scores compare equal.
        if (o instanceof GameScore) {
            GameScore that = (GameScore) o;
            return (homeScore == null ? that.homeScore() == null : homeScore.equals(that.homeScore()))
                    && (awayScore == null ? that.awayScore() == null : awayScore.equals(that.awayScore()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both scores null, XOR with 0 changes nothing, so h becomes 1 * 1000003 = 1000003
        // and then 1000003 * 1000003 wrapped to int.
        int h = 1;
        h *= 1000003;
        h ^= homeScore == null ? 0 : homeScore.hashCode();
        h *= 1000003;
        h ^= awayScore == null ? 0 : awayScore.hashCode();
        return h;
    }

    @Override
    public GameScoreBuilder toBuilder() {
        return new MatchScoreBuilder(this);
    }

    static final class MatchScoreBuilder extends GameScoreBuilder {
        private TeamScore homeScore;
        private TeamScore awayScore;

        MatchScoreBuilder() {
        }

        private MatchScoreBuilder(GameScore source) {
            homeScore = source.homeScore();
            awayScore = source.awayScore();
        }

        @Override
        public GameScoreBuilder homeScore(TeamScore newHomeScore) {
            this.homeScore = newHomeScore;
            return this;
        }

        @Override
        public GameScoreBuilder awayScore(TeamScore newAwayScore) {
            this.awayScore = newAwayScore;
            return this;
        }

        /**
         * No value is required, so an empty builder builds a pair with both scores null.
         */
        @Override
        public GameScore build() {
            return new ScorePairParcelable(homeScore, awayScore);
        }
    }
}
