/*
 * Flattens a reward package detail into an Android Parcel and rebuilds it from one, so the value
 * can travel in intents or saved state. writeToParcel writes the ten fields in a fixed order, and
 * the CREATOR reads them back in exactly that order, so the two must always change together. The
 * String id, the String help and the Integer selectedMatchIndex are each preceded by an int
 * marker, where 1 means null and nothing more follows for that field.
 */
package app.prediction.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.medal.universe.rewardpackages.RewardPackage;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Concrete class that both the CREATOR below and the Gson adapter in RewardPackageValue
 * instantiate; it adds only the Parcelable methods on top of the inherited fields.
 */
final class ParcelableRewardPackage extends RewardPackageValue {

    ParcelableRewardPackage(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Notification notification, String help, RewardPackage predictionPackage, Integer selectedMatchIndex) {
        super(ads, atom, id, target, flags, options, notification, help, predictionPackage,selectedMatchIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(ads(), i);
        parcel.writeParcelable(atom(), i);
        // A null id writes only the marker 1 and no string, so the reader must test the marker
        // before reading a string; for id "p7" the parcel receives 0 and then "p7".
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), i);
        parcel.writeParcelable(flags(), i);
        parcel.writeList(options());
        parcel.writeParcelable(notification(), i);
        if (help() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(help());
        }
        parcel.writeParcelable(predictionPackage(), i);
        // The Integer is unboxed only in the else branch, so a null never reaches writeInt.
        if (selectedMatchIndex() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(selectedMatchIndex());
        }
    }

    /**
     * Every nested value is read with the class loader of PackageDetail, so the Parcelable classes
     * of these fields must be loadable through it.
     */
    public static final Parcelable.Creator<ParcelableRewardPackage> CREATOR = new Parcelable.Creator<ParcelableRewardPackage>() {
        @Override
        public ParcelableRewardPackage createFromParcel(Parcel parcel) {
            // Nullable values are preceded by a flag: 0 means a value follows.
            return new ParcelableRewardPackage(
                    (AdLoader) parcel.readParcelable(PackageDetail.class.getClassLoader()),
                    (Atom) parcel.readParcelable(PackageDetail.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    (PageElement) parcel.readParcelable(PackageDetail.class.getClassLoader()),
                    (Flags) parcel.readParcelable(PackageDetail.class.getClassLoader()),
                    parcel.readArrayList(PackageDetail.class.getClassLoader()),
                    (Notification) parcel.readParcelable(PackageDetail.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    (RewardPackage) parcel.readParcelable(PackageDetail.class.getClassLoader()),
                    parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null

            );
        }

        @Override
        public ParcelableRewardPackage[] newArray(int i) {
            return new ParcelableRewardPackage[i];
        }
    };
}
