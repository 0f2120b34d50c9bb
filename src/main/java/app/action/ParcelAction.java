/*
 * Carries a thirteen-field action through an Android Parcel. writeToParcel emits the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that exact order to call the
 * constructor. The two sequences must therefore change together, or every later field is read from
 * the wrong position.
 */
package app.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.operation.OperationHolder;

import app.flag.Flags;
import app.loading.LoadingModel;
import app.target.PageElement;

import java.util.List;

final class ParcelAction extends OperationTypeAdapterHolder {
    public final static Parcelable.Creator<ParcelAction> CREATOR = new Creator<ParcelAction>() {
        @Override
        public ParcelAction createFromParcel(Parcel source) {
            ParcelAction auto;
            // Java evaluates constructor arguments left to right, which makes each read line up
            // with its write; the argument list mirrors writeToParcel field by field, title first
            // and listener last.
            auto = new ParcelAction(
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(Atom.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readArrayList(Event.class.getClassLoader()),
                    source.readParcelable(PageElement.class.getClassLoader()),
                    source.readParcelable(Flags.class.getClassLoader()),
                    source.readArrayList(PageElement.class.getClassLoader()),
                    source.readString(),
                    source.readParcelable(Atom.class.getClassLoader()),
                    source.readInt() == 0 ? (Integer) source.readInt() : null,
                    source.readParcelable(LoadingModel.class.getClassLoader()),
                    source.readInt() == 0 ? Boolean.valueOf(source.readInt() == 1) : null,
                    source.readParcelable(OperationHolder.class.getClassLoader())
            );

            return auto;
        }

        @Override
        public ParcelAction[] newArray(int size) {
            return new ParcelAction[size];
        }
    };

    ParcelAction(String title, Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, LoadingModel loading, Boolean hasLoading, OperationHolder listener) {
        super(title, atom, id, events, target, flags, options, url, networkAtom, refreshInterval, loading, hasLoading, listener);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable values are preceded by a marker: 0 when present, 1 when null
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeList(events());
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        // url has no presence marker; it relies on Parcel.writeString and readString carrying null
        // themselves.
        dest.writeString(url());
        dest.writeParcelable(networkAtom(), flags);
        if (refreshInterval() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // refreshInterval is unboxed only after the null check, so a null value never reaches
            // writeInt.
            dest.writeInt(refreshInterval());
        }
        dest.writeParcelable(loading(), flags);
        if (hasLoading() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // hasLoading takes two ints when present: marker 0, then 1 for true or 0 for false;
            // e.g. false writes 0,0 and null writes only 1, and createFromParcel rebuilds it with
            // readInt() == 1.
            dest.writeInt(hasLoading() ? 1 : 0);
        }
        dest.writeParcelable(listener(), flags);

    }

}
