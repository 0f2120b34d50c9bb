/*
 * Converts Question2 values to and from JSON with a streaming Gson TypeAdapter covering ten
 * fields. write emits every field in a fixed order. read walks the object's keys in whatever order
 * they arrive, seeds each field from a configurable default and returns a ChannelItemJson.
 * Integer, String, Option-list and ProgressBadge-list adapters are borrowed from the supplied Gson
 * on first use and cached in volatile fields shared by both directions. Default setters change
 * what later reads on the same instance produce.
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
 * Holds no state: the constructor passes all ten values positionally to QuestionValue. Swapping
 * two same-typed arguments, such as user_answer_seconds and answer_seconds, would still compile
 * but would mix up the fields.
 */
abstract class AbstractQuizQuestion extends QuestionValue {
  AbstractQuizQuestion(
      Integer id,
      String image_url,
      String title,
      List<Option> quizQuestionChoices,
      String correct_choice_id,
      String user_choice_id,
      Integer user_answer_seconds,
      Integer answer_seconds,
      Integer number,
      List<ProgressBadge> answer_stats) {
    super(id, image_url, title, quizQuestionChoices, correct_choice_id, user_choice_id, user_answer_seconds, answer_seconds, number, answer_stats);
  }

  public static final class QuizQuestionAdapter extends TypeAdapter<Question2> {
    private final Gson gson;
    /**
     * Reused for id, user_answer_seconds, answer_seconds and number in both directions; the first
     * of these to be handled fills the cache.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Reused for image_url, title, correct_choice_id and user_choice_id.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Filled from a parameterized List-of-Option token, because plain List.class would lose the
     * element type to erasure.
     */
    private volatile TypeAdapter<List<Option>> choicesAdapter;
    private volatile TypeAdapter<List<ProgressBadge>> answerStatsAdapter;

