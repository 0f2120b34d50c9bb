/*
 * Makes the bottom sheet Parcelable. writeToParcel and CREATOR must keep the same field order:
 * ads, atom, id, target, flags, options, bottomSheetChannelList, targetUrl. Java evaluates
 * constructor arguments left to right, which keeps the reads in that order.
 */
package bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableBottomSheet extends BottomSheetBase {

    public static final Parcelable.Creator<ParcelableBottomSheet> CREATOR = new Parcelable.Creator<ParcelableBottomSheet>() {
        @Override
        public ParcelableBottomSheet createFromParcel(Parcel source) {
            // id is read only when the preceding int is 0; all parcelables and lists are read with
            // the BottomSheetInsert class loader.
            return new ParcelableBottomSheet((AdLoader) source.readParcelable(BottomSheetInsert.class.getClassLoader()), (Atom) source.readParcelable(BottomSheetInsert.class.getClassLoader()), source.readInt() == 0 ? source.readString() : null, (PageElement) source.readParcelable(BottomSheetInsert.class.getClassLoader()), (Flags) source.readParcelable(BottomSheetInsert.class.getClassLoader()), source.readArrayList(BottomSheetInsert.class.getClassLoader()), source.readArrayList(BottomSheetInsert.class.getClassLoader()), source.readString());
        }

        @Override
        public ParcelableBottomSheet[] newArray(int size) {
            return new ParcelableBottomSheet[size];
        }
    };

    ParcelableBottomSheet(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<String> bottomSheetChannelList, String targetUrl) {
        super(ads, atom, id, target, flags, options, bottomSheetChannelList, targetUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeParcelable(this.ads(), flag);
        dest.writeParcelable(this.atom(), flag);
        // A marker int precedes id: 1 means null and nothing follows, 0 means a string follows,
        // matching the check in createFromParcel.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flag);
        dest.writeParcelable(this.flags(), flag);
        dest.writeList(this.options());
        dest.writeList(this.bottomSheetChannelList());
        dest.writeString(this.targetUrl());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
