/*
 * Writes a cover-logo item to an Android Parcel and recreates it through CREATOR. The two sides
 * must stay in step: fields are written and read in one fixed order, and any change to one side
 * needs the same change on the other.
 */
package cover.binder;

import android.os.Parcel;
import android.os.Parcelable;

import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class ParcelableCoverLogo extends CoverLogoModelBase {

    public static final Parcelable.Creator<ParcelableCoverLogo> CREATOR
             = new Parcelable.Creator<ParcelableCoverLogo>() {
         @Override
         public ParcelableCoverLogo createFromParcel(Parcel in) {
             // Java evaluates these arguments left to right, so the reads run in exactly the order
             // writeToParcel wrote the fields. The int before the id is 0 when a string follows.
             return new ParcelableCoverLogo(
                 (Atom) in.readParcelable(CoverLogoItem.class.getClassLoader()),
                 in.readInt() == 0 ? in.readString() : null,
                 (Flags) in.readParcelable(CoverLogoItem.class.getClassLoader()),
                 in.readArrayList(CoverLogoItem.class.getClassLoader()),
                 (ImageSpec) in.readParcelable(CoverLogoItem.class.getClassLoader()),
                 (ImageSpec) in.readParcelable(CoverLogoItem.class.getClassLoader()),
                 (TextEntity) in.readParcelable(CoverLogoItem.class.getClassLoader()),
                 (TextEntity) in.readParcelable(CoverLogoItem.class.getClassLoader()),
                 (PageElement) in.readParcelable(CoverLogoItem.class.getClassLoader())
             );
         }

         @Override
         public ParcelableCoverLogo[] newArray(int size) {
             return new ParcelableCoverLogo[size];
         }
     };

    ParcelableCoverLogo(
        Atom atom, String id,
        Flags flags,
        List<PageElement> options,
        ImageSpec cover,
        ImageSpec logo,
        TextEntity title,
        TextEntity subtitle,
        PageElement target
    ) {
        super(atom, id, flags, options, cover, logo, title, subtitle, target);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.atom(), flags);
        // A marker int comes before the id: 1 means null with no string written, and 0 means a
        // string follows.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }
        dest.writeParcelable(this.flags(), flags);
        // The options list is written with writeList and comes back from readArrayList as an
        // ArrayList.
        dest.writeList(this.options());
        dest.writeParcelable(this.cover(), flags);
        dest.writeParcelable(this.logo(), flags);
        dest.writeParcelable(this.title(), flags);
        dest.writeParcelable(this.subtitle(), flags);
        dest.writeParcelable(this.target(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
