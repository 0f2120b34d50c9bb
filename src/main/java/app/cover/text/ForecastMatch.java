/*
 * Carries a cover badge text item across Android parcels. writeToParcel flattens its nine parts in
 * a fixed order, and CREATOR reads them back in that same order into a new instance. The two
 * nullable strings, id and gravity, travel behind an int marker. The other parts go through
 * parcelable or list writes.
 */
package app.cover.text;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;
import app.flag.Flags;
import app.image.ImageModel;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ForecastMatch extends CoverBadgeTextGson {
    /**
     * Each read here must mirror writeToParcel step for step, since swapping any two shifts every
     * later field. Nested parcelables and the options list are loaded with the CoverBadgeText
     * class loader. options comes back as the ArrayList that readArrayList builds.
     */
    public static final Parcelable.Creator<ForecastMatch> CREATOR = new Parcelable.Creator<ForecastMatch>() {
        @Override
        public ForecastMatch createFromParcel(Parcel source) {
            return new ForecastMatch(
                    source.readParcelable(CoverBadgeText.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(CoverBadgeText.class.getClassLoader()),
                    source.readParcelable(CoverBadgeText.class.getClassLoader()),
                    source.readArrayList(CoverBadgeText.class.getClassLoader()),
                    source.readParcelable(CoverBadgeText.class.getClassLoader()),
                    source.readParcelable(CoverBadgeText.class.getClassLoader()),
                    source.readParcelable(CoverBadgeText.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null
            );
        }

        @Override
        public ForecastMatch[] newArray(int size) {
            return new ForecastMatch[size];
        }
    };

    ForecastMatch(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageModel coverBadge, TextEntity text, ImageSpec icon, String gravity) {
        super(atom, id, target, flags, options, coverBadge, text, icon, gravity);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags() is the item's Flags value, written as a parcelable. The bare flags is the int of
        // write flags, passed on to every nested parcelable.
        dest.writeParcelable(atom(), flags);
        // A leading 0 marks a present string, 1 a null one
        if (id() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(coverBadge(), flags);
        dest.writeParcelable(text(), flags);
        dest.writeParcelable(icon(), flags);
        // gravity uses the same marker scheme as id, so CREATOR reads an int before deciding
        // whether a string follows.
        if (gravity() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(gravity());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
