/*
 * Declares an abstract, parcelable answer record with four Gson-mapped properties: score,
 * description, answer title and subtitle. Gson reads and writes it through the adapter returned by
 * adapter. New instances come from builder, and existing ones are copied and changed through
 * toBuilder; each of these returns a concrete class defined elsewhere in the package.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Answer implements Parcelable {

    public static TypeAdapter<Answer> adapter(Gson gson) {
        return new AnswerValue.AnswerAdapter(gson);
    }

    public static AnswerBuilder builder() {
        return new QuizQuestionUserScore.QuizQuestionUserScoreBuilder();
    }

    @SerializedName("score")
    public abstract Integer score();

    @SerializedName("description")
    public abstract String description();

    @SerializedName("answer_title")
    public abstract String answerTitle();

    /**
     * The accessor is spelled answerSubtitle, while the JSON key splits the word as
     * answer_sub_title.
     */
    @SerializedName("answer_sub_title")
    public abstract String answerSubtitle();

    public abstract AnswerBuilder toBuilder();

    public static abstract class AnswerBuilder {
        public abstract AnswerBuilder score(Integer value);

        public abstract AnswerBuilder description(String value);

        public abstract AnswerBuilder answerTitle(String value);

        public abstract AnswerBuilder answerSubtitle(String value);

        public abstract Answer build();
    }
}
