/*
 * Concrete ad item value that can travel through an Android Parcel. writeToParcel lays out the
 * nine properties in a fixed order and CREATOR reads them back in that exact order, so a change to
 * one side must be mirrored in the other. The nullable id and isActiveItem are preceded by an int
 * marker, 1 for null and 0 for present. Parcelable fields and the options list rely on Parcel's
 * own null handling.
 */
package app.ads3;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableAdItemValue extends AdItemValue {

    public static final Parcelable.Creator<ParcelableAdItemValue> CREATOR = new Parcelable.Creator<ParcelableAdItemValue>() {

        @Override
        public ParcelableAdItemValue createFromParcel(android.os.Parcel in) {
            AdLoader adLoader = in.readParcelable(LottieAnimSet.class.getClassLoader());
            Atom atom = in.readParcelable(LottieAnimSet.class.getClassLoader());
            String id = null;
            if (in.readInt() == 0) {
                id = in.readString();
            }
            PageElement pageElement = in.readParcelable(LottieAnimSet.class.getClassLoader());
            Flags flags = in.readParcelable(LottieAnimSet.class.getClassLoader());
            // Reads the list written by writeList using LottieAnimSet's class loader, which must
            // be able to load the element classes, and passes the raw List on as options.
            List options = in.readArrayList(LottieAnimSet.class.getClassLoader());
            LottieAnimSet.LottieSource activeAnim = in.readParcelable(LottieAnimSet.class.getClassLoader());
            LottieAnimSet.LottieSource deactiveAnim = in.readParcelable(LottieAnimSet.class.getClassLoader());
            Boolean isActiveItem = null;
            if (in.readInt() == 0) {
                // A present flag is stored as a second int, 1 for true and 0 for false. For
                // example, markers 0 then 1 yield true, while a first marker of 1 yields null and
                // no second int is read.
                isActiveItem = in.readInt() == 1;
            }
            return new ParcelableAdItemValue(adLoader, atom, id, pageElement, flags, options, activeAnim, deactiveAnim, isActiveItem);
        }

        @Override
        public ParcelableAdItemValue[] newArray(int size) {
            return new ParcelableAdItemValue[size];
        }
    };

    ParcelableAdItemValue(AdLoader ads, Atom atom, String str, PageElement pageElement, Flags flags, List<PageElement> list, LottieAnimSet.LottieSource animUpdate, LottieAnimSet.LottieSource animUpdate2, Boolean bool) {
        super(ads, atom, str, pageElement, flags, list, animUpdate, animUpdate2, bool);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(ads(), flags);
        parcel.writeParcelable(atom(), flags);
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), flags);
        parcel.writeParcelable(flags(), flags);
        parcel.writeList(options());
        parcel.writeParcelable(activeAnim(), flags);
        parcel.writeParcelable(deactiveAnim(), flags);
        if (isActiveItem() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(isActiveItem() ? 1 : 0);
        }
    }

    /**
     * Returns 0, which flags the written contents as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
