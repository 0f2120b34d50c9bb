/*
 * Adds a Gson streaming adapter for Option values made of an id string and a text string, on top
 * of a QuizQuestionChoice constructor that takes the same pair. Writing emits both keys and uses
 * JSON null for a missing value. Reading starts from configurable defaults, lets non-null values
 * replace them, ignores explicit nulls and skips unknown keys. The String adapter is taken from
 * the Gson instance when first needed and is cached for later calls.
 */
package app.quiz;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class IdTextBase extends QuizQuestionChoice {

  IdTextBase(String id, String text) {
    super(id, text);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Option> {
    private final Gson gson;
    /**
     * Cached lazily and volatile so that a stored adapter is seen by other threads; each use
     * copies it into a local before checking it.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultId = null;
    private String defaultText = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this so that both defaults can be set in one chain before the first read.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultText(String defaultText) {
      this.defaultText = defaultText;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Option object) throws IOException {
      // A null Option becomes a JSON null, which matches the null that read returns for one.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("text");
      if (object.text() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.text());
      }
      jsonWriter.endObject();
    }

    @Override
    public Option read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = defaultId;
      String text = defaultText;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves id or text at its default: with no defaults set,
        // {"id":"a1","text":null} gives id a1 and text null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // When a key appears twice, the later value replaces the earlier one.
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "text": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            text = stringAdapter.read(jsonReader);
            break;
          }
          // The value of any other key is skipped whole, so the reader stays aligned on the next
          // name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Option(id,text);
    }

  }

}
