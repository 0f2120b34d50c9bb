/*
 * Provides the concrete Text2 that both the JSON adapter and Text2ValueBuilder produce, and
 * carries it across an Android Parcel. writeToParcel writes the seven properties in a fixed order.
 * CREATOR reads them back in exactly that order, so changing one side without the other misaligns
 * every later field.
 */
package app.text2;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class Text2Parcel extends GsonText2Value {
    Text2Parcel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text1, TextEntity text2) {
        super(atom, id, target, flags, options, text1, text2);
    }

    public static final Parcelable.Creator<Text2Parcel> CREATOR = new Parcelable.Creator<Text2Parcel>() {
        @Override
        public Text2Parcel createFromParcel(Parcel in) {
            return new Text2Parcel(
                in.<Atom>readParcelable(Text2.class.getClassLoader()),
                (in.readInt() == 0) ? in.readString() : null,
                in.<PageElement>readParcelable(Text2.class.getClassLoader()),
                in.<Flags>readParcelable(Text2.class.getClassLoader()),
                in.readArrayList(Text2.class.getClassLoader()),
                in.<TextEntity>readParcelable(Text2.class.getClassLoader()),
                in.<TextEntity>readParcelable(Text2.class.getClassLoader()));
        }

        @Override
        public Text2Parcel[] newArray(int size) {
            return new Text2Parcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // The id is preceded by a marker: 1 for null, 0 when a string follows.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        // The first argument is the Flags property, and the second is the int parcel-write flags
        // passed into this method.
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(text1(), flags);
        dest.writeParcelable(text2(), flags);
    }
}
