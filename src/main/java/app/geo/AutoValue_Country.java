/*
 * Serializes and deserializes Country values as a flat JSON object with the keys "id", "name" and
 * "image" through the nested Gson CountryTypeAdapter. Writing emits all three keys every time,
 * with JSON null for a null property. Reading starts from per-adapter default values, overwrites
 * them with each recognized non-null key and builds a CountryImpl from the result. The default
 * setters change state shared by every later read on the same adapter instance, so they should be
 * called before the adapter is used.
 */
package app.geo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AutoValue_Country extends CountryValue {

  AutoValue_Country(
      String id,
      String name,
      String imageUrl) {
    super(id, name, imageUrl);
  }

  /**
   * Gson adapter for Country. The String adapter is looked up from the given Gson only when first
   * needed, then kept in a volatile field so later calls reuse it.
   */
  public static final class CountryTypeAdapter extends TypeAdapter<Country> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * These defaults fill any of the three properties that the JSON omits or sets to null; write
     * never uses them.
     */
    private String defaultId = null;
    private String defaultName = null;
    private String defaultImageUrl = null;

    public CountryTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public CountryTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public CountryTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }
    public CountryTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Country object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.stringAdapter = this.gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.stringAdapter = this.gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.name());
      }
      // The imageUrl property travels under the JSON key "image", not "imageUrl", and read maps
      // that key back to imageUrl.
      jsonWriter.name("image");
      if (object.imageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.stringAdapter = this.gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.imageUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public Country read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String read_id = this.defaultId;
      String read_name = this.defaultName;
      String read_imageUrl = this.defaultImageUrl;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();

        // A JSON null never overwrites a value: for {"name":null} the read keeps defaultName, so a
        // null written by write comes back as the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Unknown keys are skipped, and a key that appears twice keeps its later value.
        switch (_name) {
          case "id": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.stringAdapter = this.gson.getAdapter(String.class);
            }
            read_id = adapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.stringAdapter = this.gson.getAdapter(String.class);
            }
            read_name = adapter.read(jsonReader);
            break;
          }
          case "image": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.stringAdapter = this.gson.getAdapter(String.class);
            }
            read_imageUrl = adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new CountryImpl(
          read_id,
          read_name,
          read_imageUrl
      );
    }
  }
}
