/*
 * Lets a match card travel through an Android Parcel. writeToParcel() writes the thirteen parts in
 * a fixed order, and CREATOR reads them back in that same order into a new card through the
 * constructor. The two sequences have to change together, because a mismatch shifts every later
 * read onto the wrong value.
 */
package app.covermatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableCoverMatchRow extends CardBase {

    /**
     * Only forwards to the superclass constructor; cards rebuilt from a parcel also pass through
     * here.
     */
    ParcelableCoverMatchRow(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec cover, TextEntity date, TextEntity result, TextEntity status, TextEntity homeName, TextEntity awayName, ImageSpec homeIcon, ImageSpec awayIcon, PageElement target) {
        super(atom, id, flags, options, cover, date, result, status, homeName, awayName, homeIcon, awayIcon, target);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int f) {
        out.writeParcelable(this.atom(), f);
        // 1 marks a missing id, 0 is followed by the id itself
        if (this.id() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(this.id());
        }
        out.writeParcelable(this.flags(), f);
        // writeList is paired with readArrayList in CREATOR; a null list is restored as null.
        out.writeList(this.options());
        out.writeParcelable(this.cover(), f);
        out.writeParcelable(this.date(), f);
        out.writeParcelable(this.result(), f);
        out.writeParcelable(this.status(), f);
        out.writeParcelable(this.homeName(), f);
        out.writeParcelable(this.awayName(), f);
        out.writeParcelable(this.homeIcon(), f);
        out.writeParcelable(this.awayIcon(), f);
        // target may be null; writeParcelable records a null marker and readParcelable turns it
        // back into null.
        out.writeParcelable(this.target(), f);
    }

    public static final Parcelable.Creator<ParcelableCoverMatchRow> CREATOR = new Parcelable.Creator<ParcelableCoverMatchRow>() {

        @Override
        public ParcelableCoverMatchRow createFromParcel(Parcel in) {
            // Every nested read uses BaseMatch's class loader so that the parts' Parcelable
            // classes can be found; the id read takes the int flag first and reads the string only
            // when that flag is 0.
            return new ParcelableCoverMatchRow(
                    in.readParcelable(BaseMatch.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readParcelable(BaseMatch.class.getClassLoader()),
                    in.readArrayList(BaseMatch.class.getClassLoader()),
                    in.readParcelable(BaseMatch.class.getClassLoader()),
                    in.readParcelable(BaseMatch.class.getClassLoader()),
                    in.readParcelable(BaseMatch.class.getClassLoader()),
                    in.readParcelable(BaseMatch.class.getClassLoader()),
                    in.readParcelable(BaseMatch.class.getClassLoader()),
                    in.readParcelable(BaseMatch.class.getClassLoader()),
                    in.readParcelable(BaseMatch.class.getClassLoader()),
                    in.readParcelable(BaseMatch.class.getClassLoader()),
                    in.readParcelable(BaseMatch.class.getClassLoader())
            );
        }

        @Override
        public ParcelableCoverMatchRow[] newArray(int size) {
            return new ParcelableCoverMatchRow[size];
        }
    };

}
