/*
 * Concrete native ad model that Gson reading produces and that Android can parcel. writeToParcel
 * writes the ten properties in a fixed order and CREATOR reads them back in that same order, so
 * the two must change together.
 */
package ads.element2;

import android.os.Parcel;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableNativeAdModel extends NativeAdModel {

    ParcelableNativeAdModel(AdLoader ads, Atom atom, String id, PageElement target, final Flags flags, List<PageElement> options, String providerName, String adsType, String adUnitId, String bannerSize) {
        super(ads, atom, id, target, flags, options, providerName, adsType, adUnitId, bannerSize);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no file descriptors or other special objects in the parceled
        // contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // id is guarded by a marker int, 1 for null and 0 followed by the string, so
        // createFromParcel can tell a null id apart before reading; the other strings rely on
        // writeString and readString carrying null themselves.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // options is written with writeList, so its elements must be types Parcel can write, and
        // it comes back as an ArrayList.
        dest.writeList(options());
        dest.writeString(providerName());
        dest.writeString(adsType());
        dest.writeString(adUnitId());
        dest.writeString(bannerSize());
    }

    public static final Creator<ParcelableNativeAdModel> CREATOR =
            new Creator<ParcelableNativeAdModel>() {

                @Override
                public ParcelableNativeAdModel createFromParcel(Parcel in) {

                    // Java evaluates the arguments left to right, so the reads run in the order
                    // writeToParcel wrote them; every nested object is loaded with BannerAd's
                    // class loader.
                    return new ParcelableNativeAdModel((AdLoader) in.readParcelable(BannerAd.class.getClassLoader()),
                            (Atom) in.readParcelable(BannerAd.class.getClassLoader()),
                            in.readInt() == 0 ? in.readString() : null,
                            (PageElement) in.readParcelable(BannerAd.class.getClassLoader()),
                            (Flags) in.readParcelable(BannerAd.class.getClassLoader()),
                            in.readArrayList(BannerAd.class.getClassLoader()),
                            in.readString(),
                            in.readString(),
                            in.readString(),
                            in.readString());
                }

                @Override
                public ParcelableNativeAdModel[] newArray(int size) {
                    return new ParcelableNativeAdModel[size];
                }

            };

}
