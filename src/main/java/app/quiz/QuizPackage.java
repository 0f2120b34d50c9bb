package app.quiz;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Quiz value. Equality, hashing and builder copies all go through the Quiz accessors, so
 * two Quiz objects with equal values compare equal whatever their concrete class.
 */
abstract class QuizPackage extends Quiz {
    private final String packageId;
    private final long startTimeValue;
    private final long endTimeValue;
    private final Category categoryValue;
    private final Link startTargetValue;
    private final Lock lockValue;
    private final Link helpValue;
    private final String typeValue;
    private final Question2 resultQuestionValue;
    private final Answer userScoreValue;

    QuizPackage(
            String packageId,
            long startMilliseconds,
            long endMilliseconds,
            Category category,
            Link startTarget,
            Lock lock,
            Link help,
            String type,
            Question2 resultQuestion,
            Answer userScore
    ) {
        this.packageId = packageId;
        startTimeValue = startMilliseconds;
        endTimeValue = endMilliseconds;
        categoryValue = category;
        startTargetValue = startTarget;
        lockValue = lock;
        helpValue = help;
        typeValue = type;
        resultQuestionValue = resultQuestion;
        userScoreValue = userScore;
    }

    @Override
    @SerializedName("id")
    public String id() {
        return packageId;
    }

    @Override
    @SerializedName("start_time")
    public long startTime() {
        return startTimeValue;
    }

    @Override
    @SerializedName("end_time")
    public long endTime() {
        return endTimeValue;
    }

    @Override
    @SerializedName("category")
    public Category category() {
        return categoryValue;
    }

    @Override
    @SerializedName("start_target")
    public Link startTarget() {
        return startTargetValue;
    }

    @Override
    @SerializedName("lock")
    public Lock lock() {
        return lockValue;
    }

    @Override
    @SerializedName("help")
    public Link help() {
        return helpValue;
    }

    @Override
    @SerializedName("type")
    public String type() {
        return typeValue;
    }

    @Override
    @SerializedName("result_question")
    public Question2 resultQuestion() {
        return resultQuestionValue;
    }

    @Override
    @SerializedName("user_score")
    public Answer userScore() {
        return userScoreValue;
    }

