/*
 * Gson type adapter that turns a PredictionTabContent into a JSON object with "data" and "url"
 * keys and back. Writing emits both keys every time, using JSON null for a missing value; reading
 * starts from configurable defaults, overwrites them with each non-null key it finds, and builds a
 * ParcelablePredictionResponse. Nested adapters are looked up from the shared Gson instance on
 * first use and cached.
 */
package prediction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AbstractPredictionResponse extends PredictionTabContentValue {
  AbstractPredictionResponse(MatchPredictionDetail data, String contentUrl) {
    super(data, contentUrl);
  }

  public static final class PredictionResponseTypeAdapter extends TypeAdapter<PredictionTabContent> {
    /**
     * Cached delegates, filled lazily on first write or read; volatile so an adapter cached by one
     * thread is seen by others, and a repeated lookup just resolves it again.
     */
    private volatile TypeAdapter<MatchPredictionDetail> dataAdapter;
    private volatile TypeAdapter<String> urlAdapter;
    private final Gson gson;
    /**
     * Values used when the JSON omits a key or gives it as null; set through the chaining setters,
     * and each read copies them when it starts.
     */
    private MatchPredictionDetail defaultData = null;
    private String defaultContentUrl = null;

    public PredictionResponseTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public PredictionResponseTypeAdapter setDefaultData(MatchPredictionDetail defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    public PredictionResponseTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
      this.defaultContentUrl = defaultContentUrl;
      return this;
    }

    @Override
    public void write(JsonWriter out, PredictionTabContent value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("data");
      // A null field is still written under its key, so the output always has both "data" and
      // "url".
      if (value.data() == null) {
        out.nullValue();
      } else {
        TypeAdapter<MatchPredictionDetail> dataAdapter = this.dataAdapter;
        if (dataAdapter == null) {
          this.dataAdapter = dataAdapter = this.gson.getAdapter(MatchPredictionDetail.class);
        }
        dataAdapter.write(out, value.data());
      }
      out.name("url");
      if (value.contentUrl() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> urlAdapter = this.urlAdapter;
        if (urlAdapter == null) {
          this.urlAdapter = urlAdapter = this.gson.getAdapter(String.class);
        }
        urlAdapter.write(out, value.contentUrl());
      }
      out.endObject();
    }

    @Override
    public PredictionTabContent read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      MatchPredictionDetail data = defaultData;
      String contentUrl = defaultContentUrl;
      while (in.hasNext()) {
        String name = in.nextName();
        // A JSON null is consumed and ignored, leaving the default: {"data":null,"url":"u"} reads
        // as defaultData with url "u".
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {

          case "data": {
            TypeAdapter<MatchPredictionDetail> dataAdapter = this.dataAdapter;
            if (dataAdapter == null) {
              this.dataAdapter = dataAdapter = this.gson.getAdapter(MatchPredictionDetail.class);
            }
            data = dataAdapter.read(in);
            continue;
          }
          case "url": {
            TypeAdapter<String> urlAdapter = this.urlAdapter;
            if (urlAdapter == null) {
              this.urlAdapter = urlAdapter = this.gson.getAdapter(String.class);
            }
            contentUrl = urlAdapter.read(in);
            continue;
          }

          default: {
            // Unknown keys have their whole value skipped, nested objects included, so extra
            // fields do not break parsing.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new ParcelablePredictionResponse(data, contentUrl);
    }

  }
}
