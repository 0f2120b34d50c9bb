/*
 * The concrete Action that GsonAdapter.read returns, made Parcelable by writing its eight fields
 * in a fixed order that CREATOR reads back in the same order.
 */
package app.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.loading.LoadingModel;
import app.target.PageElement;

import java.util.List;

final class SimpleAction extends AbstractAction {

    public final static Parcelable.Creator<SimpleAction> CREATOR = new Creator<SimpleAction>() {
        @Override
        public SimpleAction createFromParcel(Parcel source) {
            SimpleAction auto;
            // Arguments are read left to right to match writeToParcel: atom, marked id, events,
            // target, flags, options, uploadUrl, loading; reordering either side shifts every
            // later field.
            auto = new SimpleAction(
                    source.readParcelable(Atom.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readArrayList(Event.class.getClassLoader()),
                    source.readParcelable(PageElement.class.getClassLoader()),
                    source.readParcelable(Flags.class.getClassLoader()),
                    source.readArrayList(PageElement.class.getClassLoader()),
                    source.readString(),
                    source.readParcelable(LoadingModel.class.getClassLoader())
            );

            return auto;
        }

        @Override
        public SimpleAction[] newArray(int size) {
            return new SimpleAction[size];
        }
    };

    SimpleAction(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, String url, LoadingModel loading) {
        super(atom, id, events, target, flags, options, url, loading);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // id uses a presence marker: 1 alone for null, or 0 followed by the string.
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
        // uploadUrl is written without a marker and comes back as the constructor's url parameter,
        // relying on Parcel's own null handling for strings.
        dest.writeString(uploadUrl());
        dest.writeParcelable(loading(), flags);

    }

}
