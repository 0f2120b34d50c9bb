/*
 * Parcels a logo slider entry: writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that order into the constructor, which passes them all to EntryValue.
 */
package ads.entry;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class LogoSlider extends EntryValue {
    public static final Parcelable.Creator<LogoSlider> CREATOR = new Parcelable.Creator<LogoSlider>() {
        @Override
        public LogoSlider createFromParcel(Parcel in) {
            // Only id carries a presence marker. title, subtitle and logoUrl are read with plain
            // readString, matching the plain writeString calls below, which encode null
            // themselves.
            return new LogoSlider((AdLoader) in.readParcelable(RichNewsAuthor.class.getClassLoader()),
                    (Atom) in.readParcelable(RichNewsAuthor.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(RichNewsAuthor.class.getClassLoader()),
                    (Flags) in.readParcelable(RichNewsAuthor.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(RichNewsAuthor.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public LogoSlider[] newArray(int size) {
            return new LogoSlider[size];
        }
    };
    
    LogoSlider(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String title, String subtitle, String logoUrl) {
        super(ads, atom, id, target, flags, options, title, subtitle, logoUrl);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // Writes 1 for a null id, or 0 followed by the string otherwise; createFromParcel reads
        // the marker first to decide whether a string follows.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        // These three strings must stay in this order to match the three readString calls in
        // createFromParcel.
        dest.writeString(this.title());
        dest.writeString(this.subtitle());
        dest.writeString(this.logoUrl());
    }
}
