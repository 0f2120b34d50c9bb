/*
 * Streams Player2 values to and from JSON with Gson. write emits an object with "id" and "name",
 * writing JSON null where a value is missing. read starts both fields from configurable defaults,
 * overwrites them with non-null values found in the object, ignores all other keys and builds the
 * result with new Team(id, name). The String adapter is looked up from Gson on first use and
 * cached in a volatile field that both directions share.
 */
package app.lineup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class PlayerBase extends SubInOut {
  PlayerBase(String id, String name) {
    super(id, name);
  }

  public static final class PlayerTypeAdapter extends TypeAdapter<Player2> {
    private final Gson gson;
    /**
     * Each use copies the field into a local first, so even if two threads race to fill it, each
     * one writes with a non-null adapter; at worst the lookup runs more than once.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Values a read falls back to when a key is absent or null; both start as null.
     */
    private String defaultId = null;
    private String defaultName = null;

    public PlayerTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Player2 object) throws IOException {
      // A null Player2 becomes a bare JSON null rather than an empty object, and read turns that
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The key is always written, with an explicit null when the id is missing, so the output
      // always has both keys.
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tempStringAdapter = stringAdapter;
        if (tempStringAdapter == null) {
          stringAdapter = tempStringAdapter = gson.getAdapter(String.class);
        }
        tempStringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tempStringAdapter = stringAdapter;
        if (tempStringAdapter == null) {
          stringAdapter = tempStringAdapter = gson.getAdapter(String.class);
        }
        tempStringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.endObject();
    }

    @Override
    public Player2 read(JsonReader jsonReader) throws IOException {
      // A top-level null is consumed here so the reader advances past it before returning.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Fields start from the defaults, so a key missing from the JSON keeps the default; with
      // setDefaultId("7"), {"name":"X"} reads as id "7", name "X".
      String id = defaultId;
      String name = defaultName;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so it keeps the default instead of overriding it;
        // {"id":null} with a default of "7" still gives "7".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<String> tempStringAdapter = stringAdapter;
            if (tempStringAdapter == null) {
              stringAdapter = tempStringAdapter = gson.getAdapter(String.class);
            }
            id = tempStringAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> tempStringAdapter = stringAdapter;
            if (tempStringAdapter == null) {
              stringAdapter = tempStringAdapter = gson.getAdapter(String.class);
            }
            name = tempStringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so extra fields
            // in the payload do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The object is finished before construction, so the reader is positioned after the closing
      // brace even if the constructor throws.
      return new Team(id, name);
    }

    /**
     * Returns this for chaining; it affects only reads that start after the call, since read
     * copies the default when it begins.
     */
    public PlayerTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public PlayerTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

  }

}
