/*
 * Parcelable form of the cover-logo value. writeToParcel flattens the nine properties in a fixed
 * order, and CREATOR rebuilds an instance by reading them back in that same order. Both sides must
 * change together, since the parcel carries no field names and a reordering would hand values to
 * the wrong constructor parameters.
 */
package app.cover;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableCoverLogo extends CoverImage2GsonValue {

    ParcelableCoverLogo(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec cover, ImageModel logo, TextEntity title, TextEntity subtitle, PageElement target) {
        super(atom, id, flags, options, cover, logo, title, subtitle, target);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // 0 precedes a present id, 1 marks a missing one
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(cover(), flags);
        dest.writeParcelable(logo(), flags);
        dest.writeParcelable(title(), flags);
        dest.writeParcelable(subtitle(), flags);
        dest.writeParcelable(target(), flags);
    }

    public static final Parcelable.Creator<ParcelableCoverLogo> CREATOR = new Parcelable.Creator<ParcelableCoverLogo>() {
        @Override
        public ParcelableCoverLogo createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, which keeps the reads in write order,
            // and every nested value is loaded with CoverLogo's class loader. A present id arrives
            // as 0 followed by the string, while marker 1 reads as null without consuming a
            // string.
            return new ParcelableCoverLogo(source.readParcelable(CoverLogo.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(CoverLogo.class.getClassLoader()),
                    source.readArrayList(CoverLogo.class.getClassLoader()),
                    source.readParcelable(CoverLogo.class.getClassLoader()),
                    source.readParcelable(CoverLogo.class.getClassLoader()),
                    source.readParcelable(CoverLogo.class.getClassLoader()),
                    source.readParcelable(CoverLogo.class.getClassLoader()),
                    source.readParcelable(CoverLogo.class.getClassLoader())
            );
        }

        @Override
        public ParcelableCoverLogo[] newArray(int size) {
            return new ParcelableCoverLogo[size];
        }
    };

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
