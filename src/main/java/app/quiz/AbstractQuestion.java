/*
 * Converts Question values to and from JSON objects with a hand-written streaming Gson TypeAdapter
 * rather than reflection. write emits the five keys in a fixed order, while read accepts them in
 * any order, starts each field from a per-adapter default and builds a QuestionResult. The
 * adapters for the nested value types are fetched from the supplied Gson on first use and cached
 * in volatile fields that write and read share. Because those adapters come from that Gson, its
 * configuration for ProgressBadge and Answer decides how those nested values look.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state of its own: the constructor passes all five values straight to
 * QuizQuestionAnswer, and the class hosts QuestionAdapter.
 */
abstract class AbstractQuestion extends QuizQuestionAnswer {
  AbstractQuestion(
      Integer question_id,
      String type,
      List<ProgressBadge> answer_stats,
      Answer user_score,
      String description) {
    super(question_id, type, answer_stats, user_score, description);
  }

  public static final class QuestionAdapter extends TypeAdapter<Question> {
    private final Gson gson;
    /**
     * These caches are filled lazily. Each use copies the field into a local so the null check and
     * the call see one reference. Two threads racing on first use may both call gson.getAdapter,
     * and the later store replaces the earlier.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Shared by type and description in both directions, so whichever of those is handled first
     * fills it.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<ProgressBadge>> answerStatsAdapter;
    private volatile TypeAdapter<Answer> userScoreAdapter;

    public QuestionAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Keys go out in a fixed order and every key is always written, with JSON null for a null
     * property. A null Question becomes a bare JSON null.
     */
    public void write(JsonWriter jsonWriter, Question object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("question_id");
      if (object.questionId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> adapter = integerAdapter;
        if (adapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);;
          adapter = integerAdapter;
        }
        adapter.write(jsonWriter, object.questionId());
      }
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = gson.getAdapter(String.class);;
          adapter = stringAdapter;
        }
        adapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("answer_stats");
      if (object.answerStats() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ProgressBadge>> adapter = answerStatsAdapter;
        if (adapter == null) {
          // Runtime erasure drops the element type, so a parameterized TypeToken is needed to get
          // a list adapter that produces ProgressBadge elements; the cast only restores the static
          // type.
          answerStatsAdapter = (TypeAdapter<List<ProgressBadge>>) gson.getAdapter(TypeToken.getParameterized(List.class, ProgressBadge.class));;
          adapter = answerStatsAdapter;
        }
        adapter.write(jsonWriter, object.answerStats());
      }
      jsonWriter.name("user_score");
      if (object.userScore() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Answer> adapter = userScoreAdapter;
        if (adapter == null) {
          userScoreAdapter = gson.getAdapter(Answer.class);;
          adapter = userScoreAdapter;
        }
        adapter.write(jsonWriter, object.userScore());
      }
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = gson.getAdapter(String.class);;
          adapter = stringAdapter;
        }
        adapter.write(jsonWriter, object.description());
      }
      jsonWriter.endObject();
    }
    /**
     * These are the starting values for read. A key missing from the JSON, or present with a JSON
     * null value, keeps its matching default, and every default starts as null.
     */
    private Integer defaultQuestionId = null;
    private String defaultType = null;
    private List<ProgressBadge> defaultAnswerStats = null;
    private Answer defaultUserScore = null;
    private String defaultDescription = null;

    /**
     * Setters return this so defaults can be chained, and they affect every later read made
     * through this adapter instance.
     */
    public QuestionAdapter setDefaultQuestionId(Integer questionId) {
      this.defaultQuestionId = questionId;
      return this;
    }

    public QuestionAdapter setDefaultType(String type) {
      this.defaultType = type;
      return this;
    }

    public QuestionAdapter setDefaultAnswerStats(List<ProgressBadge> answerStats) {
      this.defaultAnswerStats = answerStats;
      return this;
    }

    public QuestionAdapter setDefaultUserScore(Answer userScore) {
      this.defaultUserScore = userScore;
      return this;
    }

    public QuestionAdapter setDefaultDescription(String description) {
      this.defaultDescription = description;
      return this;
    }

    public Question read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null; anything other than null or an object makes beginObject
      // throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Integer questionId = defaultQuestionId;
      String type = defaultType;
      List<ProgressBadge> answerStats = defaultAnswerStats;
      Answer userScore = defaultUserScore;
      String description = defaultDescription;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so it leaves the default in place. For
        // example, after setDefaultType("x"), reading {"type": null} gives type "x", not null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key is read again, and its last value wins.
        switch (_name) {
          case "question_id": {
            TypeAdapter<Integer> adapter = integerAdapter;
            if (adapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);;
              adapter = integerAdapter;
            }
            questionId = adapter.read(jsonReader);
            break;
          }
          case "type": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = gson.getAdapter(String.class);;
              adapter = stringAdapter;
            }
            type = adapter.read(jsonReader);
            break;
          }
          case "answer_stats": {
            TypeAdapter<List<ProgressBadge>> adapter = answerStatsAdapter;
            if (adapter == null) {
              answerStatsAdapter = (TypeAdapter<List<ProgressBadge>>) gson.getAdapter(TypeToken.getParameterized(List.class, ProgressBadge.class));;
              adapter = answerStatsAdapter;
            }
            answerStats = adapter.read(jsonReader);
            break;
          }
          case "user_score": {
            TypeAdapter<Answer> adapter = userScoreAdapter;
            if (adapter == null) {
              userScoreAdapter = gson.getAdapter(Answer.class);;
              adapter = userScoreAdapter;
            }
            userScore = adapter.read(jsonReader);
            break;
          }
          case "description": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = gson.getAdapter(String.class);;
              adapter = stringAdapter;
            }
            description = adapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key is skipped together with its whole value, nested arrays and objects
            // included, so extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is always a QuestionResult, whatever Question subclass was originally written.
      return new QuestionResult(
          questionId,
          type,
          answerStats,
          userScore,
          description);
    }
  }
}
