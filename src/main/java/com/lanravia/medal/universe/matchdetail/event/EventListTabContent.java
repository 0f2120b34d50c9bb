/*
 * Abstract paged result of match events that exposes the list and its content URL and gives static
 * factories for the Parcelable creator, the Gson adapter and a builder, all backed by
 * EventListTabContentImpl and EventListTabContentValue.
 */
package com.lanravia.medal.universe.matchdetail.event;

import android.os.Parcelable;

import app.conductor.tabs.PagedResult;
import com.google.gson.annotations.SerializedName;
import app.match.json.MatchEvent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class EventListTabContent implements PagedResult<MatchEvent> {
    public static Parcelable.Creator<EventListTabContent> creator() {
        // The raw cast is needed because CREATOR is typed to the package-private implementation
        // class.
        return (Parcelable.Creator) EventListTabContentImpl.CREATOR;
    }

    public static TypeAdapter<EventListTabContent> adapter(Gson gson) {
        return new BaseEventListTabContent.JsonAdapter(gson);
    }

    public static Builder builder() {
        return new EventListTabContentValue.ValueBuilder();
    }

    @SerializedName("data")
    @Override
    public abstract List<MatchEvent> data();

    @SerializedName("url")
    @Override
    public abstract String contentUrl();

    @Override
    public int maxPage() {
        // Always 0: this content carries no page count.
        return 0;
    }

    public abstract Builder toBuilder();

    public static abstract class Builder {
        public abstract Builder data(List<MatchEvent> value);

        public abstract Builder contentUrl(String value);

        public abstract EventListTabContent build();
    }
}
