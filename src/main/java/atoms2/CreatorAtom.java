/*
 * Concrete IdAtom that IdAtomBuilder creates. Only its id goes into the parcel, so a copy read
 * back has no creator list and looks creators up in Universe's registry.
 */
package atoms2;

import android.os.Parcel;
import android.os.Parcelable;

final class CreatorAtom extends IdAtom {

    public static final Parcelable.Creator<CreatorAtom> CREATOR = new Parcelable.Creator<CreatorAtom>() {
        @Override
        public CreatorAtom createFromParcel(Parcel in) {
            return new CreatorAtom(in.readString());
        }

        @Override
        public CreatorAtom[] newArray(int size) {
            return new CreatorAtom[size];
        }
    };

    CreatorAtom(String id) {
        super(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with createFromParcel, which reads back this single string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
    }
}
