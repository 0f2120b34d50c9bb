/*
 * Reads and writes IncidentListTabContent as a JSON object with keys data and url. The adapter
 * asks the supplied Gson for the list and string adapters on first use and caches them. Reading
 * starts from per-adapter defaults, which the setters change, and each object read is a
 * ParcelableIncidentListTabContent. The abstract class itself only passes its constructor
 * arguments up to AutoValueIncidentListTabContent.
 */
package incident;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.Incident2;

import java.io.IOException;
import java.util.List;

abstract class IncidentListTabContentModel extends AutoValueIncidentListTabContent {

  IncidentListTabContentModel(final List<Incident2> data, final String contentUrl) {
    super(data, contentUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IncidentListTabContent> {
    private final Gson gson;
    /**
     * Fetched lazily from gson and then kept. Volatile makes a stored adapter visible to other
     * threads; if two threads race, both fetch one and the later write stands.
     */
    private volatile TypeAdapter<List<Incident2>> listAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    /**
     * Value used when a key is absent or JSON null. The same default list object goes into every
     * result that lacks data.
     */
    private List<Incident2> defaultData = null;
    private String defaultContentUrl = null;
    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * Call these before reading; each returns this so the setters can be chained.
     */
    public GsonTypeAdapter setDefaultData(final List<Incident2> defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    public GsonTypeAdapter setDefaultContentUrl(final String defaultContentUrl) {
      this.defaultContentUrl = defaultContentUrl;
      return this;
    }

    @Override
    public void write(final JsonWriter writer, final IncidentListTabContent value) throws IOException {
      // A null object becomes JSON null, not an empty object.
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("data");
      // A null field is written as its name plus JSON null; whether that pair stays in the output
      // depends on the JsonWriter's serializeNulls setting.
      if (value.data() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<Incident2>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          this.listAdapter = listAdapter = (TypeAdapter<List<Incident2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Incident2.class));
        }
        listAdapter.write(writer, value.data());
      }
      writer.name("url");
      if (value.contentUrl() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.contentUrl());
      }
      writer.endObject();
    }

    @Override
    public IncidentListTabContent read(final JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      List<Incident2> data = this.defaultData;
      String contentUrl = this.defaultContentUrl;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // An explicit null is consumed and ignored, so the field keeps its default: with
        // defaultContentUrl set, {"url":null} still reads that default.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "data": {
            TypeAdapter<List<Incident2>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              this.listAdapter = listAdapter = (TypeAdapter<List<Incident2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Incident2.class));
            }
            data = listAdapter.read(reader);
            break;
          }
          case "url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            contentUrl = stringAdapter.read(reader);
            break;
          }
          // Unknown keys are skipped whole; a repeated known key overwrites the earlier value.
          default:{
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      return new ParcelableIncidentListTabContent(data, contentUrl);
    }
  }

}
