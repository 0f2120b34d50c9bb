/*
 * Makes comment-insert elements parcelable. writeToParcel writes the seven properties to an
 * Android Parcel in a fixed order, and CREATOR reads them back in the same order. Nested
 * parcelables and the options list are loaded with MedalInsertComment's class loader. The nullable
 * id is preceded by an int marker.
 */
package app.comment.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableMedalInsertComment extends MedalInsertCommentBase{

    public static final Parcelable.Creator<ParcelableMedalInsertComment> CREATOR = new Parcelable.Creator<ParcelableMedalInsertComment>() {
        // Each argument consumes the parcel in turn, which relies on Java evaluating arguments
        // left to right. The marker is read before the id it guards.
        @Override
        public ParcelableMedalInsertComment createFromParcel(Parcel source) {
            // A leading 0 marks an id that is present, 1 marks null.
            return new ParcelableMedalInsertComment(
                    source.<AdLoader>readParcelable(MedalInsertComment.class.getClassLoader()),
                    source.<Atom>readParcelable(MedalInsertComment.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<PageElement>readParcelable(MedalInsertComment.class.getClassLoader()),
                    source.<Flags>readParcelable(MedalInsertComment.class.getClassLoader()),
                    source.readArrayList(MedalInsertComment.class.getClassLoader()),
                    source.readString());

        }

        @Override
        public ParcelableMedalInsertComment[] newArray(int size) {
            return new ParcelableMedalInsertComment[size];
        }
    };

    ParcelableMedalInsertComment(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String insertUrl) {
        super(ads, atom, id, target, flags, options, insertUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the argument order in CREATOR; changing one without the
        // other shifts every later field.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        if (id() == null){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        // insertUrl is required, so it is written without a null marker.
        dest.writeString(insertUrl());
    }
}
