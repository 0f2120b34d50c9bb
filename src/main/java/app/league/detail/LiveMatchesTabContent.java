/*
 * Abstract live-matches tab content: a page of match sections under "data" and a content url under
 * "url", with static factories for its parcel creator and Gson adapter.
 */
package app.league.detail;

import android.os.Parcelable;

import app.conductor.tabs.TabContent;
import app.group.PageResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class LiveMatchesTabContent implements TabContent<PageResponse<MatchesSection>> {

    @SerializedName("data")
    @Override public abstract PageResponse<MatchesSection> data();

    @SerializedName("url")
    @Override public abstract String contentUrl();

    public static Parcelable.Creator<LiveMatchesTabContent> creator() {
        // Instances restored from a parcel are LiveMatchesTabContentValue objects.
        return (Parcelable.Creator<LiveMatchesTabContent>) (Parcelable.Creator) LiveMatchesTabContentValue.CREATOR;
    }

    public static TypeAdapter<LiveMatchesTabContent> adapter(Gson gson) {
        return new AutoValueLiveMatchesTabContent.AutoValueLiveMatchesTabContentAdapter(gson);
    }


}
