/*
 * Abstract tab content pairing a page of match sections with a content url under the JSON keys
 * "data" and "url", plus factories for its parcel creator and Gson adapter.
 */
package app.league.detail;

import android.os.Parcelable;

import app.conductor.tabs.TabContent;
import app.group.PageResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class FutureMatchesTabContent implements TabContent<PageResponse<MatchesSection>> {

    @SerializedName("data")
    @Override public abstract PageResponse<MatchesSection> data();

    @SerializedName("url")
    @Override public abstract String contentUrl();

    public static Parcelable.Creator<FutureMatchesTabContent> creator() {
        // Casting through the raw Creator type lets a creator declared for another class be
        // returned as this one; the cast is unchecked at runtime.
        return (Parcelable.Creator<FutureMatchesTabContent>) (Parcelable.Creator) ParcelableMatchPage.CREATOR;
    }

    public static TypeAdapter<FutureMatchesTabContent> adapter(Gson gson) {
        return new PageBase.PageTypeAdapter(gson);
    }

}
