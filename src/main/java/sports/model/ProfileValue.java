/*
 * Converts InfoSection objects to and from JSON objects with an about list of AboutItem2 entries
 * and a facts list of strings; the enclosing class itself extends AutoAboutItem. Writing always
 * emits both keys, using JSON null for an absent list. Reading starts from configurable defaults,
 * replaces them only with non-null values of the two known keys, skips everything else and returns
 * an AboutFacts. Each list adapter is fetched from the Gson instance the first time it is needed
 * and cached in a volatile field.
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

abstract class ProfileValue extends AutoAboutItem {
  ProfileValue(List<AboutItem2> abouts, List<String> facts) {
    super(abouts, facts);
  }

  /**
   * Declared for InfoSection, but read always creates an AboutFacts, so the concrete type that was
   * written is not kept through a round trip.
   */
  public static final class ProfileValueAdapter extends TypeAdapter<InfoSection> {
    // Delegate adapters, looked up lazily from the Gson instance.
    private volatile TypeAdapter<List<String>> listStringAdapter;
    private volatile TypeAdapter<List<AboutItem2>> listAboutItemAdapter;
    /**
     * Defaults used by read when a key is missing or null; both start as null and change only
     * through the setters below.
     */
    private List<AboutItem2> defaultAbouts = null;
    private List<String> defaultFacts = null;
    private final Gson gson;

    public ProfileValueAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, InfoSection object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("about");
      if (object.abouts() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local; if two threads race, each may fetch the
        // adapter from Gson and store it, and the last one stored stays cached.
        TypeAdapter<List<AboutItem2>> listAboutItemAdapter = this.listAboutItemAdapter;
        if (listAboutItemAdapter == null) {
          this.listAboutItemAdapter = listAboutItemAdapter = (TypeAdapter<List<AboutItem2>>)
              gson.getAdapter(TypeToken.getParameterized(List.class, AboutItem2.class));
        }
        listAboutItemAdapter.write(jsonWriter, object.abouts());
      }
      jsonWriter.name("facts");
      if (object.facts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
        if (listStringAdapter == null) {
          this.listStringAdapter = listStringAdapter = (TypeAdapter<List<String>>)
              gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        listStringAdapter.write(jsonWriter, object.facts());
      }
      jsonWriter.endObject();
    }

    @Override
    public InfoSection read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives null instead of an InfoSection.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<AboutItem2> abouts = this.defaultAbouts;
      List<String> facts = this.defaultFacts;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Null values are consumed and ignored, so {"about":null,"facts":["a"]} keeps the default
        // abouts and reads facts as a one-element list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "about": {
            TypeAdapter<List<AboutItem2>> listAboutItemAdapter = this.listAboutItemAdapter;
            if (listAboutItemAdapter == null) {
              this.listAboutItemAdapter = listAboutItemAdapter = (TypeAdapter<List<AboutItem2>>)
                  gson.getAdapter(TypeToken.getParameterized(List.class, AboutItem2.class));
            }
            abouts = listAboutItemAdapter.read(jsonReader);
            break;
          }
          case "facts": {
            TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
            if (listStringAdapter == null) {
              this.listStringAdapter = listStringAdapter = (TypeAdapter<List<String>>)
                  gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            facts = listStringAdapter.read(jsonReader);
            break;
          }
          // Any other key has its value skipped whole, nested arrays and objects included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys may arrive in any order or not at all; whatever was not read stays at its default,
      // null unless a setter was called.
      return new AboutFacts(abouts, facts);
    }

    /**
     * Setters return this for chaining and affect only later read calls, not write.
     */
    public ProfileValueAdapter setDefaultAbouts(List<AboutItem2> defaultAbouts) {
      this.defaultAbouts = defaultAbouts;
      return this;
    }

    public ProfileValueAdapter setDefaultFacts(List<String> defaultFacts) {
      this.defaultFacts = defaultFacts;
      return this;
    }
  }
}
