package app.league.detail;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AutoValueSelvaNorMatchesTabs extends SelvaNorMatchesBase {

    AutoValueSelvaNorMatchesTabs(
        final MatchPage selvaNorMatchesPastTabContent,
        final LiveMatchesTabContent selvaNorMatchesLiveTabContent,
        final FutureMatchesTabContent selvaNorMatchesFutureTabContent) {
      super(selvaNorMatchesPastTabContent, selvaNorMatchesLiveTabContent, selvaNorMatchesFutureTabContent);
    }

  /**
   * Gson adapter mapping "past_matches", "live_matches" and "future_matches" to the three tab
   * contents.
   */
  public static final class AutoValueSelvaNorMatchesTabsAdapter extends TypeAdapter<SelvaNorMatchesTabs> {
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

    public AutoValueSelvaNorMatchesTabsAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, SelvaNorMatchesTabs object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // All three keys are always written, with null for a missing tab, so output has a fixed
      // shape.
      jsonWriter.name("past_matches");
      if (object.selvaNorMatchesPastTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MatchPage> pastMatchesAdapter = this.pastMatchesAdapter;
        if (pastMatchesAdapter == null) {
          // The lookup is by the declared type, so gson must be able to provide an adapter for
          // MatchPage.
          this.pastMatchesAdapter = pastMatchesAdapter = gson.getAdapter(MatchPage.class);
        }
        pastMatchesAdapter.write(jsonWriter, object.selvaNorMatchesPastTabContent());
      }
      jsonWriter.name("live_matches");
      if (object.selvaNorMatchesLiveTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LiveMatchesTabContent> liveMatchesAdapter = this.liveMatchesAdapter;
        if (liveMatchesAdapter == null) {
          this.liveMatchesAdapter = liveMatchesAdapter = gson.getAdapter(LiveMatchesTabContent.class);
        }
        liveMatchesAdapter.write(jsonWriter, object.selvaNorMatchesLiveTabContent());
      }
      jsonWriter.name("future_matches");
      if (object.selvaNorMatchesFutureTabContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<FutureMatchesTabContent> futureMatchesAdapter = this.futureMatchesAdapter;
        if (futureMatchesAdapter == null) {
          this.futureMatchesAdapter = futureMatchesAdapter = gson.getAdapter(FutureMatchesTabContent.class);
        }
        futureMatchesAdapter.write(jsonWriter, object.selvaNorMatchesFutureTabContent());
      }
      jsonWriter.endObject();
    }

    @Override
    public SelvaNorMatchesTabs read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object reads as null, not an empty value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys absent from the JSON keep these defaults, which are null unless set.
      MatchPage selvaNorMatchesPastTabContent = defaultPastMatches;
      LiveMatchesTabContent selvaNorMatchesLiveTabContent = defaultLiveMatches;
      FutureMatchesTabContent selvaNorMatchesFutureTabContent = defaultFutureMatches;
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
            selvaNorMatchesPastTabContent = pastMatchesAdapter.read(jsonReader);
            break;
          }
          case "live_matches": {
            TypeAdapter<LiveMatchesTabContent> liveMatchesAdapter = this.liveMatchesAdapter;
            if (liveMatchesAdapter == null) {
              this.liveMatchesAdapter = liveMatchesAdapter = gson.getAdapter(LiveMatchesTabContent.class);
            }
            selvaNorMatchesLiveTabContent = liveMatchesAdapter.read(jsonReader);
            break;
          }
          case "future_matches": {
            TypeAdapter<FutureMatchesTabContent> futureMatchesAdapter = this.futureMatchesAdapter;
            if (futureMatchesAdapter == null) {
              this.futureMatchesAdapter = futureMatchesAdapter = gson.getAdapter(FutureMatchesTabContent.class);
            }
            selvaNorMatchesFutureTabContent = futureMatchesAdapter.read(jsonReader);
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
      return new SelvaNorMatchesValue(selvaNorMatchesPastTabContent, selvaNorMatchesLiveTabContent, selvaNorMatchesFutureTabContent);
    }

    /**
     * Returns this so defaults can be chained.
     */
    public AutoValueSelvaNorMatchesTabsAdapter setDefaultSelvaNorMatchesPastTabContent(MatchPage selvaNorMatchesPastTabContent) {
      this.defaultPastMatches = selvaNorMatchesPastTabContent;
      return this;
    }

    public AutoValueSelvaNorMatchesTabsAdapter setDefaultSelvaNorMatchesLiveTabContent(LiveMatchesTabContent selvaNorMatchesLiveTabContent) {
      this.defaultLiveMatches = selvaNorMatchesLiveTabContent;
      return this;
    }

    public AutoValueSelvaNorMatchesTabsAdapter setDefaultSelvaNorMatchesFutureTabContent(FutureMatchesTabContent selvaNorMatchesFutureTabContent) {
      this.defaultFutureMatches = selvaNorMatchesFutureTabContent;
      return this;
    }
  }
}