    public QuizQuestionAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Every key is always emitted, and a null property is written as "key": null rather than left
     * out. A null object is written as a bare JSON null. The keys are JSON names, not accessor
     * names: quizQuestionChoices goes out as "choices".
     */
    public void write(JsonWriter jsonWriter, Question2 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied into a local so the null check and the write use the same
        // reference. On first use the adapter is fetched from Gson and stored for later calls.
        TypeAdapter<Integer> adapter = integerAdapter;
        if (adapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);;
          adapter = integerAdapter;
        }
        adapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("image_url");
      if (object.imageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = gson.getAdapter(String.class);;
          adapter = stringAdapter;
        }
        adapter.write(jsonWriter, object.imageUrl());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = gson.getAdapter(String.class);;
          adapter = stringAdapter;
        }
        adapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("choices");
      if (object.quizQuestionChoices() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Option>> adapter = choicesAdapter;
        if (adapter == null) {
          // The cast only narrows the static type. Gson builds the list adapter from the token,
          // and it converts each element with whatever adapter that Gson has for Option.
          choicesAdapter = (TypeAdapter<List<Option>>) gson.getAdapter(TypeToken.getParameterized(List.class, Option.class));;
          adapter = choicesAdapter;
        }
        adapter.write(jsonWriter, object.quizQuestionChoices());
      }
      jsonWriter.name("correct_choice_id");
      if (object.correctChoiceId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = gson.getAdapter(String.class);;
          adapter = stringAdapter;
        }
        adapter.write(jsonWriter, object.correctChoiceId());
      }
      jsonWriter.name("user_choice_id");
      if (object.userChoiceId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = gson.getAdapter(String.class);;
          adapter = stringAdapter;
        }
        adapter.write(jsonWriter, object.userChoiceId());
      }
      // Both second counts are plain Integers, passed through with no unit conversion or range
      // check.
      jsonWriter.name("user_answer_seconds");
      if (object.userAnswerSeconds() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> adapter = integerAdapter;
        if (adapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);;
          adapter = integerAdapter;
        }
        adapter.write(jsonWriter, object.userAnswerSeconds());
      }
      jsonWriter.name("answer_seconds");
      if (object.answerSeconds() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> adapter = integerAdapter;
        if (adapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);;
          adapter = integerAdapter;
        }
        adapter.write(jsonWriter, object.answerSeconds());
      }
      jsonWriter.name("number");
      if (object.number() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> adapter = integerAdapter;
        if (adapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);;
          adapter = integerAdapter;
        }
        adapter.write(jsonWriter, object.number());
      }
      jsonWriter.name("answer_stats");
      if (object.answerStats() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ProgressBadge>> adapter = answerStatsAdapter;
        if (adapter == null) {
          answerStatsAdapter = (TypeAdapter<List<ProgressBadge>>) gson.getAdapter(TypeToken.getParameterized(List.class, ProgressBadge.class));;
          adapter = answerStatsAdapter;
        }
        adapter.write(jsonWriter, object.answerStats());
      }
      jsonWriter.endObject();
    }
    /**
     * Defaults seed the locals in read. A field that is absent from the JSON or given as JSON null
     * ends up with its default, which stays null unless a setter changed it.
     */
    private Integer defaultId = null;
    private String defaultImageUrl = null;
    private String defaultTitle = null;
    private List<Option> defaultQuizQuestionChoices = null;
    private String defaultCorrectChoiceId = null;
    private String defaultUserChoiceId = null;
    private Integer defaultUserAnswerSeconds = null;
    private Integer defaultAnswerSeconds = null;
    private Integer defaultNumber = null;
    private List<ProgressBadge> defaultAnswerStats = null;

    /**
     * Each setter stores a value used by all later reads on this instance and returns this for
     * chaining, e.g. adapter.setDefaultNumber(1).setDefaultAnswerSeconds(30).
     */
    public QuizQuestionAdapter setDefaultId(Integer id) {
      this.defaultId = id;
      return this;
    }

    public QuizQuestionAdapter setDefaultImageUrl(String imageUrl) {
      this.defaultImageUrl = imageUrl;
      return this;
    }

    public QuizQuestionAdapter setDefaultTitle(String title) {
      this.defaultTitle = title;
      return this;
    }

    public QuizQuestionAdapter setDefaultQuizQuestionChoices(List<Option> quizQuestionChoices) {
      this.defaultQuizQuestionChoices = quizQuestionChoices;
      return this;
    }

    public QuizQuestionAdapter setDefaultCorrectChoiceId(String correctChoiceId) {
      this.defaultCorrectChoiceId = correctChoiceId;
      return this;
    }

    public QuizQuestionAdapter setDefaultUserChoiceId(String userChoiceId) {
      this.defaultUserChoiceId = userChoiceId;
      return this;
    }

    public QuizQuestionAdapter setDefaultUserAnswerSeconds(Integer userAnswerSeconds) {
      this.defaultUserAnswerSeconds = userAnswerSeconds;
      return this;
    }

    public QuizQuestionAdapter setDefaultAnswerSeconds(Integer answerSeconds) {
      this.defaultAnswerSeconds = answerSeconds;
      return this;
    }

    public QuizQuestionAdapter setDefaultNumber(Integer number) {
      this.defaultNumber = number;
      return this;
    }

    public QuizQuestionAdapter setDefaultAnswerStats(List<ProgressBadge> answerStats) {
      this.defaultAnswerStats = answerStats;
      return this;
    }

    public Question2 read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null maps to a null Question2. The token is consumed so the reader ends
      // up positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Integer id = defaultId;
      String imageUrl = defaultImageUrl;
      String title = defaultTitle;
      List<Option> quizQuestionChoices = defaultQuizQuestionChoices;
      String correctChoiceId = defaultCorrectChoiceId;
      String userChoiceId = defaultUserChoiceId;
      Integer userAnswerSeconds = defaultUserAnswerSeconds;
      Integer answerSeconds = defaultAnswerSeconds;
      Integer number = defaultNumber;
      List<ProgressBadge> answerStats = defaultAnswerStats;
      // Keys are handled in arrival order, so {"number": 3, "id": 7} fills id 7 and number 3 just
      // as the reverse order would. A repeated key overwrites the earlier value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and ignored, so the default is kept. With
        // setDefaultAnswerSeconds(30), {"answer_seconds": null} reads as 30. Likewise, output from
        // write for a null field reads back as that field's default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> adapter = integerAdapter;
            if (adapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);;
              adapter = integerAdapter;
            }
            id = adapter.read(jsonReader);
            break;
          }
          case "image_url": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = gson.getAdapter(String.class);;
              adapter = stringAdapter;
            }
            imageUrl = adapter.read(jsonReader);
            break;
          }
          case "title": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = gson.getAdapter(String.class);;
              adapter = stringAdapter;
            }
            title = adapter.read(jsonReader);
            break;
          }
          // Only the JSON key choices is matched here; a key spelled quizQuestionChoices falls to
          // the default branch and is skipped.
          case "choices": {
            TypeAdapter<List<Option>> adapter = choicesAdapter;
            if (adapter == null) {
              choicesAdapter = (TypeAdapter<List<Option>>) gson.getAdapter(TypeToken.getParameterized(List.class, Option.class));;
              adapter = choicesAdapter;
            }
            quizQuestionChoices = adapter.read(jsonReader);
            break;
          }
          case "correct_choice_id": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = gson.getAdapter(String.class);;
              adapter = stringAdapter;
            }
            correctChoiceId = adapter.read(jsonReader);
            break;
          }
          case "user_choice_id": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = gson.getAdapter(String.class);;
              adapter = stringAdapter;
            }
            userChoiceId = adapter.read(jsonReader);
            break;
          }
          case "user_answer_seconds": {
            TypeAdapter<Integer> adapter = integerAdapter;
            if (adapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);;
              adapter = integerAdapter;
            }
            userAnswerSeconds = adapter.read(jsonReader);
            break;
          }
          case "answer_seconds": {
            TypeAdapter<Integer> adapter = integerAdapter;
            if (adapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);;
              adapter = integerAdapter;
            }
            answerSeconds = adapter.read(jsonReader);
            break;
          }
          // Gson's Integer adapter accepts a JSON number or numeric string and throws
          // JsonSyntaxException for a value such as 2.5.
          case "number": {
            TypeAdapter<Integer> adapter = integerAdapter;
            if (adapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);;
              adapter = integerAdapter;
            }
            number = adapter.read(jsonReader);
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
          // An unrecognized key is skipped whole, nested structures included, so new fields in the
          // input are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The loop has already consumed every member, so endObject fails only on malformed input.
      jsonReader.endObject();
      // Always builds a ChannelItemJson with positional arguments in the order above, so the same
      // swap caution as the class constructor applies.
      return new ChannelItemJson(
          id,
          imageUrl,
          title,
          quizQuestionChoices,
          correctChoiceId,
          userChoiceId,
          userAnswerSeconds,
          answerSeconds,
          number,
          answerStats);
    }
  }
}
