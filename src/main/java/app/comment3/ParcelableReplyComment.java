/*
 * Concrete ReplyComment that can be written to and rebuilt from an Android Parcel; writeToParcel
 * and CREATOR must handle the fields in the same order: ads, atom, id, target, flags, options,
 * commentId.
 */
package app.comment3;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;
import app.ads4.AdLoader;

import java.util.List;

final class ParcelableReplyComment extends ReplyCommentBase{
    ParcelableReplyComment(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String commentId) {
        super(ads, atom, id, target, flags, options, commentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // A marker int precedes id: 1 means null and nothing follows, 0 means the string follows;
        // createFromParcel reads the marker first to decide.
        if(this.id() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        dest.writeString(this.commentId());
    }
    public static final Parcelable.Creator<ParcelableReplyComment> CREATOR = new Parcelable.Creator<ParcelableReplyComment>() {
        public ParcelableReplyComment createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which keeps the reads in write order. Every
            // nested value is read with ReplyComment's class loader, and a null atom, flags or
            // commentId makes the constructor throw NullPointerException.
            return new ParcelableReplyComment((AdLoader) in.readParcelable(ReplyComment.class.getClassLoader()), (Atom) in.readParcelable(ReplyComment.class.getClassLoader()), in.readInt() == 0?in.readString():null, (PageElement) in.readParcelable(ReplyComment.class.getClassLoader()), (Flags) in.readParcelable(ReplyComment.class.getClassLoader()), in.readArrayList(ReplyComment.class.getClassLoader()), in.readString());
        }

        public ParcelableReplyComment[] newArray(int size) {
            return new ParcelableReplyComment[size];
        }
    };
}
