/*
 * Declares a parcelable match event with six parts (man of the match, incidents, about-match
 * items, latest matches, ranking and key players) and their JSON keys. JSON conversion goes to the
 * adapter nested in BaseMatchSummary. Instances are assembled through MatchEventBuilderBase, which
 * MatchEventBase.MatchEventBuilder implements.
 */
package app.match.json;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import sports.model.AboutItem2;
import sports.model.ChannelItem;
import sports.model.Incident2;
import sports.model.Team;

import java.util.List;

public abstract class MatchEvent implements Parcelable {
    public static TypeAdapter<MatchEvent> adapter(Gson gson) {
        return new BaseMatchSummary.MatchSummaryTypeAdapter(gson);
    }

    /**
     * Returns a builder already filled with this event's values, so a copy can change some parts
     * and keep the rest.
     */
    public abstract MatchEventBuilderBase toBuilder();

    /**
     * Returns an empty builder; any part not set stays null in the built event.
     */
    public static MatchEventBuilderBase builder() {
        return new MatchEventBase.MatchEventBuilder();
    }

    @SerializedName("man_of_match")
    public abstract ChannelItem manOfTheMatch();

    @SerializedName("incidents")
    public abstract List<Incident2> incidents();


    @SerializedName("about_match")
    public abstract List<AboutItem2> aboutMatchItems();

    @SerializedName("latest_matches")
    public abstract LatestMatches latestMatches();

    @SerializedName("ranking")
    public abstract List<Team> ranking();

    @SerializedName("key_players")
    public abstract List<KeyPlayer> keyPlayers();

    /**
     * Each setter returns the builder for chaining, and build creates the event from whatever was
     * set, without checking any part.
     */
    public static abstract class MatchEventBuilderBase{
        public abstract MatchEventBuilderBase manOfTheMatch(ChannelItem manOfTheMatch);
        public abstract MatchEventBuilderBase incidents(List<Incident2> incidents);
        public abstract MatchEventBuilderBase aboutMatchItems(List<AboutItem2> aboutMatchItems);
        public abstract MatchEventBuilderBase latestMatches(LatestMatches latestMatches);
        public abstract MatchEventBuilderBase ranking(List<Team> ranking);
        public abstract MatchEventBuilderBase keyPlayers(List<KeyPlayer> keyPlayers);
        public abstract MatchEvent build();
    }
}
