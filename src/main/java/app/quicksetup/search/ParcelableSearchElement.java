/*
 * Gives the search state Android Parcelable support. writeToParcel flattens the nine properties in
 * a fixed order, and CREATOR reads them back in that same order to rebuild an equal instance
 * through the shared base constructor, which rejects a null atom, flags or search type. The
 * builder and the JSON adapter in this package also produce this class.
 */
package app.quicksetup.search;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.medal.universe.search.SearchRequest;

import java.util.ArrayList;
import java.util.List;

final class ParcelableSearchElement extends QuickSetupSearchElementBase {
    public static final Parcelable.Creator<ParcelableSearchElement> CREATOR = new Parcelable.Creator<ParcelableSearchElement>() {
        @Override
        public ParcelableSearchElement createFromParcel(Parcel source) {
            // Reads must follow writeToParcel's order exactly, and the id string is read only when
            // the preceding int is 0, so reordering either side shifts every later value; all
            // classes resolve through SearchState's class loader.
            return new ParcelableSearchElement((AdLoader) source.readParcelable(SearchState.class.getClassLoader()), (Atom) source.readParcelable(SearchState.class.getClassLoader()), source.readInt() == 0 ? source.readString() : null, (PageElement) source.readParcelable(SearchState.class.getClassLoader()), (Flags) source.readParcelable(SearchState.class.getClassLoader()), source.readArrayList(SearchState.class.getClassLoader()), source.readString(), source.readArrayList(SearchState.class.getClassLoader()), source.readArrayList(SearchState.class.getClassLoader()));
        }

        @Override
        public ParcelableSearchElement[] newArray(int size) {
            return new ParcelableSearchElement[size];
        }
    };

    ParcelableSearchElement(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String searchType, ArrayList<SearchRequest> defaultItems, ArrayList<SearchRequest> favoriteItems) {
        super(ads, atom, id, target, flags, options, searchType, defaultItems, favoriteItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any property written here must be read at the same position in createFromParcel; options
        // and both item lists go through writeList, matching the readArrayList calls.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 0 marks a present id, 1 a missing one
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeString(searchType());
        dest.writeList(defaultItems());
        dest.writeList(favoriteItems());
    }
}
