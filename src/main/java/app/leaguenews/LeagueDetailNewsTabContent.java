package app.leaguenews;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import app.conductor.tabs.TabContent;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LeagueDetailNewsTabContent implements TabContent<LeagueDetail> {
    /**
     * The cast goes through the raw type and is unchecked, so nothing is verified at runtime here.
     */
    @SuppressWarnings("unchecked")
    public static Parcelable.Creator<LeagueDetailNewsTabContent> creator() {
        return (Parcelable.Creator<LeagueDetailNewsTabContent>) (Parcelable.Creator) ContentItem.CREATOR;
    }

    /**
     * Each call builds a new adapter whose default data and url are null.
     */
    public static TypeAdapter<LeagueDetailNewsTabContent> adapter(Gson gson) {
        return new LeagueDetailNewsTabContentValueBase.LeagueDetailNewsTabContentTypeAdapter(gson);
    }

    @SerializedName("data")
    @Override
    public abstract LeagueDetail data();

    @SerializedName("url")
    @Override
    public abstract String contentUrl();
}
