/*
 * Implements Question2 as an immutable holder of ten nullable question properties: id, image,
 * title, choice list, correct and user choice ids, two second counts, a number and answer
 * statistics. The constructor stores each argument as given, and the accessors carry the Gson key
 * names. equals, hashCode and toString are all built from the same ten fields in the same order.
 * QuestionBuilder can start empty or from an existing Question2 via toBuilder, change any
 * property, and then build a ChannelItemJson from the collected values.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import java.util.List;

abstract class QuestionValue extends Question2 {

    private final Integer id;
    private final String imageUrl;
    private final String title;
    /**
     * The list reference is stored as passed in. A caller that later changes that list therefore
     * changes what quizQuestionChoices returns and what equals and hashCode compute.
     */
    private final List<Option> choices;
    /**
     * The choice ids are strings while id is an Integer, and nothing here checks that either
     * choice id matches an entry in choices.
     */
    private final String correctChoiceId;
    private final String userChoiceId;
    private final Integer userAnswerSeconds;
    private final Integer answerSeconds;
    private final Integer number;
    private final List<ProgressBadge> answerStats;

    /**
     * No argument is checked, so every property, including both lists, may be null.
     */
    QuestionValue(Integer id,
            String imageUrl,
            String title,
            List<Option> choices,
            String correctChoiceId,
            String userChoiceId,
            Integer userAnswerSeconds,
            Integer answerSeconds,
            Integer number,
            List<ProgressBadge> answerStats) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.choices = choices;
        this.correctChoiceId = correctChoiceId;
        this.userChoiceId = userChoiceId;
        this.userAnswerSeconds = userAnswerSeconds;
        this.answerSeconds = answerSeconds;
        this.number = number;
        this.answerStats = answerStats;
    }

    @SerializedName("id")
    @Override
    public Integer id() {
        return id;
    }

    @SerializedName("image_url")
    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @SerializedName("title")
    @Override
    public String title() {
        return title;
    }

    /**
     * The accessor, field and JSON key have different names: quizQuestionChoices, choices and
     * "choices". The builder uses the accessor name.
     */
    @SerializedName("choices")
    @Override
    public List<Option> quizQuestionChoices() {
        return choices;
    }

    @SerializedName("correct_choice_id")
    @Override
    public String correctChoiceId() {
        return correctChoiceId;
    }

    @SerializedName("user_choice_id")
    @Override
    public String userChoiceId() {
        return userChoiceId;
    }

    @SerializedName("user_answer_seconds")
    @Override
    public Integer userAnswerSeconds() {
        return userAnswerSeconds;
    }

    @SerializedName("answer_seconds")
    @Override
    public Integer answerSeconds() {
        return answerSeconds;
    }

    @SerializedName("number")
    @Override
    public Integer number() {
        return number;
    }

    @SerializedName("answer_stats")
    @Override
    public List<ProgressBadge> answerStats() {
        return answerStats;
    }

    @Override
    public String toString() {
        // Prints every field; lists appear through their own toString, and null fields print as
        // null.
        return "QuestionP{"
                + "id=" + id + ", "
                + "imageUrl=" + imageUrl + ", "
                + "title=" + title + ", "
                + "dorteRoChoices=" + choices + ", "
                + "correctChoiceId=" + correctChoiceId + ", "
                + "userChoiceId=" + userChoiceId + ", "
                + "userAnswerSeconds=" + userAnswerSeconds + ", "
                + "answerSeconds=" + answerSeconds + ", "
                + "number=" + number + ", "
                + "answerStats=" + answerStats
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through Question2 accessors, so any Question2 subclass with equal values
        // counts as equal. Each pair of fields matches when both are null or when equals holds.
        if (o instanceof Question2) {
            Question2 that = (Question2) o;
            // The stored choices are compared with the other object's quizQuestionChoices
            // accessor, because the field and accessor names differ. List.equals compares elements
            // in order, so the same options in a different order are not equal.
            return (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()))
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.choices == null ? that.quizQuestionChoices() == null : this.choices.equals(that.quizQuestionChoices()))
                    && (this.correctChoiceId == null ? that.correctChoiceId() == null : this.correctChoiceId.equals(that.correctChoiceId()))
                    && (this.userChoiceId == null ? that.userChoiceId() == null : this.userChoiceId.equals(that.userChoiceId()))
                    && (this.userAnswerSeconds == null ? that.userAnswerSeconds() == null : this.userAnswerSeconds.equals(that.userAnswerSeconds()))
                    && (this.answerSeconds == null ? that.answerSeconds() == null : this.answerSeconds.equals(that.answerSeconds()))
                    && (this.number == null ? that.number() == null : this.number.equals(that.number()))
                    && (this.answerStats == null ? that.answerStats() == null : this.answerStats.equals(that.answerStats()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes all ten fields in the same order as equals, multiplying by 1000003 before each XOR
        // and using 0 for null, so objects that are equal share a hash. For example, with every
        // field null, no XOR changes anything and h is 1 multiplied by 1000003 ten times, wrapping
        // on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (choices == null) ? 0 : this.choices.hashCode();
        h *= 1000003;
        h ^= (correctChoiceId == null) ? 0 : this.correctChoiceId.hashCode();
        h *= 1000003;
        h ^= (userChoiceId == null) ? 0 : this.userChoiceId.hashCode();
        h *= 1000003;
        h ^= (userAnswerSeconds == null) ? 0 : this.userAnswerSeconds.hashCode();
        h *= 1000003;
        h ^= (answerSeconds == null) ? 0 : this.answerSeconds.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : this.number.hashCode();
        h *= 1000003;
        h ^= (answerStats == null) ? 0 : this.answerStats.hashCode();
        return h;
    }

    /**
     * Returns a new builder preloaded with this object's values. Setting builder properties never
     * changes this instance, though both lists are shared by reference.
     */
    @Override
    public Question2.QuestionBuilder toBuilder() {
        return new QuestionBuilder(this);
    }

    /**
     * Mutable counterpart of the value class, with one field per property, each starting as null;
     * every setter returns this for chaining.
     */
    static final class QuestionBuilder extends Question2.QuestionBuilder {
        private Integer id;
        private String imageUrl;
        private String title;
        private List<Option> choices;
        private String correctChoiceId;
        private String userChoiceId;
        private Integer userAnswerSeconds;
        private Integer answerSeconds;
        private Integer number;
        private List<ProgressBadge> answerStats;

        QuestionBuilder() {
        }

        /**
         * Copies through the accessors, so it works for any Question2, not only QuestionValue.
         */
        private QuestionBuilder(Question2 source) {
            this.id = source.id();
            this.imageUrl = source.imageUrl();
            this.title = source.title();
            this.choices = source.quizQuestionChoices();
            this.correctChoiceId = source.correctChoiceId();
            this.userChoiceId = source.userChoiceId();
            this.userAnswerSeconds = source.userAnswerSeconds();
            this.answerSeconds = source.answerSeconds();
            this.number = source.number();
            this.answerStats = source.answerStats();
        }

        @Override
        public Question2.QuestionBuilder id(Integer id) {
            this.id = id;
            return this;
        }

        @Override
        public Question2.QuestionBuilder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public Question2.QuestionBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public Question2.QuestionBuilder quizQuestionChoices(List<Option> choices) {
            this.choices = choices;
            return this;
        }

        @Override
        public Question2.QuestionBuilder correctChoiceId(String correctChoiceId) {
            this.correctChoiceId = correctChoiceId;
            return this;
        }

        @Override
        public Question2.QuestionBuilder userChoiceId(String userChoiceId) {
            this.userChoiceId = userChoiceId;
            return this;
        }

        @Override
        public Question2.QuestionBuilder userAnswerSeconds(Integer userAnswerSeconds) {
            this.userAnswerSeconds = userAnswerSeconds;
            return this;
        }

        @Override
        public Question2.QuestionBuilder answerSeconds(Integer answerSeconds) {
            this.answerSeconds = answerSeconds;
            return this;
        }

        @Override
        public Question2.QuestionBuilder number(Integer number) {
            this.number = number;
            return this;
        }

        @Override
        public Question2.QuestionBuilder answerStats(List<ProgressBadge> answerStats) {
            this.answerStats = answerStats;
            return this;
        }

        @Override
        public Question2 build() {
            // Performs no validation, so calling build on an empty builder gives a ChannelItemJson
            // with all ten properties null. The values are passed in the same order the fields are
            // declared.
            return new ChannelItemJson(
                    this.id,
                    this.imageUrl,
                    this.title,
                    this.choices,
                    this.correctChoiceId,
                    this.userChoiceId,
                    this.userAnswerSeconds,
                    this.answerSeconds,
                    this.number,
                    this.answerStats);
        }
    }
}
