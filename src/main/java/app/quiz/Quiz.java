/*
 * Declares the abstract, parcelable quiz record and the three nested value types it refers to:
 * Link for a text and URL pair, Lock for two access flags, and Category for a title, icon and
 * color. Each type pairs Gson key names on its accessors with a static adapter factory and a
 * static builder factory, each pointing to a concrete class elsewhere in the package. Each also
 * has an abstract Builder with one setter per property. The quiz itself also holds an id, a type,
 * an Answer score, a result Question2 and raw start and end times.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Quiz implements Parcelable {

    public static TypeAdapter<Quiz> adapter(Gson gson) {
        return new EventValue.EventTypeAdapter(gson);
    }

    public static QuizBuilder builder() {
        return new QuizPackage.QuizPackageBuilder();
    }

    @SerializedName("id") public abstract String id();

    @SerializedName("type") public abstract String type();

    @SerializedName("category") public abstract Category category();

    @SerializedName("user_score") public abstract Answer userScore();

    @SerializedName("result_question") public abstract Question2 resultQuestion();

    /**
     * Start and end times are primitive longs, so these accessors can never return null.
     */
    @SerializedName("start_time") public abstract long startTime();

    @SerializedName("end_time") public abstract long endTime();

    /**
     * The same Link type serves both start_target and help.
     */
    @SerializedName("start_target") public abstract Link startTarget();

    @SerializedName("lock") public abstract Lock lock();

    @SerializedName("help") public abstract Link help();

    public abstract QuizBuilder toBuilder();

    /**
     * Scales the raw start time by 1000; for example, a start_time of 1500 gives 1500000. The
     * product overflows long only for inputs above roughly 9.2 quadrillion.
     */
    public long getStartTime() {
        return startTime() * 1000;
    }

    /**
     * Applies the same scaling by 1000 as getStartTime, to end_time.
     */
    public long getEndTime() {
        return endTime() * 1000;
    }

    public static abstract class Link implements Parcelable {
        public static TypeAdapter<Link> adapter(Gson gson) {
            return new TextLink.TextLinkTypeAdapter(gson);
        }

        public static Builder builder() {
            // Link.builder returns LinkValue.LinkBuilderImpl, whose build creates a TopPlayer.
            return new LinkValue.LinkBuilderImpl();
        }

        @SerializedName("text") public abstract String text();

        @SerializedName("url") public abstract String url();

        public abstract Builder toBuilder();

        public static abstract class Builder {
            public abstract Builder text(String value);

            public abstract Builder url(String value);

            public abstract Link build();
        }
    }

    public static abstract class Lock implements Parcelable {
        public static TypeAdapter<Lock> adapter(Gson gson) {
            return new RequirementFlags.RequirementFlagsTypeAdapter(gson);
        }

        public static Builder builder() {
            return new LockSettingsBase.Builder();
        }

        /**
         * Both flags are primitive booleans, so a Lock always reports a definite true or false for
         * each.
         */
        @SerializedName("sub_required") public abstract boolean subRequired();

        @SerializedName("login_required") public abstract boolean loginRequired();

        public abstract Builder toBuilder();

        public static abstract class Builder {

            public abstract Builder subRequired(boolean value);

            public abstract Builder loginRequired(boolean value);

            public abstract Lock build();
        }
    }

    public static abstract class Category implements Parcelable {
        public static TypeAdapter<Category> adapter(Gson gson) {
            return new CategoryModel.GsonTypeAdapter(gson);
        }

        public static Builder builder() {
            return new CategoryBase.Builder();
        }

        @SerializedName("title") public abstract String title();

        @SerializedName("icon") public abstract String icon();

        @SerializedName("color") public abstract String color();

        public abstract Builder toBuilder();

        public static abstract class Builder {
            public abstract Builder title(String value);

            public abstract Builder icon(String value);

            public abstract Builder color(String value);

            public abstract Category build();
        }
    }

    public static abstract class QuizBuilder {
        public abstract QuizBuilder id(String value);

        public abstract QuizBuilder type(String value);

        public abstract QuizBuilder category(Category value);

        public abstract QuizBuilder userScore(Answer value);

        public abstract QuizBuilder resultQuestion(Question2 value);

        public abstract QuizBuilder startTime(long value);

        public abstract QuizBuilder endTime(long value);

        public abstract QuizBuilder startTarget(Link value);

        public abstract QuizBuilder lock(Lock value);

        public abstract QuizBuilder help(Link value);

        public abstract Quiz build();
    }
}
