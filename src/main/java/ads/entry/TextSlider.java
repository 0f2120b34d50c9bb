/*
 * Parcels a text slider with start and end text: writeToParcel writes the fields in a fixed order,
 * and CREATOR reads them back in that order into the constructor, which hands them all to
 * AdLinkEntryBase.
 */
package ads.entry;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

final class TextSlider extends AdLinkEntryBase {
    public static final Parcelable.Creator<TextSlider> CREATOR = new Parcelable.Creator<TextSlider>() {
        @Override
        public TextSlider createFromParcel(Parcel in) {
            // Reads use AdLinkEntry's class loader. startText is read behind a marker and endText
            // with a plain readString, matching the two write styles below.
            return new TextSlider((AdLoader) in.readParcelable(AdLinkEntry.class.getClassLoader()),
                    (Atom) in.readParcelable(AdLinkEntry.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (PageElement) in.readParcelable(AdLinkEntry.class.getClassLoader()),
                    (Flags) in.readParcelable(AdLinkEntry.class.getClassLoader()),
                    (List<PageElement>) in.readArrayList(AdLinkEntry.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString());
        }

        @Override
        public TextSlider[] newArray(int size) {
            return new TextSlider[size];
        }
    };


    TextSlider(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String startText, String endText) {
        super(ads, atom, id, target, flags, options, startText, endText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ads(), flags);
        dest.writeParcelable(this.atom(), flags);
        // Marker 1 stands for a null id, while 0 is followed by the string itself.
        if (this.id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.id());
        }

        dest.writeParcelable(this.target(), flags);
        dest.writeParcelable(this.flags(), flags);
        dest.writeList(this.options());
        // startText follows the same 0/1 marker scheme. endText below is written bare, with
        // writeString encoding null itself, and must remain the final value.
        if (this.startText() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.startText());
        }

        dest.writeString(this.endText());
    }
}
