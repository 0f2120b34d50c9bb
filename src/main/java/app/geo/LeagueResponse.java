/*
 * Abstract shape of a league list response. It carries a status code, a message, an action base
 * URL, a list of ChannelItem entries and a list of Trend entries, which Gson maps from the keys
 * code, message, action_url, list and trends. It also implements HasAnalyticsEvents. Its builder
 * accepts an events list, which has no accessor in this class.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

import app.navigation.HasAnalyticsEvents;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.nargeel.analytics.core.Event;
import java.util.List;

public abstract class LeagueResponse implements HasAnalyticsEvents, Cloneable {

    @SerializedName("code")
    public abstract int code();

    @SerializedName("message")
    public abstract String message();

    @SerializedName("action_url")
    public abstract String actionBaseUrl();

    @SerializedName("list")
    public abstract List<ChannelItem> leagueList();

    @SerializedName("trends")
    public abstract List<Trend> trends();

    /**
     * Parsing goes through EventsResponse.EventsResponseAdapter, configured with 200 as its
     * default code.
     */
    public static TypeAdapter<LeagueResponse> adapter(final Gson gson) {
        return new EventsResponse.EventsResponseAdapter(gson)
                .setDefaultCode(200);
    }

    public static abstract class LeagueResponseBuilder {

        public abstract LeagueResponse build();

        public abstract LeagueResponseBuilder code(int code);

        public abstract LeagueResponseBuilder message(String message);

        public abstract LeagueResponseBuilder actionBaseUrl(String actionBaseUrl);

        public abstract LeagueResponseBuilder events(List<Event> events);

        public abstract LeagueResponseBuilder leagueList(List<ChannelItem> leagueList);

        public abstract LeagueResponseBuilder trends(List<Trend> trends);
    }

    public abstract LeagueResponseBuilder toBuilder();

    public static LeagueResponseBuilder builder() {
        // New builders come from AutoValue_LeagueListResponse.Builder.
        return new AutoValue_LeagueListResponse.Builder();
    }
}
