package app.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the question list and store URL, serialized as "questions" and "store_url". Either may be
 * null.
 */
abstract class QuizPackageValue extends QuestionSet {
    private final List<Question2> questions;
    private final String storeUrl;

    QuizPackageValue(List<Question2> questions, String storeUrl) {
        super();

        this.questions = questions;
        this.storeUrl = storeUrl;
    }

    @Override
    @SerializedName("questions")
    public List<Question2> questions() {
        return this.questions;
    }

    @Override
    @SerializedName("store_url")
    public String storeUrl() {
        return this.storeUrl;
    }

    @Override
    public String toString() {
        // The label here is DalsaZaDetail, not this class name.
        return "DalsaZaDetail{questions=" + this.questions + ", storeUrl=" + this.storeUrl + "}";
    }

    /**
     * Equal to any QuestionSet whose questions and storeUrl match, using the list's own equals. A
     * null field matches only null.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        } else if (o instanceof QuestionSet) {
            QuestionSet that = (QuestionSet) o;
            if (questions == null) {
                if (that.questions() != null) {
                    return false;
                }
            } else if (!questions.equals(that.questions())) {
                return false;
            }

            if (storeUrl == null) {
                if (that.storeUrl() != null) {
                    return false;
                }
            } else if (!storeUrl.equals(that.storeUrl())) {
                return false;
            }

            return result;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same mixing as the other value types. With both fields null the result is
        // -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= questions == null ? 0 : questions.hashCode();
        h$ *= 1000003;
        h$ ^= storeUrl == null ? 0 : storeUrl.hashCode();
        return h$;
    }

    @Override
    public QuestionSetBuilder toBuilder() {
        return new QuizPackageBuilder(this);
    }

    static final class QuizPackageBuilder extends QuestionSetBuilder {
        private List<Question2> questions;
        private String storeUrl;

        QuizPackageBuilder() {
        }

        /**
         * Copies references only, so the new builder shares the source's question list.
         */
        private QuizPackageBuilder(QuestionSet source) {
            this.questions = source.questions();
            this.storeUrl = source.storeUrl();
        }

        @Override
        public QuestionSetBuilder questions(List<Question2> questions) {
            this.questions = questions;
            return this;
        }

        @Override
        public QuestionSetBuilder storeUrl(String storeUrl) {
            this.storeUrl = storeUrl;
            return this;
        }

        @Override
        public QuestionSet build() {
            // Always builds a QuestionList.
            return new QuestionList(this.questions, this.storeUrl);
        }
    }
}
