/*
 * Parcels a full comment by writing its fifteen properties to an Android Parcel and reading them
 * back. writeToParcel and CREATOR must use the same order: ads, atom, id, target, flags, options,
 * avatar, name, comment, date, like count, dislike count, user status, reply list, comment URL.
 * Optional strings, the Integer counts and the Boolean status are each preceded by an int marker.
 * comment is written as a plain string, and date as a long.
 */
package app.comment2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class FullComment extends AutoValueComment {

    public static final Parcelable.Creator<FullComment> CREATOR = new Parcelable.Creator<FullComment>() {


        // Arguments are evaluated left to right, so each marker int is read before the value it
        // guards. A ternary that yields null skips reading that value entirely.
        @Override
        public FullComment createFromParcel(Parcel source) {
            // A leading 0 marks an optional value that is present, 1 marks null.
            return new FullComment(
                    source.<AdLoader>readParcelable(Comment.class.getClassLoader()),
                    source.<Atom>readParcelable(Comment.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<PageElement>readParcelable(Comment.class.getClassLoader()),
                    source.<Flags>readParcelable(Comment.class.getClassLoader()),
                    source.readArrayList(Comment.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readString(),
                    source.readLong(),
                    source.readInt() == 0 ? source.readInt() : null,
                    source.readInt() == 0 ? source.readInt() : null,
                    source.readInt() == 0 ? source.readInt() == 1 : null,
                    source.<CommentList2>readParcelable(Comment.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null);
        }

        @Override
        public FullComment[] newArray(int size) {
            return new FullComment[size];
        }
    };

    FullComment(AdLoader ads, Atom atom, String id,
                PageElement target, Flags infoFlags,
                List<PageElement> options, String avatar,
                String name, String comment, Long date,
                Integer likeCount, Integer dislikeCount,
                Boolean userStatus, CommentList2 commentReply, String commentUrl) {
        // Passes everything unchanged to the base class; infoFlags becomes the flags() value that
        // writeToParcel writes.
        super(ads, atom, id, target, infoFlags, options, avatar, name, comment, date,
                likeCount, dislikeCount, userStatus, commentReply,commentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        if (avatar() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(avatar());
        }
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        dest.writeString(comment());
        // Writing unboxes date, so it must be non-null when parcelled. It is read back as a plain
        // long with no marker.
        dest.writeLong(date());
        if (likeCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(likeCount());
        }
        if (dislikeCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(dislikeCount());
        }

        if (userStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // After its marker, the Boolean is stored as an int: true writes 0 then 1, false
            // writes 0 then 0, and null writes only 1. Reading treats 1 as true.
            dest.writeInt(userStatus() ? 1 : 0);
        }
        // The reply list is written as a nested parcelable with no marker of its own.
        dest.writeParcelable(commentReply(), flags);

        if (commentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(commentUrl());
        }
    }
}
