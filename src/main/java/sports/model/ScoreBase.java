/*
 * Immutable pair of home and away scores kept as strings, both required, with value equality and a
 * builder that creates ScorePair instances. toBuilder seeds a builder from an existing score so
 * one side can be replaced.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

abstract class ScoreBase extends MatchScore {
    private final String homeScore;
    private final String awayScore;

    /**
     * homeScore is checked first, so when both are null the exception names only homeScore.
     */
    ScoreBase(String homeScore, String awayScore) {
        if (homeScore == null) {
            throw new NullPointerException("Null homeScore");
        } else {
            this.homeScore = homeScore;
            if (awayScore == null) {
                throw new NullPointerException("Null awayScore");
            } else {
                this.awayScore = awayScore;
            }
        }
    }

    @SerializedName("home")
    public String homeScore() {
        return homeScore;
    }

    @SerializedName("away")
    public String awayScore() {
        return awayScore;
    }

    public String toString() {
        return "Score{homeScore=" + homeScore + ", awayScore=" + awayScore + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MatchScore)) {
            return false;
        } else {
            MatchScore that = (MatchScore) o;
            return this.homeScore.equals(that.homeScore()) && this.awayScore.equals(that.awayScore());
        }
    }

    /**
     * Worked start: homeScore "1" hashes to 49, so h becomes 1000003 ^ 49 = 1000050. The next
     * multiply by 1000003 overflows int and wraps, and the result still matches for any two equal
     * scores.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= homeScore.hashCode();
        h *= 1000003;
        h ^= awayScore.hashCode();
        return h;
    }

    public MatchScoreBuilder toBuilder() {
        return new ScoreBuilder(this);
    }

    static final class ScoreBuilder extends MatchScoreBuilder {
        private String homeScore;
        private String awayScore;

        ScoreBuilder() {
        }

        private ScoreBuilder(MatchScore source) {
            this.homeScore = source.homeScore();
            this.awayScore = source.awayScore();
        }

        /**
         * Null is rejected immediately, so a later build() failure can only report a side that was
         * never set.
         */
        public MatchScoreBuilder homeScore(String homeScore) {
            if (homeScore == null) {
                throw new NullPointerException("Null homeScore");
            } else {
                this.homeScore = homeScore;
                return this;
            }
        }

        public MatchScoreBuilder awayScore(String awayScore) {
            if (awayScore == null) {
                throw new NullPointerException("Null awayScore");
            } else {
                this.awayScore = awayScore;
                return this;
            }
        }

        /**
         * Collects every missing name before throwing, unlike the constructor: a fresh builder
         * fails with "Missing required properties: homeScore awayScore".
         */
        public MatchScore build() {
            String missing = "";
            if (this.homeScore == null) {
                missing = missing + " homeScore";
            }
            if (this.awayScore == null) {
                missing = missing + " awayScore";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new ScorePair(this.homeScore, this.awayScore);
            }
        }
    }
}
