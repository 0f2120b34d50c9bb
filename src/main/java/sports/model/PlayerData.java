/*
 * Converts Player objects to and from JSON objects with the keys id, name, ranking and image_url;
 * the enclosing class itself extends PlayerValue3. Writing emits every key and uses JSON null for
 * absent fields. Reading starts from configurable defaults, overwrites them with each non-null
 * known key, skips unknown keys and returns a PlayerValue. Delegate adapters for strings and
 * LocalizedTitle lists are fetched from the Gson instance on first use and cached for later calls.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

abstract class PlayerData extends PlayerValue3 {
  PlayerData(String id, List<LocalizedTitle> names, String ranking, String imageUrl) {
    super(id, names, ranking, imageUrl);
  }

  /**
   * Declared for Player, but read always produces a PlayerValue, whatever concrete Player was
   * written.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Player> {
    // Delegate adapters, looked up lazily from the Gson instance.
    private volatile TypeAdapter<List<LocalizedTitle>> listLocalizedTitleAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Start values for read; a key that is missing or holds JSON null leaves the matching default
     * in place.
     */
    private String defaultId = null;
    private List<LocalizedTitle> defaultNames = null;
    private String defaultRanking = null;
    private String defaultImageUrl = null;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Player object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the volatile field into a local before checking it; two threads racing here may
        // each look the adapter up, and whichever stores last stays cached.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("name");
      if (object.names() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<LocalizedTitle>> listLocalizedTitleAdapter = this.listLocalizedTitleAdapter;
        if (listLocalizedTitleAdapter == null) {
          this.listLocalizedTitleAdapter = listLocalizedTitleAdapter = (TypeAdapter<List<LocalizedTitle>>)
              gson.getAdapter(TypeToken.getParameterized(List.class, LocalizedTitle.class));
        }
        listLocalizedTitleAdapter.write(jsonWriter, object.names());
      }
      jsonWriter.name("ranking");
      if (object.ranking() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ranking());
      }
      jsonWriter.name("image_url");
      if (object.imageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.imageUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public Player read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null Player instead of an error.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = this.defaultId;
      List<LocalizedTitle> names = this.defaultNames;
      String ranking = this.defaultRanking;
      String imageUrl = this.defaultImageUrl;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, so the field keeps its default rather than
        // becoming null; with default ranking 3, {"id":"7","ranking":null} reads id 7 and ranking
        // 3.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<List<LocalizedTitle>> listLocalizedTitleAdapter = this.listLocalizedTitleAdapter;
            if (listLocalizedTitleAdapter == null) {
              this.listLocalizedTitleAdapter = listLocalizedTitleAdapter = (TypeAdapter<List<LocalizedTitle>>)
                  gson.getAdapter(TypeToken.getParameterized(List.class, LocalizedTitle.class));
            }
            names = listLocalizedTitleAdapter.read(jsonReader);
            break;
          }
          case "ranking": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            ranking = stringAdapter.read(jsonReader);
            break;
          }
          case "image_url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            imageUrl = stringAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects included, so extra fields
          // in the payload do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Fields never seen stay at their defaults, which are null unless a setter changed them;
      // what PlayerValue does with a null id or names is decided in its constructor.
      return new PlayerValue(id, names, ranking, imageUrl);
    }

    /**
     * Each setter returns this for chaining and affects only read calls made afterwards; write
     * ignores the defaults.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultNames(List<LocalizedTitle> defaultNames) {
      this.defaultNames = defaultNames;
      return this;
    }

    public GsonTypeAdapter setDefaultRanking(String defaultRanking) {
      this.defaultRanking = defaultRanking;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }
  }
}
