/*
 * Converts a pair of home and away LatestMatch values to and from a JSON object with the keys
 * "home" and "away". It sits between LatestMatchesBase and ParcelableLatestMatches, so the nested
 * adapter can return the parcelable form on read. The adapter asks its Gson instance for the
 * LatestMatch adapter the first time either side needs it, then caches it for both sides. Each
 * read starts from configurable defaults, and a JSON key that is present and not null replaces
 * them.
 */
package app.match.json;

import java.io.IOException;

abstract class AbstractLatestMatches extends LatestMatchesBase {
  
    AbstractLatestMatches(
      LatestMatch homeLatestMatch,
      LatestMatch awayLatestMatch) {
        super(homeLatestMatch, awayLatestMatch);
    }
  
    /**
     *
     * <p>GSON type adapter for the {@link LatestMatches} type.</p>
     */
    public static final class LatestMatchesTypeAdapter extends com.google.gson.TypeAdapter<LatestMatches> {
    
      private final com.google.gson.Gson gson;
      /**
       * Filled lazily by the first write or read and shared by home and away, since both sides
       * have the same type. Volatile makes a stored adapter visible to other threads; two threads
       * racing here may both ask Gson, and one stored adapter wins.
       */
      private volatile com.google.gson.TypeAdapter<LatestMatch> cachedMatchAdapter;
      /**
       * Starting values for read. They stay null unless set through the setters below, and they
       * are what read returns for a side whose key is missing or null in the JSON.
       */
      private LatestMatch defaultHomeLatestMatch = null;
      private LatestMatch defaultAwayLatestMatch = null;
    
      public LatestMatchesTypeAdapter(com.google.gson.Gson gson) {
        this.gson = gson;
      }
    
      @Override
      public void write(com.google.gson.stream.JsonWriter writer, LatestMatches value) throws IOException {
        // A null LatestMatches becomes JSON null rather than an empty object.
        if (value == null) {
          writer.nullValue();
          return;
        }
        writer.beginObject();
        writer.name("home");
        // A null side is still written under its key, e.g. {"home":null,"away":{...}}, so both
        // keys always appear in the output.
        if (value.homeLatestMatch() == null) {
          writer.nullValue();
        }
        else {
          com.google.gson.TypeAdapter<LatestMatch> matchAdapter;
          matchAdapter = cachedMatchAdapter;
          if (matchAdapter == null) {
            cachedMatchAdapter = matchAdapter = gson.getAdapter(LatestMatch.class);
          }
          matchAdapter.write(writer, value.homeLatestMatch());
        }
        writer.name("away");
        if (value.awayLatestMatch() == null) {
          writer.nullValue();
        }
        else {
          com.google.gson.TypeAdapter<LatestMatch> matchAdapter;
          matchAdapter = cachedMatchAdapter;
          if (matchAdapter == null) {
            cachedMatchAdapter = matchAdapter = gson.getAdapter(LatestMatch.class);
          }
          matchAdapter.write(writer, value.awayLatestMatch());
        }
        writer.endObject();
      }
    
      @Override
      public LatestMatches read(com.google.gson.stream.JsonReader reader) throws IOException {
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          reader.nextNull();
          return null;
        }
        reader.beginObject();
        LatestMatch homeLatestMatch = defaultHomeLatestMatch;
        LatestMatch awayLatestMatch = defaultAwayLatestMatch;
        while (reader.hasNext()) {
          String _name = reader.nextName();
          // A JSON null under any key is consumed and skipped, so {"home":null} leaves
          // homeLatestMatch at its default instead of setting it to null.
          if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          switch (_name) {
            case "home": {
              com.google.gson.TypeAdapter<LatestMatch> matchAdapter;
              matchAdapter = cachedMatchAdapter;
              if (matchAdapter == null) {
                cachedMatchAdapter = matchAdapter = gson.getAdapter(LatestMatch.class);
              }
              homeLatestMatch = matchAdapter.read(reader);
              break;
            }
            case "away": {
              com.google.gson.TypeAdapter<LatestMatch> matchAdapter;
              matchAdapter = cachedMatchAdapter;
              if (matchAdapter == null) {
                cachedMatchAdapter = matchAdapter = gson.getAdapter(LatestMatch.class);
              }
              awayLatestMatch = matchAdapter.read(reader);
              break;
            }
            // Unknown keys are skipped whole, nested objects included, so extra fields in the
            // payload do not break parsing.
            default: {
              reader.skipValue();
            }
          }
        }
        reader.endObject();
        // Results are built as ParcelableLatestMatches, so what read returns can be written into a
        // Parcel.
        return new ParcelableLatestMatches(homeLatestMatch, awayLatestMatch);
      }
    
      /**
       * Returns this adapter so the setters can be chained. Set defaults before calling read,
       * because each read copies them at its start.
       */
      public LatestMatchesTypeAdapter setDefaultHomeLatestMatch(LatestMatch value) {
        this.defaultHomeLatestMatch = value;
        return this;
      }
    
      public LatestMatchesTypeAdapter setDefaultAwayLatestMatch(LatestMatch value) {
        this.defaultAwayLatestMatch = value;
        return this;
      }
    }
}
