/*
 * Parcelable form of the ad item: writeToParcel flattens the nine values, and CREATOR rebuilds an
 * instance by reading them back in exactly the same order, so a change on one side must be
 * mirrored on the other.
 */
package ads.element2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class AdItemParcel extends AdItemBase {
    public final static Parcelable.Creator<AdItemParcel> CREATOR = new Parcelable.Creator<AdItemParcel>() {
        public AdItemParcel createFromParcel(Parcel in) {
            // Argument order matches writeToParcel; nested parcelables and list entries are loaded
            // with the class loader of GoogleNativeAd.
            return new AdItemParcel((AdLoader) in.readParcelable(GoogleNativeAd.class.getClassLoader()),
                    (Atom) in.readParcelable(GoogleNativeAd.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(GoogleNativeAd.class.getClassLoader()),
                    (Flags) in.readParcelable(GoogleNativeAd.class.getClassLoader()),
                    in.readArrayList(GoogleNativeAd.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        public AdItemParcel[] newArray(int size) {
            return new AdItemParcel[size];
        }
    };

    AdItemParcel(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String type, String adsType, String adUnitId) {
        super(ads, atom, id, target, flags, options, type, adsType, adUnitId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.ads(), flags);
        parcel.writeParcelable(this.atom(), flags);
        // Only the id gets an explicit presence marker; the other strings rely on writeString
        // storing null directly.
        if (this.id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.id());
        }

        parcel.writeParcelable(this.target(), flags);
        parcel.writeParcelable(this.flags(), flags);
        // writeList records each element's type with its value, so the option entries must be
        // values Parcel can write, such as Parcelables.
        parcel.writeList(this.options());
        parcel.writeString(this.providerName());
        parcel.writeString(this.adsType());
        parcel.writeString(this.adUnitId());
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
