/*
 * Parcelable ad element built on AutoValueSmallAdsElement, using the same Parcel layout as
 * AdBundle: ads, atom, an id marker with the optional id, target, flags and options. Its CREATOR
 * reads the fields back in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package ads.element;

import android.os.Parcel;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class AdRecord extends AutoValueSmallAdsElement {
    AdRecord(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options) {
        super(ads, atom, id, target, flags, options);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeParcelable, which stores each value's class name so readParcelable can
        // rebuild the right type.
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
        dest.writeList(options());
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<AdRecord> CREATOR = new Creator<AdRecord>() {
        @Override
        public AdRecord createFromParcel(Parcel in) {
            // Nested values are loaded with AdsElement's class loader rather than Ad's, and
            // options come back as an ArrayList.
            return new AdRecord(
                    in.<AdLoader>readParcelable(AdsElement.class.getClassLoader()), (Atom) in.readParcelable(AdsElement.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null, (PageElement) in.readParcelable(AdsElement.class.getClassLoader()),
                    (Flags) in.readParcelable(AdsElement.class.getClassLoader()), in.readArrayList(AdsElement.class.getClassLoader()));
        }

        @Override
        public AdRecord[] newArray(int size) {
            return new AdRecord[size];
        }
    };
}
