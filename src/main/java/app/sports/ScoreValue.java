/*
 * An immutable score value that holds a playing score and a penalty score as strings, with
 * value-based equals and hashCode. toBuilder copies both fields into a ScoreBuilder, whose setters
 * return the builder for chaining and whose build creates a new Comment from the current values.
 */
package app.sports;

import com.google.gson.annotations.SerializedName;

/**
 * Generic model of score
 */
abstract class ScoreValue extends TeamScore {

    /**
     * Creates {@link TeamScore}.
     *
     * @param score playing score
     * @param penaltyScore penalty score
     */
    ScoreValue(String score,
               String penaltyScore) {
        this.score = score;
        this.penaltyScore = penaltyScore;
    }

    /**
     * Scoring points
     */
    @Override
    @SerializedName("score")
    public String score() {
        return score;
    }

    /**
     * Penalty scoring points
     */
    @Override
    @SerializedName("penalty_score")
    public String penaltyScore() {
        return penaltyScore;
    }

    @Override
    public String toString() {
        return "Score{"
                + "score=" + score + ", "
                + "penaltyScore=" + penaltyScore
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TeamScore can compare equal, since the other side is read through its accessors.
        // Both strings must match, and two nulls count as equal.
        if (o instanceof TeamScore) {
            TeamScore that = (TeamScore) o;
            return (this.score == null
                    ? that.score() == null
                    : this.score.equals(that.score()))
                    && (this.penaltyScore == null
                    ? that.penaltyScore() == null
                    : this.penaltyScore.equals(that.penaltyScore()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in with the multiplier 1000003 and XOR, and int overflow wraps
        // silently. With both fields null, the result is 1000003 * 1000003 wrapped to 32 bits,
        // which is -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (this.score == null) ? 0 : this.score.hashCode();
        h *= 1000003;
        h ^= (this.penaltyScore == null) ? 0 : this.penaltyScore.hashCode();
        return h;
    }

    private final String score;
    private final String penaltyScore;

    @Override
    public TeamScoreBuilder toBuilder() {
        return new ScoreBuilder(this);
    }

    static final class ScoreBuilder extends TeamScoreBuilder {
        private String score;
        private String penaltyScore;

        /**
         * Both values start null, and build accepts nulls without any check.
         */
        ScoreBuilder() {
        }

        private ScoreBuilder(TeamScore source) {
            this.score = source.score();
            this.penaltyScore = source.penaltyScore();
        }

        @Override
        public TeamScoreBuilder score(String score) {
            this.score = score;
            return this;
        }

        @Override
        public TeamScoreBuilder penaltyScore(String penaltyScore) {
            this.penaltyScore = penaltyScore;
            return this;
        }

        @Override
        public TeamScore build() {
            return new Comment(
                    this.score,
                    this.penaltyScore
            );
        }
    }
}
