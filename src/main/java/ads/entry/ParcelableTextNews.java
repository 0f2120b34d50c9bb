/*
 * Parcelable concrete form of the RichNewsPromoGsonBase element. writeToParcel writes ads, atom,
 * id, target, flags, options, cover, badge, icon and title, and CREATOR reads them back in exactly
 * that order into the constructor. The nullable strings id, badge and icon are each preceded by an
 * int marker (0 when a string follows, 1 for null), while cover is written bare.
 */
package ads.entry;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableTextNews extends RichNewsPromoGsonBase {
    ParcelableTextNews(AdLoader ads,
                       Atom atom,
                       String id,
                       PageElement target,
                       Flags flags,
                       List<PageElement> options,
                       String cover,
                       String badge,
                       String icon,
                       TextEntity title) {
        // All values go to the superclass; this class adds only the parcel reading and writing.
        super(ads, atom, id, target, flags, options, cover, badge, icon, title);
    }

    public static final Parcelable.Creator<ParcelableTextNews> CREATOR
            = new Parcelable.Creator<ParcelableTextNews>() {
        @Override
        public ParcelableTextNews createFromParcel(Parcel in) {
            // Each read must match the write order in writeToParcel; reading one field out of step
            // shifts every later field. Class lookups use RichNewsPromo's class loader.
            return new ParcelableTextNews(
                    (AdLoader) in.readParcelable(RichNewsPromo.class.getClassLoader()),
                    (Atom) in.readParcelable(RichNewsPromo.class.getClassLoader()),
                    (in.readInt() == 0 ? in.readString() : null),
                    (app.target.PageElement) in.readParcelable(RichNewsPromo.class.getClassLoader()),
                    (app.flag.Flags) in.readParcelable(RichNewsPromo.class.getClassLoader()),
                    in.readArrayList(RichNewsPromo.class.getClassLoader()),
                    in.readString(),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (TextEntity) in.readParcelable(RichNewsPromo.class.getClassLoader()));
        }

        @Override
        public ParcelableTextNews[] newArray(int size) {
            return new ParcelableTextNews[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written with the caller's flags, passed through unchanged.
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // Marker 1 means null with no string following; the reader reads the string only after
        // seeing 0. For example, id "x" writes 0 then "x".
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Paired with readArrayList on the read side.
        dest.writeList(options());
        // Written without a null marker, unlike id, badge and icon.
        dest.writeString(cover());
        if (badge() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(badge());
        }
        if (icon() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(icon());
        }
        dest.writeParcelable(title(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
