/*
 * Concrete comment class and its Android Parcel form. writeToParcel writes the id, then the
 * author, then the flag-prefixed optional values, and CREATOR reads them back in the same order,
 * so both sides must change together.
 */
package com.fenvidor.smx.content.richnews.comment;

import android.os.Parcel;
import android.os.Parcelable;
import com.lanravia.medal.misc.user.AppUser;

final class ParcelableComment extends CommentValue {
    public static final Parcelable.Creator<ParcelableComment> CREATOR = new Parcelable.Creator<ParcelableComment>() {
        @Override
        public ParcelableComment createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, which keeps the reads in the order
            // writeToParcel wrote them; each ternary reads its flag first and only then the value.
            return new ParcelableComment(
                    in.readString(),
                    in.readParcelable(Comment2.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : (String) null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : (Integer) null,
                    in.readInt() == 0 ? Long.valueOf(in.readLong()) : (Long) null
            );
        }

        @Override
        public ParcelableComment[] newArray(int size) {
            return new ParcelableComment[size];
        }
    };

    ParcelableComment(String id, AppUser appUser, String comment, Integer likeCount, Long date) {
        super(id, appUser, comment, likeCount, date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Each optional value is preceded by a flag: 0 when present, 1 when null.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeParcelable(appUser(), flags);
        if (comment() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(comment());
        }
        // A like count of 5 writes the ints 0 then 5; a null one writes just 1, which
        // createFromParcel reads as absent.
        if (likeCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(likeCount());
        }
        if (date() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(date());
        }
    }
}
