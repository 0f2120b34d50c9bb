/*
 * Describes a quiz question as a Parcelable whose abstract accessors carry the JSON key names Gson
 * uses, such as "image_url" and "choices". Instances come from the builder, which starts from
 * QuestionValue's builder. JSON conversion goes through the adapter from AbstractQuizQuestion. The
 * nested builder mirrors each accessor with a setter and ends in build.
 */
package app.quiz;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Question2 implements Parcelable {
    @SerializedName("id")
    public abstract Integer id();

    @SerializedName("number")
    public abstract Integer number();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("image_url")
    public abstract String imageUrl();

    /**
     * Choice ids are strings here while the question id and number are Integers. A comparison of
     * correctChoiceId with userChoiceId therefore needs equals, not ==.
     */
    @SerializedName("correct_choice_id")
    public abstract String correctChoiceId();

    @SerializedName("user_choice_id")
    public abstract String userChoiceId();

    @SerializedName("answer_seconds")
    public abstract Integer answerSeconds();

    @SerializedName("user_answer_seconds")
    public abstract Integer userAnswerSeconds();

    /**
     * The JSON key "choices" maps to the quizQuestionChoices accessor.
     */
    @SerializedName("choices")
    public abstract List<Option> quizQuestionChoices();

    @SerializedName("answer_stats")
    public abstract List<ProgressBadge> answerStats();

    public abstract QuestionBuilder toBuilder();

    public static QuestionBuilder builder() {
        return new QuestionValue.QuestionBuilder();
    }

    /**
     * Each call constructs a fresh adapter, so adapter state such as cached inner adapters is not
     * shared between calls.
     */
    public static TypeAdapter<Question2> adapter(Gson gson) {
        return new AbstractQuizQuestion.QuizQuestionAdapter(gson);
    }

    public abstract static class QuestionBuilder {
        public abstract QuestionBuilder id(Integer id);

        public abstract QuestionBuilder number(Integer number);

        public abstract QuestionBuilder title(String title);

        public abstract QuestionBuilder imageUrl(String imageUrl);

        public abstract QuestionBuilder correctChoiceId(String correctChoiceId);

        public abstract QuestionBuilder userChoiceId(String userChoiceId);

        public abstract QuestionBuilder answerSeconds(Integer answerSeconds);

        public abstract QuestionBuilder userAnswerSeconds(Integer userAnswerSeconds);

        public abstract QuestionBuilder quizQuestionChoices(List<Option> choices);

        public abstract QuestionBuilder answerStats(List<ProgressBadge> answerStats);

        public abstract Question2 build();
    }
}
