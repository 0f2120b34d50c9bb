/*
 * Declares a page of match line-ups as a paged result whose url and data are bound to the Gson
 * keys "url" and "data". Parcel creation and Gson parsing are handed to LineUpTabContentParcel and
 * LineupPage.
 */
package com.lanravia.medal.universe.matchdetail.newlineup;

import android.os.Parcelable;

import app.conductor.tabs.PagedResult;

import com.google.gson.annotations.SerializedName;

import app.lineup.MatchLineUps;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class LineUpTabContent implements PagedResult<MatchLineUps> {

    @SerializedName("url")
    @Override public abstract String contentUrl();

    @SerializedName("data")
    @Override public abstract List<MatchLineUps> data();

    public static Parcelable.Creator<LineUpTabContent> creator() {
        // The double cast retypes the subclass creator, since generic types do not let it be
        // returned as a creator of the parent type directly.
        return (Parcelable.Creator<LineUpTabContent>) (Parcelable.Creator) LineUpTabContentParcel.CREATOR;
    }

    public static TypeAdapter<LineUpTabContent> adapter(Gson gson) {
        return new LineupPage.LineupPageTypeAdapter(gson);
    }
}
