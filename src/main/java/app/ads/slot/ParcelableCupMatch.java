/*
 * Makes a MatchBase2 match Parcelable. writeToParcel writes the eleven constructor values in a
 * fixed order, and CREATOR reads them back in that same order with CupMatch's class loader. A
 * change to one side needs the matching change on the other. The id is the only value guarded by a
 * presence marker, and options travel as a plain list.
 */
package app.ads.slot;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableCupMatch extends MatchBase2 {
    ParcelableCupMatch(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec homeIcon, ImageSpec awayIcon, TextEntity homeName, TextEntity awayName, TextEntity time) {
        super(ads, atom, id, target, flags, options, homeIcon, awayIcon, homeName, awayName, time);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // 0 marks a present id, 1 a missing one
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        // Written with writeList and read back with readArrayList, so the options come back as an
        // ArrayList whose items are loaded with CupMatch's class loader.
        dest.writeList(this.options());
        dest.writeParcelable(this.homeIcon(), flags);
        dest.writeParcelable(this.awayIcon(), flags);
        dest.writeParcelable(this.homeName(), flags);
        dest.writeParcelable(this.awayName(), flags);
        dest.writeParcelable(this.time(), flags);
    }

    public static final Parcelable.Creator<ParcelableCupMatch> CREATOR = new Parcelable.Creator<ParcelableCupMatch>() {
        @Override
        public ParcelableCupMatch createFromParcel(Parcel source) {
            // Java evaluates constructor arguments left to right, so the reads consume the parcel
            // in exactly the order writeToParcel wrote it. For the id, the marker int is read
            // first, and a string follows only when that marker was 0.
            return new ParcelableCupMatch(
                    source.<AdLoader>readParcelable(CupMatch.class.getClassLoader()),
                    source.<Atom>readParcelable(CupMatch.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.<PageElement>readParcelable(CupMatch.class.getClassLoader()),
                    source.<Flags>readParcelable(CupMatch.class.getClassLoader()),
                    source.readArrayList(CupMatch.class.getClassLoader()),
                    source.<ImageSpec>readParcelable(CupMatch.class.getClassLoader()),
                    source.<ImageSpec>readParcelable(CupMatch.class.getClassLoader()),
                    source.<TextEntity>readParcelable(CupMatch.class.getClassLoader()),
                    source.<TextEntity>readParcelable(CupMatch.class.getClassLoader()),
                    source.<TextEntity>readParcelable(CupMatch.class.getClassLoader())
            );
        }

        @Override
        public ParcelableCupMatch[] newArray(int size) {
            return new ParcelableCupMatch[size];
        }
    };
}
