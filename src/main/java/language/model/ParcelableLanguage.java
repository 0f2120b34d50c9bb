/*
 * Concrete Language that Android can write to and rebuild from a Parcel. writeToParcel writes the
 * seven values in a fixed order, and CREATOR reads them back in the same order, relying on Java
 * evaluating constructor arguments left to right. Changing one order without the other would
 * misread every value after the change.
 */
package language.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableLanguage extends LanguageBase {

    ParcelableLanguage(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String lang) {
        super(ads, atom, id, target, flags, options, lang);
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeParcelable(atom(), flags);
        // 1 marks a missing id, 0 is followed by the id itself
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        dest.writeParcelable(flags(), flags);
        // Written with writeList and read back with readArrayList, so the rebuilt options list is
        // an ArrayList.
        dest.writeList(options());
        dest.writeString(lang());
    }

    public static final Parcelable.Creator<ParcelableLanguage> CREATOR = new Parcelable.Creator<ParcelableLanguage>() {
        @Override
        public ParcelableLanguage createFromParcel(Parcel source) {
            // Every nested value is loaded with Language's class loader. The id marker int is read
            // first and decides whether a string follows. A null atom, flags or lang read from the
            // parcel makes the constructor throw NullPointerException.
            return new ParcelableLanguage(
                    source.readParcelable(Language.class.getClassLoader()),
                    source.readParcelable(Language.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(Language.class.getClassLoader()),
                    source.readParcelable(Language.class.getClassLoader()),
                    source.readArrayList(Language.class.getClassLoader()),
                    source.readString()
            );
        }

        @Override
        public ParcelableLanguage[] newArray(int size) {
            return new ParcelableLanguage[size];
        }
    };
}
