/*
 * Declares news-tab content as a URL plus list-settings data, and supplies its Gson adapter and
 * Parcelable creator.
 */
package app.leaguenews;

import android.os.Parcelable;

import app.conductor.tabs.TabContent;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.list.ListSettings;

public abstract class NewsTabContent implements TabContent<ListSettings> {

    @com.google.gson.annotations.SerializedName("url")
    @Override
    public abstract String contentUrl();

    @Override
    @com.google.gson.annotations.SerializedName("data")
    public abstract ListSettings data();

    public static TypeAdapter<NewsTabContent> adapter(Gson gson) {
        return new ContentBase.ContentAdapter(gson);
    }

    public static Parcelable.Creator<NewsTabContent> creator() {
        // Generics are invariant, so the concrete type's creator is cast through the raw Creator
        // to the abstract type; the cast is unchecked.
        return (Parcelable.Creator<NewsTabContent>) (Parcelable.Creator) LeagueDetailNewsTabContentParcelable.CREATOR;
    }
}
