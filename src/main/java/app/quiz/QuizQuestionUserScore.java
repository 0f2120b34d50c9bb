package app.quiz;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable answer value holding a score and three text fields: a title, a subtitle and a
 * description. equals, hashCode and toString are built from all four fields. equals compares
 * against any Answer through its accessors, so a different Answer implementation with the same
 * values counts as equal. toBuilder copies the fields into a builder whose build creates an
 * AnswerScore.
 */
abstract class QuizQuestionUserScore extends Answer {
    private final Integer scoreValue;
    private final String answerTitleText;
    private final String answerSubTitleText;
    private final String descriptionText;

    QuizQuestionUserScore(
            Integer score,
            String answerTitle,
            String answerSubTitle,
            String description
    ) {
        scoreValue = score;
        answerTitleText = answerTitle;
        answerSubTitleText = answerSubTitle;
        descriptionText = description;
    }

    @Override
    @SerializedName("score")
    public Integer score() {
        return scoreValue;
    }

    @Override
    @SerializedName("answer_title")
    public String answerTitle() {
        return answerTitleText;
    }

    @Override
    @SerializedName("answer_sub_title")
    public String answerSubtitle() {
        return answerSubTitleText;
    }

    @Override
    @SerializedName("description")
    public String description() {
        return descriptionText;
    }

    @Override
    public String toString() {
        return "QuizQuestionUserScore{score=" + scoreValue + ", answerTitle=" + answerTitleText
                + ", answerSubtitle=" + answerSubTitleText + ", description=" + descriptionText + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Answer and compares each field through its accessor; two nulls match, while
        // a null on only one side does not.
        if (o instanceof Answer) {
            Answer that = (Answer) o;
            return (scoreValue == null ? that.score() == null : scoreValue.equals(that.score()))
                    && (answerTitleText == null ? that.answerTitle() == null
                            : answerTitleText.equals(that.answerTitle()))
                    && (answerSubTitleText == null ? that.answerSubtitle() == null
                            : answerSubTitleText.equals(that.answerSubtitle()))
                    && (descriptionText == null ? that.description() == null
                            : descriptionText.equals(that.description()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting at 1, each field multiplies h by 1000003 and then XORs in that field's hash (0
        // for null), with overflow wrapping; it uses the same four fields as equals, so equal
        // values hash alike.
        int h = 1;
        h *= 1000003;
        h ^= scoreValue == null ? 0 : scoreValue.hashCode();
        h *= 1000003;
        h ^= answerTitleText == null ? 0 : answerTitleText.hashCode();
        h *= 1000003;
        h ^= answerSubTitleText == null ? 0 : answerSubTitleText.hashCode();
        h *= 1000003;
        h ^= descriptionText == null ? 0 : descriptionText.hashCode();
        return h;
    }

    @Override
    public AnswerBuilder toBuilder() {
        // The builder starts as a copy of this instance, so setting one field keeps the other
        // three.
        return new QuizQuestionUserScoreBuilder(this);
    }

    static final class QuizQuestionUserScoreBuilder extends AnswerBuilder {
        private Integer scoreValue;
        private String answerTitleText;
        private String answerSubTitleText;
        private String descriptionText;

        /**
         * A fresh builder starts with all four fields null.
         */
        QuizQuestionUserScoreBuilder() {}

        /**
         * Copies through the Answer accessors, so any Answer implementation can seed a builder.
         */
        private QuizQuestionUserScoreBuilder(Answer source) {
            scoreValue = source.score();
            answerTitleText = source.answerTitle();
            answerSubTitleText = source.answerSubtitle();
            descriptionText = source.description();
        }

        @Override
        public AnswerBuilder score(Integer score) {
            scoreValue = score;
            return this;
        }

        @Override
        public AnswerBuilder answerTitle(String answerTitle) {
            answerTitleText = answerTitle;
            return this;
        }

        @Override
        public AnswerBuilder answerSubtitle(String answerSubTitle) {
            answerSubTitleText = answerSubTitle;
            return this;
        }

        @Override
        public AnswerBuilder description(String description) {
            descriptionText = description;
            return this;
        }

        @Override
        public Answer build() {
            // Build does no checks; null fields pass straight into the AnswerScore it returns.
            return new AnswerScore(scoreValue, answerTitleText, answerSubTitleText, descriptionText);
        }
    }
}
