/*
 * Implements a Question as a value with final fields holding a question's id, type, per-answer
 * statistics, the user's score and a description. equals and hashCode compare these five fields.
 * toBuilder copies them into QuizQuestionAnswerBuilder, whose setters change only the builder
 * until build creates a new QuestionResult.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class QuizQuestionAnswer extends Question {

    private final Integer questionId;
    private final String type;
    private final List<ProgressBadge> answerStats;
    private final Answer userScore;
    private final String description;

    /**
     * Stores every argument as given, nulls included. The answerStats list is kept by reference,
     * so later changes to that list show through answerStats(), equals and hashCode.
     */
    QuizQuestionAnswer(Integer questionId, String type, List<ProgressBadge> answerStats, Answer userScore, String description) {
        this.questionId = questionId;
        this.type = type;
        this.answerStats = answerStats;
        this.userScore = userScore;
        this.description = description;
    }

    @Override
    @SerializedName("question_id")
    public Integer questionId() {
        return questionId;
    }

    @Override
    @SerializedName("type")
    public String type() {
        return type;
    }

    @Override
    @SerializedName("answer_stats")
    public List<ProgressBadge> answerStats() {
        return answerStats;
    }

    @Override
    @SerializedName("user_score")
    public Answer userScore() {
        return userScore;
    }

    @Override
    @SerializedName("description")
    public String description() {
        return description;
    }


    @Override
    public String toString() {
        return "DorteRoAnswerResponse{" + "questionId=" + questionId + ", " + "type=" + type + ", " + "answerStats=" + answerStats + ", " + "userScore=" + userScore + ", " + "description=" + description + "}";
    }

    /**
     * Accepts any Question, not only this class, and compares each field through the other
     * object's accessors. A null field equals only null, and the lists compare element by element
     * under List.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Question) {
            Question that = (Question) obj;
            return (this.questionId == null ? that.questionId() == null : this.questionId.equals(that.questionId()))
                    && (this.type == null ? that.type() == null : this.type.equals(that.type()))
                    && (this.answerStats == null ? that.answerStats() == null : this.answerStats.equals(that.answerStats()))
                    && (this.userScore == null ? that.userScore() == null : this.userScore.equals(that.userScore()))
                    && (this.description == null ? that.description() == null : this.description.equals(that.description()));
        }
        return false;
    }

    /**
     * Folds the five fields in declaration order: multiply by 1000003, then XOR in the field's
     * hash, or 0 for null. For example, with all fields null the result is 1 multiplied by 1000003
     * five times in wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (this.questionId == null) ? 0 : this.questionId.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.answerStats == null) ? 0 : this.answerStats.hashCode();
        h *= 1000003;
        h ^= (this.userScore == null) ? 0 : this.userScore.hashCode();
        h *= 1000003;
        h ^= (this.description == null) ? 0 : this.description.hashCode();
        return h;
    }

    @Override
    public Question.Builder toBuilder() {
        return new QuizQuestionAnswerBuilder(this);
    }

    /**
     * Made with the no-argument constructor, every field starts null. The private constructor,
     * used by toBuilder, copies from any Question and shares the same list and Answer references.
     */
    static final class QuizQuestionAnswerBuilder extends Question.Builder {
        private Integer questionId;
        private String type;
        private List<ProgressBadge> answerStats;
        private Answer userScore;
        private String description;

        QuizQuestionAnswerBuilder() {}

        private QuizQuestionAnswerBuilder(Question source) {
            this.questionId = source.questionId();
            this.type = source.type();
            this.answerStats = source.answerStats();
            this.userScore = source.userScore();
            this.description = source.description();
        }

        @Override
        public Question.Builder questionId(Integer questionId) {
            this.questionId = questionId;
            return this;
        }

        @Override
        public Question.Builder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public Question.Builder answerStats(List<ProgressBadge> answerStats) {
            this.answerStats = answerStats;
            return this;
        }

        @Override
        public Question.Builder userScore(Answer userScore) {
            this.userScore = userScore;
            return this;
        }

        @Override
        public Question.Builder description(String description) {
            this.description = description;
            return this;
        }

        /**
         * Passes the builder's current values to a new QuestionResult without validation, so unset
         * fields stay null; calling build again gives another instance.
         */
        @Override
        public Question build() {
            return new QuestionResult(
                    this.questionId,
                    this.type,
                    this.answerStats,
                    this.userScore,
                    this.description);
        }
    }

}
