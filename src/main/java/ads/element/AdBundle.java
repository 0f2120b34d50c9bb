/*
 * Concrete ad that AdAdapter.read produces and that can also travel through an Android Parcel.
 * writeToParcel and CREATOR share one field order (ads, atom, id marker and id, target, flags,
 * options), so a change to one must be mirrored in the other or fields will be read from the wrong
 * positions.
 */
package ads.element;

import android.os.Parcel;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class AdBundle extends AdBase {
    AdBundle(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options) {
        super(ads, atom, id, target, flags, options);
    }

    public static final Creator<AdBundle> CREATOR = new Creator<AdBundle>() {
        @Override
        public AdBundle createFromParcel(Parcel in) {
            // Nested values are loaded with Ad's class loader, and options come back as an
            // ArrayList whatever List type was written.
            return new AdBundle(in.<AdLoader>readParcelable(Ad.class.getClassLoader()),
                    (Atom) in.readParcelable(Ad.class.getClassLoader()), (in.readInt() == 0) ? in.readString() : null,
                    (PageElement) in.readParcelable(Ad.class.getClassLoader()), (Flags) in.readParcelable(Ad.class.getClassLoader()), in.readArrayList(Ad.class.getClassLoader()));
        }

        @Override
        public AdBundle[] newArray(int size) {
            return new AdBundle[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // writeList records each element by its own type, which readArrayList on the reading side
        // decodes.
        dest.writeList(options());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
