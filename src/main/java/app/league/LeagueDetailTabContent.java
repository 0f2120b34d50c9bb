package app.league;

import android.os.Parcelable;

import app.conductor.tabs.TabContent;
import com.google.gson.annotations.SerializedName;
import app.league.detail.LeagueDetailMatchesTabs;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** Item model of detail league's screen (view pager) tab content item. */
public abstract class LeagueDetailTabContent implements TabContent<LeagueDetailMatchesTabs> {

    // Creates the CREATOR implementation.
    public static Parcelable.Creator<LeagueDetailTabContent> creator() {
        // The raw cast bypasses generic checks. LeagueDetailNewsTabContent.CREATOR must create
        // LeagueDetailTabContent instances, or callers get a ClassCastException later.
        return (Parcelable.Creator<LeagueDetailTabContent>) (Parcelable.Creator) LeagueDetailNewsTabContent.CREATOR;
    }

    // Creates the GSON adapter implementation.
    public static TypeAdapter<LeagueDetailTabContent> adapter(Gson gson) {
        // JSON reading and writing is delegated to ContentGsonBase.ContentTypeAdapter.
        return new ContentGsonBase.ContentTypeAdapter(gson);
    }

    @Override
    @SerializedName("url")
    public abstract String contentUrl();

    @Override
    @SerializedName("data")
    public abstract LeagueDetailMatchesTabs data();
}
