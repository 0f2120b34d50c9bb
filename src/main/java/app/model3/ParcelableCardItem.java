/*
 * Lets a MatchEvent be written to and rebuilt from an Android Parcel. writeToParcel writes ads,
 * atom, id, target, flags, the options list and the news list, in that order, and CREATOR reads
 * them back in exactly the same order, so the two must be changed together. The id goes behind an
 * int marker so that a null id can be told apart from a present one.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class ParcelableCardItem extends MatchEvent {

    /**
     * Factory that Android uses to rebuild instances from a Parcel; it has to be a public static
     * field named CREATOR.
     */
    public static final Parcelable.Creator<ParcelableCardItem> CREATOR = new Parcelable.Creator<ParcelableCardItem>() {
        @Override
        public ParcelableCardItem createFromParcel(Parcel source) {
            // Java evaluates arguments from left to right, so the reads happen in argument order
            // and match writeToParcel. The marker int is read first, and the string is read only
            // when the marker is 0; when it is 1, nothing else is consumed for the id. Classes
            // inside the parcel are resolved through the class loader of SmNewsListElement.
            return new ParcelableCardItem(source.readParcelable(SmNewsListElement.class.getClassLoader()),
                    source.readParcelable(SmNewsListElement.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(SmNewsListElement.class.getClassLoader()),
                    source.readParcelable(SmNewsListElement.class.getClassLoader()),
                    source.readArrayList(SmNewsListElement.class.getClassLoader()),
                    source.readArrayList(SmNewsListElement.class.getClassLoader())
            );
        }

        @Override
        public ParcelableCardItem[] newArray(int size) {
            return new ParcelableCardItem[size];
        }
    };

    ParcelableCardItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags,
            List<PageElement> options, List<NewsItem> smNews) {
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
        // Both lists are written with writeList, which matches the readArrayList calls in CREATOR.
        dest.writeList(options());
        dest.writeList(smNewsList());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
