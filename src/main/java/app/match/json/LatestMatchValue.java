/*
 * Converts a LatestMatch to and from a JSON object with the single key "match_results". It sits
 * between LatestMatchBase and ParcelableLatestMatch so that reads can return the parcelable form.
 * The adapter for List<Integer> is fetched from Gson on first use through a parameterized
 * TypeToken and then cached. Reads start from an optional default list that the JSON value
 * replaces when present.
 */
package app.match.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import com.google.gson.reflect.TypeToken;

abstract class LatestMatchValue extends LatestMatchBase {

  LatestMatchValue(
    List<Integer> matchResults) {
    super(matchResults);
  }

  /**
   *
   * <p>GSON type adapter for the {@link LatestMatch} type.</p>
   */
  public static final class LatestMatchTypeAdapter extends TypeAdapter<LatestMatch> {
    private final Gson gson;
    /**
     * Null until the first write or read needs it. The parameterized token gives Gson the Integer
     * element type, so items decode as Integer rather than the Double that Gson uses for untyped
     * numbers.
     */
    private volatile TypeAdapter<List<Integer>> matchResultsAdapter;
    /**
     * Used as the result when the JSON lacks "match_results" or gives it as null. If this is left
     * null, such input makes the LatestMatchBase constructor throw NullPointerException.
     */
    private List<Integer> defaultMatchResults = null;

    public LatestMatchTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, LatestMatch value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("match_results");
      if (value.matchResults() == null) {
        writer.nullValue();
      }
      else {
        TypeAdapter<List<Integer>> matchResultsAdapter;
        matchResultsAdapter = this.matchResultsAdapter;
        if (matchResultsAdapter == null) {
          this.matchResultsAdapter = matchResultsAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
        }
        matchResultsAdapter.write(writer, value.matchResults());
      }
      writer.endObject();
    }

    @Override
    public LatestMatch read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      List<Integer> matchResults = defaultMatchResults;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is skipped, so the default list stays in place.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "match_results": {
            TypeAdapter<List<Integer>> matchResultsAdapter;
            matchResultsAdapter = this.matchResultsAdapter;
            if (matchResultsAdapter == null) {
              this.matchResultsAdapter = matchResultsAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
            }
            matchResults = matchResultsAdapter.read(reader);
            break;
          }
          // Any other key is skipped whole.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // E.g. {"match_results":[1,0,2],"x":5} yields a ParcelableLatestMatch holding [1, 0, 2], and
      // "x" is ignored.
      return new ParcelableLatestMatch(matchResults);
    }

    /**
     * Returns this adapter for chaining; the default is read at the start of each read call.
     */
    public LatestMatchTypeAdapter setDefaultMatchResults(List<Integer> defaultMatchResults) {
      this.defaultMatchResults = defaultMatchResults;
      return this;
    }

  }

}
