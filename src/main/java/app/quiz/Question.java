/*
 * Declares the Question contract: five Parcelable accessors with Gson JSON names, plus an abstract
 * builder. Static factories return the package's concrete builder and the streaming JSON adapter
 * from AbstractQuestion.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class Question implements Parcelable {
  @SerializedName("question_id")
  public abstract Integer questionId();

  @SerializedName("type")
  public abstract String type();

  @SerializedName("answer_stats")
  public abstract List<ProgressBadge> answerStats();

  @SerializedName("user_score")
  public abstract Answer userScore();

  @SerializedName("description")
  public abstract String description();

  /**
   * Builds through QuizQuestionAnswer.Builder.
   */
  public static Builder builder() {
    return new QuizQuestionAnswer.QuizQuestionAnswerBuilder();
  }

  /**
   * Returns a new adapter on each call, so defaults set on one adapter do not affect another.
   */
  public static TypeAdapter<Question> adapter(Gson gson) {
    return new AbstractQuestion.QuestionAdapter(gson);
  }

  public abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder questionId(Integer questionId);

    public abstract Builder type(String type);

    public abstract Builder answerStats(List<ProgressBadge> answerStats);

    public abstract Builder userScore(Answer userScore);

    public abstract Builder description(String description);

    public abstract Question build();
  }
}
