/*
 * Concrete Text2Percent that Android can pass in a Parcel. writeToParcel writes the eight
 * properties in a fixed order, and CREATOR reads them back in the same order through the package
 * constructor, so any change to one side must be mirrored in the other. The nullable id and
 * percentText1 are each preceded by a marker int.
 */
package text2percent;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class Text2PercentParcelable extends Text2PercentModel {

    public static final Parcelable.Creator<Text2PercentParcelable> CREATOR = new Parcelable.Creator<Text2PercentParcelable>() {
        @Override
        public Text2PercentParcelable createFromParcel(Parcel in) {
            // Nested parcelables and the options list are resolved with Text2Percent's class
            // loader; options comes back as an ArrayList.
            return new Text2PercentParcelable(
                    (Atom) in.readParcelable(Text2Percent.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(Text2Percent.class.getClassLoader()),
                    (Flags) in.readParcelable(Text2Percent.class.getClassLoader()),
                    in.readArrayList(Text2Percent.class.getClassLoader()),
                    (TextEntity) in.readParcelable(Text2Percent.class.getClassLoader()),
                    (TextEntity) in.readParcelable(Text2Percent.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null);
        }

        @Override
        public Text2PercentParcelable[] newArray(int size) {
            return new Text2PercentParcelable[size];
        }
    };

    Text2PercentParcelable(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text1, TextEntity text2, Integer percentText1) {
        super(atom, id, target, flags, options, text1, text2, percentText1);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // Marker 1 means null and nothing follows; 0 is followed by the value, so a percentText1
        // of 40 writes 0 and then 40.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(text1(),flags);
        dest.writeParcelable(text2(),flags);
        if (percentText1() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(percentText1());
        }
    }

}
