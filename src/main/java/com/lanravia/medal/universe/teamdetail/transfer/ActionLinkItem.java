/*
 * Carries a vote entry (an action link, its type, and like and dislike counts) through an Android
 * Parcel. writeToParcel writes the two strings and then the two ints, and CREATOR reads them back
 * in the same order to build a new item.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.os.Parcel;
import android.os.Parcelable;

final class ActionLinkItem extends AutoValueVote {

    public static final Parcelable.Creator<ActionLinkItem> CREATOR = new Creator<ActionLinkItem>() {
        @Override
        public ActionLinkItem createFromParcel(Parcel parcel) {
            // Reads must keep the write order: link, type, likes, dislikes.
            return new ActionLinkItem(parcel.readString()
                    , parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public ActionLinkItem[] newArray(int size) {
            return new ActionLinkItem[size];
        }
    };

    ActionLinkItem(String actionUrl, String actionType, Integer likeCount, Integer disLikeCount) {
        super(actionUrl, actionType, likeCount, disLikeCount);
    }

    @Override
    public void writeToParcel(Parcel parcel, int offset) {
        parcel.writeString(actionUrl());
        parcel.writeString(actionType());
        // Both counts are unboxed here, so likeCount and dislikeCount must be non-null when the
        // item is written.
        parcel.writeInt(likeCount());
        parcel.writeInt(dislikeCount());

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
