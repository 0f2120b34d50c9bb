/*
 * Concrete banner ad element that the builder and the Gson adapter create, adding Android Parcel
 * support. writeToParcel and CREATOR must handle the fields in the same order: ads, atom, an int
 * marker with the id, target, flags, the options list, then the strings providerName, adsType,
 * adUnitId and bannerSize. Changing one side without the other shifts every later read.
 */
package banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableBannerAdElement extends BannerAdElementBase {
    ParcelableBannerAdElement(AdLoader ads,
                              Atom atom,
                              String id,
                              PageElement target,
                              Flags flags,
                              List<PageElement> options,
                              String providerName,
                              String adsType,
                              String adUnitId,
                              String bannerSize) {
        super(ads, atom, id, target, flags, options, providerName, adsType, adUnitId, bannerSize);
    }

    public static final Parcelable.Creator<ParcelableBannerAdElement> CREATOR = new Parcelable.Creator<ParcelableBannerAdElement>() {
        @Override
        public ParcelableBannerAdElement createFromParcel(Parcel in) {
            // Every nested value is loaded with BannerAdModel's class loader, which the Parcel
            // readers use to find the classes to instantiate.
            return new ParcelableBannerAdElement((AdLoader) in.readParcelable(BannerAdModel.class.getClassLoader()),
                    (Atom) in.readParcelable(BannerAdModel.class.getClassLoader()),
                    // 0 marks a present id, 1 a missing one
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(BannerAdModel.class.getClassLoader()),
                    (Flags) in.readParcelable(BannerAdModel.class.getClassLoader()),
                    in.readArrayList(BannerAdModel.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public ParcelableBannerAdElement[] newArray(int size) {
            return new ParcelableBannerAdElement[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // id is the only string that gets a presence marker; the four required strings are written
        // directly.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeString(providerName());
        dest.writeString(adsType());
        dest.writeString(adUnitId());
        dest.writeString(bannerSize());
    }

}
