/*
 * Lets a NewsElementBase be written to and rebuilt from an Android Parcel. writeToParcel writes
 * ads, atom, id, target, flags, the options list and then a single NewsItem, in that order, and
 * CREATOR reads them back in the same order, so the two must stay in step. The id goes behind an
 * int marker so that a null id survives the round trip.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableCardItemWithNews extends NewsElementBase {

    /**
     * The platform finds this factory by its exact name CREATOR when it rebuilds instances.
     */
    public static final Parcelable.Creator<ParcelableCardItemWithNews> CREATOR = new Parcelable.Creator<ParcelableCardItemWithNews>() {
        @Override
        public ParcelableCardItemWithNews createFromParcel(Parcel source) {
            // Arguments are evaluated from left to right, so the reads follow writeToParcel's
            // order. The id string is read only after a 0 marker. Unlike ParcelableCardItem, the
            // last value is one parcelable NewsItem rather than a list. Classes are resolved
            // through NewsElement's class loader.
            return new ParcelableCardItemWithNews(source.readParcelable(NewsElement.class.getClassLoader()),
                    source.readParcelable(NewsElement.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(NewsElement.class.getClassLoader()),
                    source.readParcelable(NewsElement.class.getClassLoader()),
                    source.readArrayList(NewsElement.class.getClassLoader()),
                    source.readParcelable(NewsElement.class.getClassLoader())
            );
        }

        @Override
        public ParcelableCardItemWithNews[] newArray(int size) {
            return new ParcelableCardItemWithNews[size];
        }
    };

    ParcelableCardItemWithNews(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, NewsItem smNews) {
        super(ads, atom, id, target, flags, options, smNews);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 0 marks a present id, 1 a null one
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // options is written as a list and read back with readArrayList, while smNews below is a
        // single parcelable that matches the last readParcelable.
        dest.writeList(options());
        dest.writeParcelable(smNews(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
