/*
 * Adds Parcelable support to BasePromo. writeToParcel writes eleven fields in a fixed order, and
 * CREATOR reads them back in exactly that order, so any change must be made on both sides. The id
 * sits behind an int marker, the options travel as a list, and nested parcelables are read with
 * CountDownBanner's class loader.
 */
package app.banner;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.medal.universe.leagueforecast.Ranking;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class RankedCountDownBanner extends BasePromo {

    public static final Parcelable.Creator<RankedCountDownBanner> CREATOR = new Parcelable.Creator<RankedCountDownBanner>() {
        @Override
        public RankedCountDownBanner createFromParcel(Parcel in) {
            // The read order is ads, atom, id marker and id, target, flags, options, title,
            // endTime, subtitle, rank, background. This must match writeToParcel exactly, because
            // Parcel has no field names.
            return new RankedCountDownBanner((AdLoader) in.readParcelable(CountDownBanner.class.getClassLoader()),
                    (Atom) in.readParcelable(CountDownBanner.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (PageElement) in.readParcelable(CountDownBanner.class.getClassLoader()),
                    (Flags) in.readParcelable(CountDownBanner.class.getClassLoader()),
                    in.readArrayList(CountDownBanner.class.getClassLoader()),
                    (TextEntity) in.readParcelable(CountDownBanner.class.getClassLoader()),
                    in.readLong(), (TextEntity) in.readParcelable(CountDownBanner.class.getClassLoader()),
                    (Ranking) in.readParcelable(CountDownBanner.class.getClassLoader()), in.readString());
        }

        @Override
        public RankedCountDownBanner[] newArray(int size) {
            return new RankedCountDownBanner[size];
        }
    };

    RankedCountDownBanner(AdLoader ads, Atom atom, String id, PageElement target, Flags flags,
            List<PageElement> options, TextEntity title, long endTime, TextEntity subtitle, Ranking rank,
            String background) {
        super(ads, atom, id, target, flags, options, title, endTime, subtitle, rank, background);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // Written with writeList and read back with readArrayList, so options are always rebuilt
        // as an ArrayList.
        dest.writeList(options());
        dest.writeParcelable(title(), flags);
        // endTime is a raw long written between title and subtitle, so moving it on only one side
        // would shift every later read.
        dest.writeLong(endTime());
        dest.writeParcelable(subtitle(), flags);
        dest.writeParcelable(rank(), flags);
        // writeString accepts null, so background needs no marker, unlike id.
        dest.writeString(background());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
