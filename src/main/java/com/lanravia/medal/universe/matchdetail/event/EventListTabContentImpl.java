/*
 * Parcelable form of the event-list content: it writes the event list followed by an optional URL,
 * and CREATOR reads them back in the same order.
 */
package com.lanravia.medal.universe.matchdetail.event;

import android.os.Parcel;
import android.os.Parcelable;

import app.match.json.MatchEvent;

import java.util.List;

final class EventListTabContentImpl extends BaseEventListTabContent {
    public static final Parcelable.Creator<EventListTabContentImpl> CREATOR = new Parcelable.Creator<EventListTabContentImpl>() {
        @Override
        public EventListTabContentImpl createFromParcel(Parcel in) {
            // Reads in write order: the list, then an int flag where 0 means a URL string follows
            // and anything else means null.
            return new EventListTabContentImpl(
                    in.readArrayList(EventListTabContent.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public EventListTabContentImpl[] newArray(int size) {
            return new EventListTabContentImpl[size];
        }
    };

    EventListTabContentImpl(List<MatchEvent> data, String contentUrl) {
        super(data, contentUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(data());
        if (contentUrl() == null) {
            // Flag 1 marks a null URL, and no string is written after it.
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
