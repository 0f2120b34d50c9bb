/*
 * Gson TypeAdapter for StatItem that maps a JSON object with the string fields title, value, type
 * and orientation. write always emits all four keys and writes nulls as JSON null. read starts
 * each field from a configurable default, overwrites it for every key that is present and
 * non-null, skips unknown keys and builds a TabEntry. The String adapter is fetched from Gson on
 * first use and cached.
 */
package app.teamdetail;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unused", "RedundantSuppression"})
abstract class AbstractStatItem extends KeyValueInfoValue {

  AbstractStatItem(@Nullable String title,
                   String value,
                   @Nullable String type,
                   @Nullable String orientation) {
    super(title, value, type, orientation);
  }

  // Defaults set through the chained setters apply to later reads only, never to writes.
  public static final class StatItemTypeAdapter extends TypeAdapter<StatItem> {

    private final Gson gson;
    /**
     * Looked up lazily; each use copies the field into a local, so a concurrent first use at most
     * repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultTitle = null;
    private String defaultValue = null;
    private String defaultType = null;
    private String defaultOrientation = null;

    public StatItemTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null object becomes JSON null. Otherwise the object always has four keys, e.g. a null
     * title and value "3" give {"title":null,"value":"3",...}.
     */
    public void write(JsonWriter jsonWriter, StatItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("value");
      if (object.value() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.value());
      }
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("orientation");
      if (object.orientation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.orientation());
      }
      jsonWriter.endObject();
    }

    /**
     * A JSON null gives a null StatItem instead of an object.
     */
    public StatItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = this.defaultTitle;
      String value = this.defaultValue;
      String type = this.defaultType;
      String orientation = this.defaultOrientation;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit null keeps the default: with StatItem.adapter, {"value":"5","type":null}
        // reads as type STRING_TYPE, orientation ORIENTATION_HORIZONTAL and title null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            title = stringAdapter.read(jsonReader);
            continue;
          }
          case "value": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            value = stringAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type = stringAdapter.read(jsonReader);
            continue;
          }
          case "orientation": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            orientation = stringAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped, so extra fields in the response do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor order title, value, type, orientation.
      return new TabEntry(title, value, type, orientation);
    }

    /**
     * Each setter returns this so that several can be chained after construction.
     */
    public StatItemTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public StatItemTypeAdapter setDefaultValue(String defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }

    public StatItemTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public StatItemTypeAdapter setDefaultOrientation(String defaultOrientation) {
      this.defaultOrientation = defaultOrientation;
      return this;
    }

  }

}
