/*
 * Converts match-page tab content to and from JSON in Gson's streaming form. Writing emits an
 * object with a "data" key and a "url" key. Reading fills two local values, starting from
 * configurable defaults, and always builds a ParcelableMatchPage from them. Adapters for the
 * nested page response and for strings are fetched from the shared Gson instance on first use,
 * then cached for both read and write.
 */
package app.league.detail;

import app.group.PageResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class PageBase extends FutureMatchesTabContentBase {

  PageBase(PageResponse<MatchesSection> data, String contentUrl) {
    super(data, contentUrl);
  }

  public static final class PageTypeAdapter extends TypeAdapter<FutureMatchesTabContent> {
    private final Gson gson;
    /**
     * Stays null until the first data value is written or read. Because the field is volatile, an
     * adapter stored by one thread is visible to other threads. Threads that race each store
     * whatever Gson returns.
     */
    private volatile TypeAdapter<PageResponse<MatchesSection>> dataAdapter;
    /**
     * Used as the result's data when the JSON object has no "data" key or has "data": null.
     */
    private PageResponse<MatchesSection> defaultData = null;
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultContentUrl = null;

    public PageTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, FutureMatchesTabContent value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("data");
      // A null value is written as an explicit JSON null rather than left out, so the output
      // always holds both keys.
      if (value.data() == null) {
        writer.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the write use the
        // same adapter.
        TypeAdapter<PageResponse<MatchesSection>> dataAdapter = this.dataAdapter;
        if (dataAdapter == null) {
          // getParameterized builds the full PageResponse<MatchesSection> type, so Gson knows the
          // element type of the generic response.
          this.dataAdapter = dataAdapter = (TypeAdapter<PageResponse<MatchesSection>>) this.gson.getAdapter(TypeToken.getParameterized(PageResponse.class, MatchesSection.class));
        }
        dataAdapter.write(writer, value.data());
      }
      writer.name("url");
      if (value.contentUrl() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.contentUrl());
      }
      writer.endObject();
    }

    @Override
    public FutureMatchesTabContent read(JsonReader reader) throws IOException {
      final JsonToken jsonToken = reader.peek();
      if (jsonToken == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }

      reader.beginObject();
      // Initialize fields' values
      PageResponse<MatchesSection> data = this.defaultData;
      String contentUrl = this.defaultContentUrl;

      while (reader.hasNext()) {
        final String name = reader.nextName();
        // A JSON null for any key is consumed and skipped, so the current value stays. For
        // example, "url": null leaves the url as defaultContentUrl and does not set it to null.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue; }
        switch (name) {
          case "data": {
            TypeAdapter<PageResponse<MatchesSection>> dataAdapter = this.dataAdapter;
            if (dataAdapter == null) {
              this.dataAdapter = dataAdapter = (TypeAdapter<PageResponse<MatchesSection>>) this.gson.getAdapter(TypeToken.getParameterized(PageResponse.class, MatchesSection.class));
            }
            data = dataAdapter.read(reader);
            break;
          }
          case "url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            contentUrl = stringAdapter.read(reader);
            break;
          }
          default:
            // Unknown keys are skipped whole, including nested objects, so the reader stays
            // aligned on the next name.
            reader.skipValue();
        }
      }
      reader.endObject();
      // The result type is fixed here, whichever keys were present.
      return new ParcelableMatchPage(data, contentUrl);
    }

    /**
     * Returns this so setters can be chained. A default only affects read calls made after it is
     * set.
     */
    public PageTypeAdapter setDefaultData(PageResponse<MatchesSection> defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    public PageTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
      this.defaultContentUrl = defaultContentUrl;
      return this;
    }
  }
}
