/*
 * Makes the loading model Parcelable. writeToParcel writes the eight properties in one fixed
 * order, and CREATOR reads them back in exactly that order, so any change to one side must be
 * mirrored in the other.
 */
package app.loading;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

final class ParcelableLoadingModel extends LoadingModelBase {

    ParcelableLoadingModel(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue backColor, Boolean hasCard, Boolean hasTransparentBack) {
        super(atom, id, target, flags, options, backColor, hasCard, hasTransparentBack);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int flags parameter is the Parcelable write flag passed to each writeParcelable call;
     * flags() is the model's own property.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // Nullable values are preceded by a marker: 0 when present, 1 when null
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(backColor(), flags);
        if (hasCard() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The Boolean takes two ints: hasCard false writes 0 then 0, true writes 0 then 1, and
            // null writes a single 1.
            dest.writeInt(hasCard() ? 1 : 0);
        }
        if (hasTransparentBack() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(hasTransparentBack() ? 1 : 0);
        }
    }

    public static final Parcelable.Creator<ParcelableLoadingModel> CREATOR = new Parcelable.Creator<ParcelableLoadingModel>() {
        @Override
        public ParcelableLoadingModel createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so these reads consume the
            // parcel in write order. Each nullable value reads its marker first and reads the
            // payload only when the marker is 0, e.g. 0 then 1 gives Boolean true.
            return new ParcelableLoadingModel(
                    parcel.readParcelable(Atom.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readParcelable(PageElement.class.getClassLoader()),
                    parcel.readParcelable(Flags.class.getClassLoader()),
                    parcel.readArrayList(PageElement.class.getClassLoader()),
                    parcel.readParcelable(ColorValue.class.getClassLoader()),
                    parcel.readInt() == 0 ? parcel.readInt() == 1 : null,
                    parcel.readInt() == 0 ? parcel.readInt() == 1 : null);
        }

        @Override
        public ParcelableLoadingModel[] newArray(int size) {
            return new ParcelableLoadingModel[size];
        }
    };
}
