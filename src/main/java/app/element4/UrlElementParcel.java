/*
 * Makes a url element Parcelable by writing its seven fields in a fixed order, which CREATOR reads
 * back in the same order.
 */
package app.element4;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class UrlElementParcel extends UrlElementValue {
    public static final Parcelable.Creator<UrlElementParcel> CREATOR = new Parcelable.Creator<UrlElementParcel>() {

        @Override
        public UrlElementParcel createFromParcel(Parcel in) {
            // Reads follow writeToParcel step by step. A marker int precedes the id: 0 means a
            // string follows, and anything else means null with no string to consume. The options
            // come back as an ArrayList and the url is read last.
            return new UrlElementParcel(
                    in.<AdLoader>readParcelable(AdLoader.class.getClassLoader()),
                    in.<Atom>readParcelable(Atom.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.<PageElement>readParcelable(PageElement.class.getClassLoader()),
                    in.<Flags>readParcelable(Flags.class.getClassLoader()),
                    in.<PageElement>readArrayList(PageElement.class.getClassLoader()),
                    in.readString()
            );
        }

        @Override
        public UrlElementParcel[] newArray(int size) {
            return new UrlElementParcel[size];
        }
    };

    UrlElementParcel(final AdLoader adsValue,
                     final Atom atomValue,
                     final String idValue,
                     final PageElement targetValue,
                     final Flags flagsValue,
                     final List<PageElement> optionsValue,
                     final String urlValue) {
        super(adsValue, atomValue, idValue, targetValue, flagsValue, optionsValue, urlValue);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any change to the order or presence of a write here must be matched in createFromParcel;
        // otherwise every later field is read from the wrong position. For example, a null id
        // writes only 1, while a present id writes 0 followed by the string.
        parcel.writeParcelable(ads(), i);
        parcel.writeParcelable(atom(), i);
        if (null == id()) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), i);
        parcel.writeParcelable(flags(), i);
        parcel.writeList(options());
        parcel.writeString(url());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
