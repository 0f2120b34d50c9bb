/*
 * Converts a RankData to and from a JSON object whose "league" member holds a LeagueRanking and
 * whose "cup" member holds the knockout URL string, and reads each object back as a
 * ParcelableLeagueRanking. Writing emits JSON null for a null object or a null field. Reading
 * starts from configurable defaults, replaces them only for non-null values and skips other
 * members. Both nested adapters come lazily from the supplied Gson and are cached in separate
 * fields.
 */
package ranking;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class LeagueItemBase extends AutoRankData {
  LeagueItemBase(LeagueRanking leagueRanking,String knockoutUrl){

    super(leagueRanking, knockoutUrl);
  }

  /**
   * TypeAdapter for {@link RankData}
   */
  public static final class LeagueItemTypeAdapter extends TypeAdapter<RankData> {
    private final Gson gson;

    /**
     * Fetched from Gson for the first "league" value and then reused for every later call on this
     * adapter.
     */
    private volatile TypeAdapter<LeagueRanking> leagueRankingAdapter;

    private volatile TypeAdapter<String> stringAdapter;

    /**
     * Used when "league" is missing or JSON null; without a setter call it stays null.
     */
    private LeagueRanking defaultLeagueRanking = null;

    private String defaultKnockoutUrl = null;

    public LeagueItemTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter out, RankData object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("league");
      if (object.leagueRanking() == null) {
        out.nullValue();
      } else {
        TypeAdapter<LeagueRanking> typeAdapter = leagueRankingAdapter;
        if (typeAdapter == null) {
          leagueRankingAdapter = typeAdapter = gson.
              getAdapter(LeagueRanking.class);
        }
        typeAdapter.write(out, object.leagueRanking());
      }
      // The JSON key "cup" carries knockoutUrl, so write and read must keep this name in step.
      out.name("cup");
      if (object.knockoutUrl() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> typeAdapter = stringAdapter;
        if (typeAdapter == null) {
          stringAdapter = typeAdapter = gson.getAdapter(String.class);
        }
        typeAdapter.write(out, object.knockoutUrl());
      }
      out.endObject();
    }

    @Override public RankData read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      LeagueRanking leagueRanking = defaultLeagueRanking;
      String knockoutUrl = defaultKnockoutUrl;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are consumed and skipped, keeping the default; e.g.
        // {"league":null,"cup":"u"} yields the default ranking with URL "u".
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "league":
            TypeAdapter<LeagueRanking> typeAdapter = leagueRankingAdapter;
            if (typeAdapter == null) {
              leagueRankingAdapter = typeAdapter = gson.
                  getAdapter(LeagueRanking.class);
            }
            leagueRanking = typeAdapter.read(in);
            break;
          case "cup":
            TypeAdapter<String> typeAdapter1 = stringAdapter;
            if (typeAdapter1 == null) {
              stringAdapter = typeAdapter1 = gson.getAdapter(String.class);
            }
            knockoutUrl = typeAdapter1.read(in);
            break;
          default:
            // skipValue consumes a whole nested value, so an unknown object member does not derail
            // the name loop.
            in.skipValue();
        }
      }
      in.endObject();
      return new ParcelableLeagueRanking(leagueRanking, knockoutUrl);
    }

    public LeagueItemTypeAdapter setDefaultLeagueRanking(LeagueRanking defaultLeagueRanking) {
      this.defaultLeagueRanking = defaultLeagueRanking;
      return this;
    }

    /**
     * Returns this for chaining with setDefaultLeagueRanking.
     */
    public LeagueItemTypeAdapter setDefaultKnockoutUrl(String defaultKnockoutUrl) {
      this.defaultKnockoutUrl = defaultKnockoutUrl;
      return this;
    }
  }
}
