/*
 * Holds six score fields as an immutable value and maps them to snake_case JSON names through
 * SerializedName on the accessors. It also provides value equality, hashing and a builder. equals
 * and hashCode read the stored fields directly but compare against any ScoreSummary through its
 * accessors. toBuilder copies the six values into a ScoreDetailBuilder whose build produces a
 * ScoreSummary2.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

abstract class ScoreDetail extends ScoreSummary {

    /**
     * Scores are kept as the strings given, with no numeric parsing or validation here, and any of
     * the six may be null.
     */
    private final String totalScore;
    private final String todayScore;
    private final String weekScore;
    private final String monthScore;
    private final String fromFriendScore;
    private final PageElement dailyTarget;

    /**
     * The last parameter is stored as dailyTarget; it is exposed as questionOfDayTarget under the
     * JSON name daily_question_target.
     */
    ScoreDetail(String totalScore, String todayScore, String weekScore, String monthScore, String fromFriendScore, PageElement questionOfDayTarget) {
        this.totalScore = totalScore;
        this.todayScore = todayScore;
        this.weekScore = weekScore;
        this.monthScore = monthScore;
        this.fromFriendScore = fromFriendScore;
        this.dailyTarget = questionOfDayTarget;
    }

    /**
     * The JSON name total_score belongs to the accessor totalScores, which returns the field
     * totalScore; the builder's setter uses the plural name too.
     */
    @SerializedName("total_score")
    @Override
    public String totalScores() {
        return totalScore;
    }

    @SerializedName("today_score")
    @Override
    public String todayScore() {
        return todayScore;
    }

    @SerializedName("week_score")
    @Override
    public String weekScore() {
        return weekScore;
    }

    @SerializedName("month_score")
    @Override
    public String monthScore() {
        return monthScore;
    }

    @SerializedName("from_friend_score")
    @Override
    public String fromFriends() {
        return fromFriendScore;
    }

    @SerializedName("daily_question_target")
    @Override
    public PageElement questionOfDayTarget() {
        return dailyTarget;
    }

    @Override
    public String toString() {
        return "ScoreDetail{" +
            "totalScores=" + totalScore +
            ", todayScore=" + todayScore +
            ", weekScore=" + weekScore +
            ", monthScore=" + monthScore +
            ", fromFriends=" + fromFriendScore +
            ", questionOfDayTarget=" + dailyTarget +
            "}";
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Equality accepts any ScoreSummary, not only this class, and compares the six values
        // null-safely in accessor order, so this object equals another implementation holding the
        // same values.
        if (object instanceof ScoreSummary) {
            ScoreSummary scoreDetail = (ScoreSummary) object;
            return (totalScore == null ? scoreDetail.totalScores() == null : totalScore.equals(scoreDetail.totalScores()))
                && (todayScore == null ? scoreDetail.todayScore() == null : todayScore.equals(scoreDetail.todayScore()))
                && (weekScore == null ? scoreDetail.weekScore() == null : weekScore.equals(scoreDetail.weekScore()))
                && (monthScore == null ? scoreDetail.monthScore() == null : monthScore.equals(scoreDetail.monthScore()))
                && (fromFriendScore == null ? scoreDetail.fromFriends() == null : fromFriendScore.equals(scoreDetail.fromFriends()))
                && (dailyTarget == null ? scoreDetail.questionOfDayTarget() == null : dailyTarget.equals(scoreDetail.questionOfDayTarget()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, with a null field
        // contributing 0 and int multiplication wrapping on overflow. Equal field values therefore
        // give equal hashes here, consistent with equals.
        int result = 1;
        result *= 1000003;
        result ^= totalScore == null ? 0 : totalScore.hashCode();
        result *= 1000003;
        result ^= todayScore == null ? 0 : todayScore.hashCode();
        result *= 1000003;
        result ^= weekScore == null ? 0 : weekScore.hashCode();
        result *= 1000003;
        result ^= monthScore == null ? 0 : monthScore.hashCode();
        result *= 1000003;
        result ^= fromFriendScore == null ? 0 : fromFriendScore.hashCode();
        result *= 1000003;
        result ^= dailyTarget == null ? 0 : dailyTarget.hashCode();
        return result;
    }

    /**
     * Returns a builder seeded with this object's values, so setting one field and calling build
     * produces a new object and leaves this one unchanged.
     */
    @Override
    public ScoreSummaryBuilder toBuilder() {
        return new ScoreDetailBuilder(this);
    }

    static final class ScoreDetailBuilder extends ScoreSummaryBuilder {

        private String totalScore;
        private String todayScore;
        private String weekScore;
        private String monthScore;
        private String fromFriendScore;
        private PageElement dailyTarget;

        /**
         * Starts with all six values null; build performs no checks, so any unset field stays null
         * in the result.
         */
        ScoreDetailBuilder() {
        }

        /**
         * Copies through the ScoreSummary accessors, so any implementation can seed the builder.
         */
        private ScoreDetailBuilder(ScoreSummary source) {
            this.totalScore = source.totalScores();
            this.todayScore = source.todayScore();
            this.weekScore = source.weekScore();
            this.monthScore = source.monthScore();
            this.fromFriendScore = source.fromFriends();
            this.dailyTarget = source.questionOfDayTarget();
        }

        @Override
        public ScoreSummaryBuilder totalScores(String totalScores) {
            this.totalScore = totalScores;
            return this;
        }

        @Override
        public ScoreSummaryBuilder todayScore(String todayScore) {
            this.todayScore = todayScore;
            return this;
        }

        @Override
        public ScoreSummaryBuilder weekScore(String weekScore) {
            this.weekScore = weekScore;
            return this;
        }

        @Override
        public ScoreSummaryBuilder monthScore(String monthScore) {
            this.monthScore = monthScore;
            return this;
        }

        @Override
        public ScoreSummaryBuilder fromFriends(String fromFriends) {
            this.fromFriendScore = fromFriends;
            return this;
        }

        /**
         * The value set here becomes dailyTarget in the built object.
         */
        @Override
        public ScoreSummaryBuilder questionOfDayTarget(PageElement questionOfDayTarget) {
            this.dailyTarget = questionOfDayTarget;
            return this;
        }

        /**
         * Produces a ScoreSummary2 rather than a ScoreDetail. Each call makes a new object from
         * the builder's current values, so the builder can be changed and used again.
         */
        @Override
        public ScoreSummary build() {
            return new ScoreSummary2(
                totalScore,
                todayScore,
                weekScore,
                monthScore,
                fromFriendScore,
                dailyTarget
            );
        }
    }
}
