/*
 * Converts a RankDescription to and from a JSON object with "color" and "description" string
 * members, and reads each object back as a CardSpec. Writing emits JSON null for a null object or
 * a null field. Reading starts each field from a configurable default, replaces it only for a
 * non-null JSON value, and skips unknown members. The String adapter is taken from the supplied
 * Gson on first use and then cached for every later read and write.
 */
package ranking;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ColorDescriptionBase extends AutoRankDescription {
 ColorDescriptionBase(String color,String description){
      super(color, description);
 }

  /**
   * TypeAdapter for {@link RankDescription}
   */
  public static final class ColorDescriptionTypeAdapter extends TypeAdapter<RankDescription> {
    private final Gson gson;

    /**
     * Null until first needed; each use copies it to a local, fetches it from Gson while still
     * null, then stores it back for later calls.
     */
    private volatile TypeAdapter<String> stringAdapter;

    /**
     * Value kept for "color" when the member is absent or JSON null, e.g. {"description":"x"}
     * reads with color equal to defaultColor.
     */
    private String defaultColor = null;

    private String defaultDescription = null;

    public ColorDescriptionTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter out, RankDescription object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("color");
      if (object.color() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> typeAdapter = stringAdapter;
        if (typeAdapter == null) {
          stringAdapter = typeAdapter = gson.getAdapter(String.class);
        }
        typeAdapter.write(out, object.color());
      }
      out.name("description");
      if (object.description() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> typeAdapter = stringAdapter;
        if (typeAdapter == null) {
          stringAdapter = typeAdapter = gson.getAdapter(String.class);
        }
        typeAdapter.write(out, object.description());
      }
      out.endObject();
    }

    @Override public RankDescription read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String color = defaultColor;
      String description = defaultDescription;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is consumed and leaves the default in place, so {"color":null} and a missing
        // "color" give the same result.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "color":
            TypeAdapter<String> typeAdapter = stringAdapter;
            if (typeAdapter == null) {
              stringAdapter = typeAdapter = gson.getAdapter(String.class);
            }
            color = typeAdapter.read(in);
            break;
          case "description":
            TypeAdapter<String> typeAdapter1 = stringAdapter;
            if (typeAdapter1 == null) {
              stringAdapter = typeAdapter1 = gson.getAdapter(String.class);
            }
            description = typeAdapter1.read(in);
            break;
          default:
            // Unknown members are consumed whole so the loop stays aligned on the next name.
            in.skipValue();
        }
      }
      in.endObject();
      return new CardSpec(color, description);
    }

    /**
     * Returns this so the two default setters can be chained when configuring the adapter.
     */
    public ColorDescriptionTypeAdapter setDefaultColor(String defaultColor) {
      this.defaultColor = defaultColor;
      return this;
    }

    public ColorDescriptionTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }
  }
}
