/*
 * Lists the five competition formats and lets them travel in Android Parcels by constant name.
 * writeToParcel writes name(), and the nested creator turns that string back into a constant.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

public enum CompetitionFormat implements Parcelable {
    DomesticLeague,
    DomesticCup,
    DomesticSuperCup,
    InternationalCup,
    InternationalSuperCup;

    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) (new CompetitionFormat.CompetitionFormatCreator());

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(this.name());
    }


    public static final class CompetitionFormatCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Works only with the exact constant name that writeToParcel wrote; Enum.valueOf
            // throws IllegalArgumentException for any other string.
            return Enum.valueOf(CompetitionFormat.class, in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CompetitionFormat[size];
        }
    }
}
