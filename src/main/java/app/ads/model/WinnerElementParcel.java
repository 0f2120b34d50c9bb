/*
 * Holds a prize section that Android can pass between components as a Parcel. writeToParcel writes
 * the fields in a fixed order, and CREATOR reads them back in that same order to build a new
 * instance. The two sides must stay in step: adding, removing or reordering a field on one side
 * without the other shifts every later read.
 */
package app.ads.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class WinnerElementParcel extends AutoPrizeSection {

    WinnerElementParcel(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String coverImage, List<PrizeItem> prizes, ColorValue color) {
        super(ads, atom, id, target, flags, options, coverImage, prizes, color);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // A marker int comes before the id so that a null id survives the trip: 1 means null and
        // no string follows; 0 means a string follows. CREATOR reads the int first and reads the
        // string only when it sees 0.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Both lists are written with writeList. CREATOR reads them with readArrayList, using
        // PrizeSection's class loader to resolve the element types.
        dest.writeList(options());
        dest.writeString(coverImage());
        dest.writeList(prizes());
        dest.writeParcelable(color(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WinnerElementParcel> CREATOR = new Parcelable.Creator<WinnerElementParcel>() {
        public WinnerElementParcel createFromParcel(Parcel in) {
            // The arguments are read in the exact order writeToParcel wrote them, and they match
            // the constructor's parameter order.
            return new WinnerElementParcel(
                    (AdLoader) in.readParcelable(PrizeSection.class.getClassLoader()),
                    (Atom) in.readParcelable(PrizeSection.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(PrizeSection.class.getClassLoader()),
                    (Flags) in.readParcelable(PrizeSection.class.getClassLoader()),
                    in.readArrayList(PrizeSection.class.getClassLoader()),
                    in.readString(),
                    in.readArrayList(PrizeSection.class.getClassLoader()),
                    (ColorValue) in.readParcelable(PrizeSection.class.getClassLoader())
            );
        }

        public WinnerElementParcel[] newArray(int size) {
            return new WinnerElementParcel[size];
        }
    };
}
