/*
 * Parcelable form of the footer value. writeToParcel emits the atom, an id presence flag and the
 * id, the target, the flags, the options list, showLoading as an int and the message. CREATOR
 * reads them back in the same order. Any change to one side must be mirrored in the other.
 */
package loadingfooter;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * A class to deliver an auto-valued LoadingFooter as Parcelable object
 */
final class ParcelableLoadingFooter extends AutoLoadingFooter {
    public static final Creator<ParcelableLoadingFooter> CREATOR = new Creator<ParcelableLoadingFooter>()
    {
        @Override
        public ParcelableLoadingFooter createFromParcel(Parcel src) {
            // Java evaluates the arguments left to right, which keeps the reads in write order.
            return new ParcelableLoadingFooter(
                    src.readParcelable(LoadingFooter.class.getClassLoader()),
                    src.readInt() == 0 ? src.readString() : null,
                    src.readParcelable(LoadingFooter.class.getClassLoader()),
                    src.readParcelable(LoadingFooter.class.getClassLoader()),
                    src.readArrayList(LoadingFooter.class.getClassLoader()),
                    src.readInt() == 1,
                    src.readParcelable(LoadingFooter.class.getClassLoader()));
        }

        @Override
        public ParcelableLoadingFooter[] newArray(int size) {
            return new ParcelableLoadingFooter[size];
        }
    };

    ParcelableLoadingFooter(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            boolean showLoading,
            Message2 footerMessage) {
        super(atom, id, target, flags, options, showLoading, footerMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        if (id() == null) {
            // Writes a marker instead of a null string so the reader knows whether to read one.
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        // Encoded as 1 or 0; the reader treats only 1 as true.
        dest.writeInt(showLoading() ? 1 : 0);
        dest.writeParcelable(message(), flags);
    }
}
