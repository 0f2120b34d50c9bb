/*
 * Reads and writes tab content as a JSON object with the keys data and url, using a Gson
 * TypeAdapter nested in an abstract subclass of LeagueDetailMatchesTabContent whose constructor
 * only forwards both values. The adapter asks Gson for each field adapter on first use and caches
 * it, so one adapter instance is meant to be reused. Writing emits both keys, with null for null
 * values. Reading starts from the configured defaults, overwrites them with any non-null keys it
 * finds, and builds a LeagueDetailNewsTabContent from the result.
 */
package app.league;

import app.league.detail.LeagueDetailMatchesTabs;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ContentGsonBase extends LeagueDetailMatchesTabContent {
  ContentGsonBase(LeagueDetailMatchesTabs data, String contentUrl) {
    super(data, contentUrl);
  }
  
  public static final class ContentTypeAdapter extends TypeAdapter<LeagueDetailTabContent> {
    private final com.google.gson.Gson gson;
    /**
     * Cached on first use; volatile so other threads see the stored adapter, and a race between
     * threads at worst calls getAdapter twice.
     */
    private volatile TypeAdapter<LeagueDetailMatchesTabs> dataAdapter;
    private volatile TypeAdapter<String> contentUrlAdapter;
    /**
     * Start values for read: a key that is absent or null in the JSON leaves the default in place.
     */
    private LeagueDetailMatchesTabs defaultData = null;
    private String defaultContentUrl = null;

    
    public ContentTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, LeagueDetailTabContent object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("data");
      if (object.data() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the volatile field once into a local keeps the null check and the use on the
        // same value.
        TypeAdapter<LeagueDetailMatchesTabs> dataAdapter = this.dataAdapter;
        if (dataAdapter == null) {
          dataAdapter = this.dataAdapter = gson.getAdapter(LeagueDetailMatchesTabs.class);
        }
        dataAdapter.write(jsonWriter, object.data());
      }
      jsonWriter.name("url");
      if (object.contentUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> contentUrlAdapter = this.contentUrlAdapter;
        if (contentUrlAdapter == null) {
          contentUrlAdapter = this.contentUrlAdapter = gson.getAdapter(String.class);
        }
        contentUrlAdapter.write(jsonWriter, object.contentUrl());
      }
      jsonWriter.endObject();
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public LeagueDetailTabContent read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      LeagueDetailMatchesTabs data = defaultData;
      String contentUrl = defaultContentUrl;
      while (jsonReader.hasNext()) {
        String tempName = jsonReader.nextName();
        // A null member is consumed and ignored, so {"url":null} keeps defaultContentUrl instead
        // of setting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (tempName) {
        case "data":
          TypeAdapter<LeagueDetailMatchesTabs> dataAdapter = this.dataAdapter;
          if (dataAdapter == null) {
            dataAdapter = this.dataAdapter = gson.getAdapter(LeagueDetailMatchesTabs.class);
          }
          data = dataAdapter.read(jsonReader);
          break;
        case "url":
          TypeAdapter<String> contentUrlAdapter = this.contentUrlAdapter;
          if (contentUrlAdapter == null) {
            contentUrlAdapter = this.contentUrlAdapter = gson.getAdapter(String.class);
          }
          contentUrl = contentUrlAdapter.read(jsonReader);
          break;
        default:
          // Unknown keys are skipped along with any nested value, so the reader stays aligned on
          // the next name.
          jsonReader.skipValue();
          break;
        }
      }
      jsonReader.endObject();
      return new LeagueDetailNewsTabContent(data, contentUrl);
    }
    
    public ContentTypeAdapter setDefaultData(LeagueDetailMatchesTabs defaultData) {
      this.defaultData = defaultData;
      return this;
    }
    
    public ContentTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
      this.defaultContentUrl = defaultContentUrl;
      return this;
    }
  }
}
