/*
 * Stores an option's id and text as an immutable value and maps them to the JSON keys id and text
 * through SerializedName. It also implements value equality, hashing and a builder. equals accepts
 * any Option and compares both values null-safely through its accessors, and hashCode mixes the
 * same two values, so equal objects hash alike.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

abstract class QuizQuestionChoice extends Option {

    private final String choiceId;

    private final String choiceText;

    QuizQuestionChoice(String id, String text) {
        this.choiceId = id;
        this.choiceText = text;
    }

    @SerializedName("id")
    @Override
    public String id() {
        return choiceId;
    }

    @SerializedName("text")
    @Override
    public String text() {
        return choiceText;
    }

    @Override
    public String toString() {
        return "QuizQuestionChoice{" +
            "id=" + choiceId +
            ", text=" + choiceText +
            "}";
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Option) {
            Option quizQuestionChoice = (Option) object;
            return (choiceId == null ? quizQuestionChoice.id() == null : choiceId.equals(quizQuestionChoice.id()))
                && (choiceText == null ? quizQuestionChoice.text() == null : choiceText.equals(quizQuestionChoice.text()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in turn, with int overflow wrapping;
        // a null field contributes 0.
        int result = 1;
        result *= 1000003;
        result ^= choiceId == null ? 0 : choiceId.hashCode();
        result *= 1000003;
        result ^= choiceText == null ? 0 : choiceText.hashCode();
        return result;
    }

    /**
     * Returns a builder that starts from this object's two values; its build returns an
     * AutoValue_Option, not an instance of this class.
     */
    @Override
    public OptionBuilder toBuilder() {
        return new QuizQuestionChoiceBuilder(this);
    }

    static final class QuizQuestionChoiceBuilder extends OptionBuilder {

        private String choiceId;
        private String choiceText;

        QuizQuestionChoiceBuilder() {
        }

        /**
         * Copies through Option's accessors, so any Option can seed the builder. The no-argument
         * constructor instead leaves both values null, and build does not check them.
         */
        private QuizQuestionChoiceBuilder(Option source) {
            this.choiceId = source.id();
            this.choiceText = source.text();
        }

        @Override
        public OptionBuilder id(String id) {
            this.choiceId = id;
            return this;
        }

        @Override
        public OptionBuilder text(String text) {
            this.choiceText = text;
            return this;
        }

        @Override
        public Option build() {
            return new AutoValue_Option(
                choiceId,
                choiceText
            );
        }
    }
}
