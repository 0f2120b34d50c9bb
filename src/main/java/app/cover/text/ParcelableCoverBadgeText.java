/*
 * Carries a cover text's atom, id, target, flags, options and text across an Android Parcel.
 * writeToParcel writes them in a fixed order, and CREATOR reads them back in that same order
 * through Java's left-to-right argument evaluation, so the two must change together.
 */
package app.cover.text;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

final class ParcelableCoverBadgeText
        extends CoverTextBase {

    public static final Parcelable.Creator<ParcelableCoverBadgeText> CREATOR = new Parcelable.Creator<ParcelableCoverBadgeText>() {

        @Override
        public ParcelableCoverBadgeText createFromParcel(Parcel in) {
            ParcelableCoverBadgeText result = new ParcelableCoverBadgeText((Atom) in.readParcelable(CoverText.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, (PageElement) in.readParcelable(CoverText.class.getClassLoader()), (Flags) in.readParcelable(CoverText.class.getClassLoader()), in.readArrayList(CoverText.class.getClassLoader()), (TextEntity) in.readParcelable(CoverText.class.getClassLoader()));
            return result;
        }

        @Override
        public ParcelableCoverBadgeText[] newArray(int size) {
            return new ParcelableCoverBadgeText[size];
        }
    };

    ParcelableCoverBadgeText(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            TextEntity text) {
        super(atom, id, target, flags, options, text);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(atom(), flags);
        // A leading int marks presence: 1 alone for a null id, or 0 followed by the string,
        // matching the readInt() == 0 test in createFromParcel.
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        dest.writeParcelable(target(), flags);
        // The int flags parameter is the parcel write-flags value passed through unchanged;
        // flags() is the member being written.
        dest.writeParcelable(flags(), flags);
        dest.writeList(options());
        dest.writeParcelable(text(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
