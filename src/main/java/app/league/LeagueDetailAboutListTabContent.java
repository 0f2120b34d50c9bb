package app.league;

import android.os.Parcelable;

import app.conductor.tabs.TabContent;
import com.google.gson.annotations.SerializedName;
import app.league2.AboutLeague;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Content for the league about tab. The data maps to the JSON key data and the URL to url.
 */
public abstract class LeagueDetailAboutListTabContent implements TabContent<AboutLeague> {

    // Creates the CREATOR implementation.
    public static Parcelable.Creator<LeagueDetailAboutListTabContent> creator() {
        // The raw cast bypasses generic checks. ParcelableContent.CREATOR must build instances of
        // this type, or callers get a ClassCastException later.
        return (Parcelable.Creator<LeagueDetailAboutListTabContent>) (Parcelable.Creator) ParcelableContent.CREATOR;
    }

    // Creates the GSON adapter implementation.
    public static TypeAdapter<LeagueDetailAboutListTabContent> adapter(Gson gson) {
        return new LeagueAboutTabContentValue.LeagueAboutTabContentTypeAdapter(gson);
    }

    @Override
    @SerializedName("url")
    public abstract String contentUrl();

    @Override
    @SerializedName("data")
    public abstract AboutLeague data();
}
