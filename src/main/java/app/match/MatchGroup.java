/*
 * Pairs a League with a list of MatchItem under the JSON keys league and matches. JSON conversion
 * goes through the adapter in LeagueMatchesValue, and toBuilder returns a builder whose build
 * produces a MatchGroup.
 */
package app.match;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.model3.League;
import app.model3.MatchItem;

public abstract class MatchGroup {

    public static TypeAdapter<MatchGroup> adapter(Gson gson) {
        return new LeagueMatchesValue.LeagueMatchesAdapter(gson);
    }

    @SerializedName("league")
    public abstract League league();

    @SerializedName("matches")
    public abstract List<MatchItem> matchList();

    public abstract MatchGroupBuilder toBuilder();

    public abstract static class MatchGroupBuilder {
        public abstract MatchGroupBuilder league(League league);

        public abstract MatchGroupBuilder matchList(List<MatchItem> matchList);

        public abstract MatchGroup build();
    }
}