    @Override
    public String toString() {
        return "QuizPackage{id=" + packageId + ", startTime=" + startTimeValue + ", endTime=" + endTimeValue
                + ", category=" + categoryValue + ", startTarget=" + startTargetValue + ", lock=" + lockValue
                + ", help=" + helpValue + ", type=" + typeValue + ", resultQuestion=" + resultQuestionValue
                + ", userScore=" + userScoreValue + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any Quiz, not only this class, through its accessors. The times compare as
        // primitives and the rest by null-aware equals.
        if (o instanceof Quiz) {
            Quiz that = (Quiz) o;
            return (packageId == null ? that.id() == null : packageId.equals(that.id()))
                    && startTimeValue == that.startTime()
                    && endTimeValue == that.endTime()
                    && (categoryValue == null ? that.category() == null : categoryValue.equals(that.category()))
                    && (startTargetValue == null ? that.startTarget() == null
                            : startTargetValue.equals(that.startTarget()))
                    && (lockValue == null ? that.lock() == null : lockValue.equals(that.lock()))
                    && (helpValue == null ? that.help() == null : helpValue.equals(that.help()))
                    && (typeValue == null ? that.type() == null : typeValue.equals(that.type()))
                    && (resultQuestionValue == null ? that.resultQuestion() == null
                            : resultQuestionValue.equals(that.resultQuestion()))
                    && (userScoreValue == null ? that.userScore() == null
                            : userScoreValue.equals(that.userScore()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with null
        // hashing as 0. Any field added to equals must be added here too, or equal objects could
        // hash differently.
        int h = 1;
        h *= 1000003;
        h ^= packageId == null ? 0 : packageId.hashCode();
        h *= 1000003;
        // Folds the long into an int by XOR-ing its two 32-bit halves. For example, 0x100000002
        // gives 1 ^ 2 = 3.
        h ^= (int) (startTimeValue ^ (startTimeValue >>> 32));
        h *= 1000003;
        h ^= (int) (endTimeValue ^ (endTimeValue >>> 32));
        h *= 1000003;
        h ^= categoryValue == null ? 0 : categoryValue.hashCode();
        h *= 1000003;
        h ^= startTargetValue == null ? 0 : startTargetValue.hashCode();
        h *= 1000003;
        h ^= lockValue == null ? 0 : lockValue.hashCode();
        h *= 1000003;
        h ^= helpValue == null ? 0 : helpValue.hashCode();
        h *= 1000003;
        h ^= typeValue == null ? 0 : typeValue.hashCode();
        h *= 1000003;
        h ^= resultQuestionValue == null ? 0 : resultQuestionValue.hashCode();
        h *= 1000003;
        h ^= userScoreValue == null ? 0 : userScoreValue.hashCode();
        return h;
    }

    @Override
    public QuizBuilder toBuilder() {
        return new QuizPackageBuilder(this);
    }

    /**
     * Builder for any Quiz. The times are boxed Longs so that an unset time stays null and build
     * can reject it. All other properties may stay null.
     */
    static final class QuizPackageBuilder extends QuizBuilder {
        private String packageId;
        private Long startTimeValue;
        private Long endTimeValue;
        private Category categoryValue;
        private Link startTargetValue;
        private Lock lockValue;
        private Link helpValue;
        private String typeValue;
        private Question2 resultQuestionValue;
        private Answer userScoreValue;

        QuizPackageBuilder() {}

        /**
         * Copies every property from any Quiz. startTime and endTime are primitives there, so a
         * builder made this way always has both times set.
         */
        private QuizPackageBuilder(Quiz source) {
            packageId = source.id();
            startTimeValue = source.startTime();
            endTimeValue = source.endTime();
            categoryValue = source.category();
            startTargetValue = source.startTarget();
            lockValue = source.lock();
            helpValue = source.help();
            typeValue = source.type();
            resultQuestionValue = source.resultQuestion();
            userScoreValue = source.userScore();
        }

        @Override
        public QuizBuilder id(String uuid) {
            packageId = uuid;
            return this;
        }

        @Override
        public QuizBuilder startTime(long startMilliseconds) {
            startTimeValue = startMilliseconds;
            return this;
        }

        @Override
        public QuizBuilder endTime(long endMilliseconds) {
            endTimeValue = endMilliseconds;
            return this;
        }

        @Override
        public QuizBuilder category(Category category) {
            categoryValue = category;
            return this;
        }

        @Override
        public QuizBuilder startTarget(Link startTarget) {
            startTargetValue = startTarget;
            return this;
        }

        @Override
        public QuizBuilder lock(Lock lock) {
            lockValue = lock;
            return this;
        }

        @Override
        public QuizBuilder help(Link help) {
            helpValue = help;
            return this;
        }

        @Override
        public QuizBuilder type(String type) {
            typeValue = type;
            return this;
        }

        @Override
        public QuizBuilder resultQuestion(Question2 resultQuestion) {
            resultQuestionValue = resultQuestion;
            return this;
        }

        @Override
        public QuizBuilder userScore(Answer userScore) {
            userScoreValue = userScore;
            return this;
        }

        // startTime and endTime are required
        @Override
        public Quiz build() {
            // Names of unset required properties are collected so that one exception lists them
            // all, e.g. "Missing required properties: startTime endTime".
            String missing = "";
            if (startTimeValue == null) {
                missing = missing + " startTime";
            }
            if (endTimeValue == null) {
                missing = missing + " endTime";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // This line is reached only when both times are set, so neither is null here.
            return new ScheduledItemValue(packageId, startTimeValue, endTimeValue, categoryValue,
                    startTargetValue, lockValue, helpValue, typeValue, resultQuestionValue, userScoreValue);
        }
    }
}
