/*
 * Gson TypeAdapter for Cover, nested in an abstract CoverValue subclass whose constructor only
 * forwards the URL. It writes an object with one image key, null when the URL is null, and reads
 * one back into an ImageItem. Reading starts from a configurable default, and the String adapter
 * is cached on first use.
 */
package app.league;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class CoverGsonBase extends CoverValue {
  CoverGsonBase(String imageUrl) {
    super(imageUrl);
  }
  
  public static final class CoverTypeAdapter extends TypeAdapter<Cover> {
    private final com.google.gson.Gson gson;
    /**
     * Volatile lazy cache; a race between threads only means getAdapter may run twice.
     */
    private volatile TypeAdapter<String> imageUrlAdapter;
    private String defaultImageUrl = null;

    
    public CoverTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Cover object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("image");
      if (object.imageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> imageUrlAdapter = this.imageUrlAdapter;
        if (imageUrlAdapter == null) {
          imageUrlAdapter = this.imageUrlAdapter = gson.getAdapter(String.class);
        }
        imageUrlAdapter.write(jsonWriter, object.imageUrl());
      }
      jsonWriter.endObject();
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public Cover read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String imageUrl = defaultImageUrl;
      while (jsonReader.hasNext()) {
        String tempName = jsonReader.nextName();
        // Null members are consumed and skipped, so {"image":null} leaves imageUrl at
        // defaultImageUrl.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (tempName) {
        case "image":
          TypeAdapter<String> imageUrlAdapter = this.imageUrlAdapter;
          if (imageUrlAdapter == null) {
            imageUrlAdapter = this.imageUrlAdapter = gson.getAdapter(String.class);
          }
          imageUrl = imageUrlAdapter.read(jsonReader);
          break;
        default:
          // Other keys are skipped whole, nested values included, so extra fields do not break
          // parsing.
          jsonReader.skipValue();
          break;
        }
      }
      jsonReader.endObject();
      return new ImageItem(imageUrl);
    }
    
    /**
     * Returns this so setup calls can chain; every later read starts from this default.
     */
    public CoverTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }
  }
}
