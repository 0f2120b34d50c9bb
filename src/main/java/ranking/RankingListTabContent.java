/*
 * Contract for one page of ranking results, served to the tab paging code as a PagedResult of
 * RankData. Instances are created by the nested Builder, by a Gson adapter, or from a Parcel
 * through creator().
 */
package ranking;

import android.os.Parcelable;

import app.conductor.tabs.PagedResult;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class RankingListTabContent implements PagedResult<RankData> {

    @Override
    @SerializedName("url")
    public abstract String contentUrl();

    @Override
    @SerializedName("data")
    public abstract List<RankData> data();

    public static Parcelable.Creator<RankingListTabContent> creator() {
        // The subclass CREATOR is cast through a raw type to reuse it as a creator of the base
        // type. This is unchecked, but each object it creates is a RankingListTabContent.
        return (Parcelable.Creator<RankingListTabContent>) (Parcelable.Creator) ParcelableRankingListTabContent.CREATOR;
    }

    public static TypeAdapter<RankingListTabContent> adapter(final Gson gson) {
        return new PagedResponse.PagedResponseTypeAdapter(gson);
    }

    public abstract Builder toBuilder();

    public static Builder builder() {
        // build on the returned builder throws IllegalStateException unless maxPage has been set.
        return new AutoRankingListTabContent.Builder();
    }

    public abstract static class Builder {
        public abstract Builder maxPage(int maxPage);

        public abstract Builder data(List<RankData> data);

        public abstract Builder contentUrl(String contentUrl);

        public abstract RankingListTabContent build();
    }
}
