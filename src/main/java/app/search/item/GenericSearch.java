/*
 * Describes a combined search response with one paged result per category (news, league, player,
 * team and match), each possibly null. The builder in GenericSearchValue, the Gson adapter from
 * adapter() and the Parcel creator each produce a ParcelableGenericSearch.
 */
package app.search.item;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import api.SearchResult;

import com.google.gson.annotations.SerializedName;
import app.model3.League;
import app.model3.MatchItem;
import app.model3.NewsItem;
import app.model3.PlayerItem;
import app.model3.TeamItem;

public abstract class GenericSearch implements Parcelable {
    @SerializedName("news")
    public abstract SearchResult<NewsItem> news();

    @SerializedName("league")
    public abstract SearchResult<League> league();

    @SerializedName("player")
    public abstract SearchResult<PlayerItem> player();

    @SerializedName("team")
    public abstract SearchResult<TeamItem> team();

    @SerializedName("match")
    public abstract SearchResult<MatchItem> match();

    public abstract Builder toBuilder();

    /**
     * Returns a fresh adapter on each call. Its lazily fetched per-category adapters are cached
     * only within that adapter instance.
     */
    public static TypeAdapter<GenericSearch> adapter(Gson gson) {
        return new GenericSearchBase.GenericSearchTypeAdapter(gson);
    }

    /**
     * Every setter returns the builder, so calls chain before build().
     */
    public static abstract class Builder {
        public abstract Builder news(SearchResult<NewsItem> news);

        public abstract Builder league(SearchResult<League> league);

        public abstract Builder player(SearchResult<PlayerItem> player);

        public abstract Builder team(SearchResult<TeamItem> team);

        public abstract Builder match(SearchResult<MatchItem> match);

        public abstract GenericSearch build();

    }
}
