/*
 * Reads and writes live-matches tab content as a JSON object with a "data" page of match sections
 * and a "url" string. The abstract class only passes both values to its base class, and the nested
 * Gson adapter does the serialization. The adapter fetches its two delegate adapters from Gson on
 * first use and keeps them in fields that write and read share. Keys that are absent or null in
 * the JSON take the defaults set through the two setters, so the setters must be called before
 * reading to have any effect.
 */
package app.league.detail;

import app.group.PageResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

abstract class AutoValueLiveMatchesTabContent extends LiveMatchesTabContentBase {

    AutoValueLiveMatchesTabContent(
        final PageResponse<MatchesSection> data,
        final String contentUrl) {
      super(data, contentUrl);
    }

  public static final class AutoValueLiveMatchesTabContentAdapter extends TypeAdapter<LiveMatchesTabContent> {
    private final Gson gson;
    /**
     * Filled lazily by whichever of write or read runs first; volatile so an adapter stored by one
     * thread is seen by others, and a race only repeats the lookup.
     */
    private volatile TypeAdapter<PageResponse<MatchesSection>> dataAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private PageResponse<MatchesSection> defaultData = null;
    private String defaultContentUrl = null;

    public AutoValueLiveMatchesTabContentAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, LiveMatchesTabContent object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Both keys are always written, with an explicit JSON null for a missing value, so the
      // output object always has exactly the two fields "data" and "url".
      jsonWriter.beginObject();
      jsonWriter.name("data");
      if (object.data() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PageResponse<MatchesSection>> dataAdapter = this.dataAdapter;
        if (dataAdapter == null) {
          this.dataAdapter = dataAdapter = (TypeAdapter<PageResponse<MatchesSection>>) gson.getAdapter(TypeToken.getParameterized(PageResponse.class, MatchesSection.class));
        }
        dataAdapter.write(jsonWriter, object.data());
      }
      jsonWriter.name("url");
      if (object.contentUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.contentUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public LiveMatchesTabContent read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the defaults means a missing key keeps them; for example, after
      // setDefaultContentUrl("x") the input {"data":null} reads back with contentUrl "x".
      PageResponse<MatchesSection> data = defaultData;
      String contentUrl = defaultContentUrl;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored instead of overwriting the default, so with a
        // default set a written null does not read back as null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "data": {
            TypeAdapter<PageResponse<MatchesSection>> dataAdapter = this.dataAdapter;
            if (dataAdapter == null) {
              this.dataAdapter = dataAdapter = (TypeAdapter<PageResponse<MatchesSection>>) gson.getAdapter(TypeToken.getParameterized(PageResponse.class, MatchesSection.class));
            }
            data = dataAdapter.read(jsonReader);
            break;
          }
          case "url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            contentUrl = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including any nested objects or arrays, so extra
          // fields in the JSON do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new LiveMatchesTabContentValue(data, contentUrl);
    }

    public AutoValueLiveMatchesTabContentAdapter setDefaultData(PageResponse<MatchesSection> data) {
      this.defaultData = data;
      return this;
    }

    public AutoValueLiveMatchesTabContentAdapter setDefaultContentUrl(String contentUrl) {
      this.defaultContentUrl = contentUrl;
      return this;
    }
  }
}
