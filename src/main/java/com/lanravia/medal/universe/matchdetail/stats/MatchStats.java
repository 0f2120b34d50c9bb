/*
 * Abstract paged result of MatchStats2 items whose JSON fields are "data" and "url", with static
 * factories for its Parcelable creator and its Gson adapter.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.conductor.tabs.PagedResult;

import java.util.List;

public abstract class MatchStats implements PagedResult<MatchStats2> {

    public static Parcelable.Creator<MatchStats> creator() {
        // The double cast through the raw type lets PagedStatsParcel.CREATOR be returned under
        // this generic type.
        return (Parcelable.Creator<MatchStats>) (Parcelable.Creator) PagedStatsParcel.CREATOR;
    }

    @SerializedName("data")
    @Override
    public abstract List<MatchStats2> data();

    @SerializedName("url")
    @Override
    public abstract String contentUrl();

    public static TypeAdapter<MatchStats> adapter(Gson gson) {
        return new PagedStats.MatchStatsAdapter(gson);
    }

}
