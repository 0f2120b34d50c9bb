/*
 * A Gson TypeAdapter that converts between Profile.UnsubscribeLink and a JSON object with string
 * fields "type", "url" and "message". write emits each field, passing nulls to the writer's
 * nullValue. read starts from the adapter's configurable defaults and overwrites only keys present
 * with non-null values. Unknown keys are skipped, and the result is built as an
 * UnsubscribeValueImpl. The String adapter is fetched from Gson on first use and kept in a
 * volatile field shared by reading and writing.
 */
package app.profile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds only a constructor that hands the three values to BaseUnsubscribe.
 */
abstract class UnsubscribeValue extends BaseUnsubscribe {

  UnsubscribeValue(String type, String url, String message) {
    super(type, url, message);
  }

  public static final class UnsubscribeTypeAdapter extends TypeAdapter<Profile.UnsubscribeLink> {
    private final Gson gson;
    /**
     * If two threads find this null, each fetches the adapter from Gson and the last write stays.
     * The field only avoids repeated lookups.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * All three defaults start null. A key missing from the JSON, or present as null, yields null
     * unless a default was set through the chained setters.
     */
    private String defaultType = null;
    private String defaultUrl = null;
    private String defaultMessage = null;

    public UnsubscribeTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public UnsubscribeTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public UnsubscribeTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public UnsubscribeTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Profile.UnsubscribeLink object) throws IOException {
      // A null link is written as JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      // Null fields go through nullValue after their name. Whether the key then appears in the
      // output depends on the writer's serializeNulls setting.
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> typeAdapter = this.stringAdapter;
        if (typeAdapter == null) {
          typeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("url");
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> typeAdapter = this.stringAdapter;
        if (typeAdapter == null) {
          typeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.url());
      }
      jsonWriter.name("message");
      if (object.message() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> typeAdapter = this.stringAdapter;
        if (typeAdapter == null) {
          typeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.message());
      }
      jsonWriter.endObject();
    }

    @Override
    public Profile.UnsubscribeLink read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object is consumed and read as a null link.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      String url = defaultUrl;
      String message = defaultMessage;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null is consumed and the default is kept. For example, {"url":null} with defaultUrl
        // "d" reads url as "d".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Repeated keys are not rejected, so the last one wins: {"type":"a","type":"b"} reads type
        // "b".
        switch (_name) {
          case "type": {
            TypeAdapter<String> typeAdapter = this.stringAdapter;
            if (typeAdapter == null) {
              typeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = typeAdapter;
            }
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "url": {
            TypeAdapter<String> typeAdapter = this.stringAdapter;
            if (typeAdapter == null) {
              typeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = typeAdapter;
            }
            url = typeAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> typeAdapter = this.stringAdapter;
            if (typeAdapter == null) {
              typeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = typeAdapter;
            }
            message = typeAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole value, including nested objects or arrays, so the
            // reader stays aligned for the next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new UnsubscribeValueImpl(type, url, message);
    }
  }
}
