/*
 * Makes the cover forecast match row Parcelable. writeToParcel writes the thirteen fields in a
 * fixed order, and CREATOR reads them back in that same order into a new instance. id is the one
 * field written with an explicit null marker. The options list uses the list methods, and every
 * other field is written as a Parcelable. All reads use CoverForecastMatchRowBase's class loader
 * to resolve the nested Parcelable classes.
 */
package app.forecast.view;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableCoverForecastMatchRow extends ForecastMatchItem {
    public static final Parcelable.Creator<ParcelableCoverForecastMatchRow> CREATOR = new Parcelable.Creator<ParcelableCoverForecastMatchRow>() {
        @Override
        public ParcelableCoverForecastMatchRow createFromParcel(Parcel in) {
            Parcel parcel = in;
            // The reads must follow the writeToParcel order exactly: atom, id marker and id,
            // target, flags, options, cover, date, result, status, homeName, awayName, homeIcon,
            // awayIcon. Any reordering on one side alone would shift every later field. The id
            // marker is 0 when a string follows and 1 for null.
            return new ParcelableCoverForecastMatchRow((Atom) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (PageElement) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()), (Flags) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()), parcel.readArrayList(CoverForecastMatchRowBase.class.getClassLoader()), (ImageSpec) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()), (TextEntity) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()), (TextEntity) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()), (PageElement) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()), (TextEntity) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()), (TextEntity) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()), (ImageSpec) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()), (ImageSpec) parcel.readParcelable(CoverForecastMatchRowBase.class.getClassLoader()));
        }

        @Override
        public ParcelableCoverForecastMatchRow[] newArray(int size) {
            return new ParcelableCoverForecastMatchRow[size];
        }
    };

    ParcelableCoverForecastMatchRow(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec cover, TextEntity date, TextEntity result, PageElement status, TextEntity homeName, TextEntity awayName, ImageSpec homeIcon, ImageSpec awayIcon) {
        super(atom, id, target, flags, options, cover, date, result, status, homeName, awayName, homeIcon, awayIcon);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Parcel parcel = dest;
        parcel.writeParcelable(atom(), flags);
        // Writes 1 for a null id and nothing else. Writes 0 followed by the string otherwise,
        // which is how createFromParcel tells the two apart.
        if (id() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(id());
        }
        parcel.writeParcelable(target(), flags);
        parcel.writeParcelable(flags(), flags);
        // The list is written element by element with writeList and read back with readArrayList,
        // so the restored row holds an ArrayList, or null if options was null.
        parcel.writeList(options());
        parcel.writeParcelable(cover(), flags);
        parcel.writeParcelable(date(), flags);
        parcel.writeParcelable(result(), flags);
        parcel.writeParcelable(status(), flags);
        parcel.writeParcelable(homeName(), flags);
        parcel.writeParcelable(awayName(), flags);
        parcel.writeParcelable(homeIcon(), flags);
        parcel.writeParcelable(awayIcon(), flags);
    }
}
