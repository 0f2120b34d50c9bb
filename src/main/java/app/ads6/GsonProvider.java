/*
 * Builds one shared Gson instance on first request. Its only customization writes every byte
 * array, subclasses included through the type-hierarchy registration, as a single-line Base64 JSON
 * string, and reads such strings back into bytes.
 */
package app.ads6;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

public class GsonProvider {
  private static Gson gson = null;
  private static final Object lock = new Object();

  public GsonProvider() {
  }

  /**
   * The null check is repeated under the lock, so concurrent first callers build the instance only
   * once. Later calls skip the lock and return the cached instance.
   */
  public static Gson getCustomGson() {
    if (gson == null) {
      synchronized(lock) {
        if (gson == null) {
          gson = (new GsonBuilder()).registerTypeHierarchyAdapter(byte[].class, new GsonProvider.ByteArrayAdapter()).create();
        }
      }
    }

    return gson;
  }

  private static class ByteArrayAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {
    private ByteArrayAdapter() {
    }

    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
      // NO_WRAP keeps the output free of line breaks; for example, bytes {1, 2, 3} become "AQID".
      String base64Encoded = Base64.encodeToString(src, Base64.NO_WRAP);
      return new JsonPrimitive(base64Encoded);
    }

    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      String base64Encoded = json.getAsString();
      return Base64.decode(base64Encoded, Base64.NO_WRAP);
    }
  }
}
