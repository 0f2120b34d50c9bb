/*
 * Writes a reply's eight fields into an Android Parcel and rebuilds it from one. CREATOR reads the
 * fields back in exactly the order writeToParcel writes them, so the two must change together. The
 * id travels behind an int marker, and the rebuilt object goes through the ReplyValue constructor,
 * which throws NullPointerException for a null atom, flags, icon or input.
 */
package app.reply;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.target.PageElement;
import input.InputText;

import java.util.List;

final class ParcelableReply extends ReplyBase {

    public static final Parcelable.Creator<ParcelableReply> CREATOR = new Parcelable.Creator<ParcelableReply>() {
        @Override
        public ParcelableReply createFromParcel(Parcel parcel) {
            // The marker decides the id: 0 means a string follows and 1 means the id was null and
            // no string was written. For example, a null id writes only marker 1, so the next
            // value read is the target.
            return new ParcelableReply((Atom) parcel.readParcelable(Reply.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    (PageElement) parcel.readParcelable(Reply.class.getClassLoader()),
                    (Flags) parcel.readParcelable(Reply.class.getClassLoader()),
                    parcel.readArrayList(Reply.class.getClassLoader()),
                    (ImageSpec) parcel.readParcelable(Reply.class.getClassLoader()),
                    (ImageSpec) parcel.readParcelable(Reply.class.getClassLoader()),
                    (InputText) parcel.readParcelable(Reply.class.getClassLoader())

            );
        }

        @Override
        public ParcelableReply[] newArray(int i) {
            return new ParcelableReply[i];
        }
    };

    ParcelableReply(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec icon, ImageSpec avatar, InputText input) {
        super(atom, id, target, flags, options, icon, avatar, input);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(atom(), flags);
        if (id() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(id());

        }
        out.writeParcelable(target(), flags);
        out.writeParcelable(flags(), flags);
        // The options list goes through writeList and comes back through readArrayList, so each
        // element must be a type a Parcel can write.
        out.writeList(options());
        out.writeParcelable(icon(), flags);
        out.writeParcelable(avatar(), flags);
        out.writeParcelable(input(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
