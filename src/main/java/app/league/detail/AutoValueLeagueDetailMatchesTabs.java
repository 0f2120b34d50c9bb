package app.league.detail;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AutoValueLeagueDetailMatchesTabs extends LeagueDetailMatchesBase {

    AutoValueLeagueDetailMatchesTabs(
        final MatchPage leagueDetailMatchesPastTabContent,
        final LiveMatchesTabContent leagueDetailMatchesLiveTabContent,
        final FutureMatchesTabContent leagueDetailMatchesFutureTabContent) {
      super(leagueDetailMatchesPastTabContent, leagueDetailMatchesLiveTabContent, leagueDetailMatchesFutureTabContent);
    }

  /**
   * Gson adapter mapping "past_matches", "live_matches" and "future_matches" to the three tab
   * contents.
   */
  public static final class AutoValueLeagueDetailMatchesTabsAdapter extends TypeAdapter<LeagueDetailMatchesTabs> {
    private final Gson gson;
    /**
     * Looked up from gson on first use and cached; volatile so a cached adapter is seen by other
     * threads.
     */
    private volatile TypeAdapter<MatchPage> pastMatchesAdapter;
    private volatile TypeAdapter<LiveMatchesTabContent> liveMatchesAdapter;
    private volatile TypeAdapter<FutureMatchesTabContent> futureMatchesAdapter;
    private MatchPage defaultPastMatches = null;
    private LiveMatchesTabContent defaultLiveMatches = null;
    private FutureMatchesTabContent defaultFutureMatches = null;

    public AutoValueLeagueDetailMatchesTabsAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, LeagueDetailMatchesTabs object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // All three keys are always written, with null for a missing tab, so output has a fixed
      // shape.
      jsonWriter.name("past_matches");
      if (object.leagueDetailMatchesPastTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MatchPage> pastMatchesAdapter = this.pastMatchesAdapter;
        if (pastMatchesAdapter == null) {
          // The lookup is by the declared type, so gson must be able to provide an adapter for
          // MatchPage.
          this.pastMatchesAdapter = pastMatchesAdapter = gson.getAdapter(MatchPage.class);
        }
        pastMatchesAdapter.write(jsonWriter, object.leagueDetailMatchesPastTabContent());
      }
      jsonWriter.name("live_matches");
      if (object.leagueDetailMatchesLiveTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LiveMatchesTabContent> liveMatchesAdapter = this.liveMatchesAdapter;
        if (liveMatchesAdapter == null) {
          this.liveMatchesAdapter = liveMatchesAdapter = gson.getAdapter(LiveMatchesTabContent.class);
        }
        liveMatchesAdapter.write(jsonWriter, object.leagueDetailMatchesLiveTabContent());
      }
      jsonWriter.name("future_matches");
      if (object.leagueDetailMatchesFutureTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<FutureMatchesTabContent> futureMatchesAdapter = this.futureMatchesAdapter;
        if (futureMatchesAdapter == null) {
          this.futureMatchesAdapter = futureMatchesAdapter = gson.getAdapter(FutureMatchesTabContent.class);
        }
        futureMatchesAdapter.write(jsonWriter, object.leagueDetailMatchesFutureTabContent());
      }
      jsonWriter.endObject();
    }

    @Override
    public LeagueDetailMatchesTabs read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object reads as null, not an empty value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys absent from the JSON keep these defaults, which are null unless set.
      MatchPage leagueDetailMatchesPastTabContent = defaultPastMatches;
      LiveMatchesTabContent leagueDetailMatchesLiveTabContent = defaultLiveMatches;
      FutureMatchesTabContent leagueDetailMatchesFutureTabContent = defaultFutureMatches;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null leaves the default in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "past_matches": {
            TypeAdapter<MatchPage> pastMatchesAdapter = this.pastMatchesAdapter;
            if (pastMatchesAdapter == null) {
              this.pastMatchesAdapter = pastMatchesAdapter = gson.getAdapter(MatchPage.class);
            }
            leagueDetailMatchesPastTabContent = pastMatchesAdapter.read(jsonReader);
            break;
          }
          case "live_matches": {
            TypeAdapter<LiveMatchesTabContent> liveMatchesAdapter = this.liveMatchesAdapter;
            if (liveMatchesAdapter == null) {
              this.liveMatchesAdapter = liveMatchesAdapter = gson.getAdapter(LiveMatchesTabContent.class);
            }
            leagueDetailMatchesLiveTabContent = liveMatchesAdapter.read(jsonReader);
            break;
          }
          case "future_matches": {
            TypeAdapter<FutureMatchesTabContent> futureMatchesAdapter = this.futureMatchesAdapter;
            if (futureMatchesAdapter == null) {
              this.futureMatchesAdapter = futureMatchesAdapter = gson.getAdapter(FutureMatchesTabContent.class);
            }
            leagueDetailMatchesFutureTabContent = futureMatchesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped so added server fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any tab may be null here when its key was absent and no default was set.
      return new LeagueDetailMatchesValue(leagueDetailMatchesPastTabContent, leagueDetailMatchesLiveTabContent, leagueDetailMatchesFutureTabContent);
    }

    /**
     * Returns this so defaults can be chained.
     */
    public AutoValueLeagueDetailMatchesTabsAdapter setDefaultLeagueDetailMatchesPastTabContent(MatchPage leagueDetailMatchesPastTabContent) {
      this.defaultPastMatches = leagueDetailMatchesPastTabContent;
      return this;
    }

    public AutoValueLeagueDetailMatchesTabsAdapter setDefaultLeagueDetailMatchesLiveTabContent(LiveMatchesTabContent leagueDetailMatchesLiveTabContent) {
      this.defaultLiveMatches = leagueDetailMatchesLiveTabContent;
      return this;
    }

    public AutoValueLeagueDetailMatchesTabsAdapter setDefaultLeagueDetailMatchesFutureTabContent(FutureMatchesTabContent leagueDetailMatchesFutureTabContent) {
      this.defaultFutureMatches = leagueDetailMatchesFutureTabContent;
      return this;
    }
  }
}
