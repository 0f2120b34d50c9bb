/*
 * Holds an immutable TeamRank value with six int statistics: wins, losses, draws, games played,
 * goal difference and score. Equality and hashing cover all six and compare against any TeamRank
 * through its accessors. toBuilder copies the values into a builder that keeps each one as a boxed
 * Integer, so an unset value is null. That builder refuses to create a RankTeamInfoValue until all
 * six are set.
 */
package app.model3;

abstract class RankTeamInfoBase extends TeamRank {
    private final int winCountValue;
    private final int loseCountValue;
    private final int drawCountValue;
    private final int playCountValue;
    private final int diffGoalCountValue;
    private final int scoreValue;

    /**
     * The last four parameters have the same names as their fields, so those assignments need
     * this. to reach the fields. No range is checked, so a negative value such as a goal
     * difference is stored as given.
     */
    RankTeamInfoBase(int winCount, int loseCount, int drawCountValue, int playCountValue, int diffGoalCountValue, int scoreValue) {
        this.winCountValue = winCount;
        this.loseCountValue = loseCount;
        this.drawCountValue = drawCountValue;
        this.playCountValue = playCountValue;
        this.diffGoalCountValue = diffGoalCountValue;
        this.scoreValue = scoreValue;
    }

    @com.google.gson.annotations.SerializedName("win_count")
    @Override
    public int winCount() {
        return winCountValue;
    }

    @com.google.gson.annotations.SerializedName("lose_count")
    @Override
    public int loseCount() {
        return loseCountValue;
    }

    @com.google.gson.annotations.SerializedName("draw_count")
    @Override
    public int drawCount() {
        return drawCountValue;
    }

    @com.google.gson.annotations.SerializedName("play_count")
    @Override
    public int playCount() {
        return playCountValue;
    }

    @com.google.gson.annotations.SerializedName("diff_goal_count")
    @Override
    public int diffGoalCount() {
        return diffGoalCountValue;
    }

    @com.google.gson.annotations.SerializedName("score")
    @Override
    public int score() {
        return scoreValue;
    }

    @Override
    public String toString() {
        return "RankTeamInfo{"
                + "winCount=" + winCountValue + ", "
                + "loseCount=" + loseCountValue + ", "
                + "drawCount=" + drawCountValue + ", "
                + "playCount=" + playCountValue + ", "
                + "diffGoalCount=" + diffGoalCountValue + ", "
                + "score=" + scoreValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TeamRank) {
            TeamRank that = (TeamRank) o;
            // All six are plain ints, so == compares their values.
            return (this.winCountValue == that.winCount())
                    && (this.loseCountValue == that.loseCount())
                    && (this.drawCountValue == that.drawCount())
                    && (this.playCountValue == that.playCount())
                    && (this.diffGoalCountValue == that.diffGoalCount())
                    && (this.scoreValue == that.score());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each int is XORed in as it is, after the hash is multiplied by 1000003, so the same six
        // numbers in another order usually give a different hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.winCountValue;
        h$ *= 1000003;
        h$ ^= this.loseCountValue;
        h$ *= 1000003;
        h$ ^= this.drawCountValue;
        h$ *= 1000003;
        h$ ^= this.playCountValue;
        h$ *= 1000003;
        h$ ^= this.diffGoalCountValue;
        h$ *= 1000003;
        h$ ^= this.scoreValue;
        return h$;
    }

    @Override
    public TeamRankBuilder toBuilder() {
        return new RankTeamInfoBaseBuilder(this);
    }

    /**
     * The fields are Integer rather than int so that null can mean "not set yet". A builder made
     * by toBuilder starts with all six set; a fresh one starts with none.
     */
    static final class RankTeamInfoBaseBuilder extends TeamRankBuilder {
        private Integer winCountValue;
        private Integer loseCountValue;
        private Integer drawCountValue;
        private Integer playCountValue;
        private Integer diffGoalCountValue;
        private Integer scoreValue;

        /**
         * Leaves all six unset, so each must be given before build succeeds.
         */
        RankTeamInfoBaseBuilder() {
        }

        private RankTeamInfoBaseBuilder(TeamRank source) {
            this.winCountValue = source.winCount();
            this.loseCountValue = source.loseCount();
            this.drawCountValue = source.drawCount();
            this.playCountValue = source.playCount();
            this.diffGoalCountValue = source.diffGoalCount();
            this.scoreValue = source.score();
        }

        @Override
        public TeamRankBuilder winCount(int winCount) {
            this.winCountValue = winCount;
            return this;
        }

        @Override
        public TeamRankBuilder loseCount(int loseCount) {
            this.loseCountValue = loseCount;
            return this;
        }

        @Override
        public TeamRankBuilder drawCount(int drawCount) {
            this.drawCountValue = drawCount;
            return this;
        }

        @Override
        public TeamRankBuilder playCount(int playCount) {
            this.playCountValue = playCount;
            return this;
        }

        @Override
        public TeamRankBuilder diffGoalCount(int diffGoalCount) {
            this.diffGoalCountValue = diffGoalCount;
            return this;
        }

        @Override
        public TeamRankBuilder score(int score) {
            this.scoreValue = score;
            return this;
        }

        /**
         * Collects the name of every unset value, each with a leading space, then throws one
         * IllegalStateException naming all of them. For example, with only winCount and score set,
         * the message is "Missing required properties: loseCount drawCount playCount
         * diffGoalCount".
         */
        @Override
        public TeamRank build() {
            String missing = "";
            if (this.winCountValue == null) {
                missing += " winCount";
            }
            if (this.loseCountValue == null) {
                missing += " loseCount";
            }
            if (this.drawCountValue == null) {
                missing += " drawCount";
            }
            if (this.playCountValue == null) {
                missing += " playCount";
            }
            if (this.diffGoalCountValue == null) {
                missing += " diffGoalCount";
            }
            if (this.scoreValue == null) {
                missing += " score";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when every value is set, so none of the six passed here is null.
            return new RankTeamInfoValue(
                    this.winCountValue, this.loseCountValue, this.drawCountValue, this.playCountValue, this.diffGoalCountValue, this.scoreValue
            );
        }
    }
}
