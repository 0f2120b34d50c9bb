/*
 * Describes league history tab content as a paged list of SeasonSummary read by Gson from the
 * "url" and "data" keys. Its static factories supply ParcelableHistoryContent's creator and
 * ContentPage2's Gson adapter for this abstract type.
 */
package app.league;

import android.os.Parcelable;

import app.conductor.tabs.PagedResult;
import com.google.gson.annotations.SerializedName;
import app.league2.SeasonSummary;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * League history tab content.
 */
public abstract class LeagueHistoryContent  implements PagedResult<SeasonSummary> {

    @SerializedName("url") @Override public abstract String contentUrl();

    @SerializedName("data") @Override public abstract List<SeasonSummary> data();

    public static Parcelable.Creator<LeagueHistoryContent> creator() {
        // Generic types are invariant, so the creator is cast through the raw Parcelable.Creator
        // type; the cast is unchecked.
        return (Parcelable.Creator<LeagueHistoryContent>) (Parcelable.Creator) ParcelableHistoryContent.CREATOR;
    }

    public static TypeAdapter<LeagueHistoryContent> adapter(final Gson gson) {
        return new ContentPage2.ContentPageTypeAdapter(gson);
    }
}
