/*
 * Parcelable group of winners with a title. writeToParcel writes a null flag (1 when the title is
 * null), then the title only if it is present, then the winners list. CREATOR reads the same
 * sequence back, so the flag decides whether a string is read.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class WinnersSection extends WinnersGroupValue2 {

    WinnersSection(String title, List<Standing> winners) {
        super(title, winners);
    }

    // Parcelable Implementation:
    public static final Parcelable.Creator<WinnersSection> CREATOR =
            new Parcelable.Creator<WinnersSection>() {

                @Override
                public WinnersSection createFromParcel(Parcel source) {

                    // A non-zero flag marks a null title, and then no string follows in the
                    // parcel.
                    boolean isTitleNull = source.readInt() != 0;
                    String title = isTitleNull ? null : source.readString();
                    return new WinnersSection(
                            title,
                            source.readArrayList(WinnersGroup.class.getClassLoader())
                    );
                }

                @Override
                public WinnersSection[] newArray(int size) {

                    return new WinnersSection[size];
                }
            };

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        boolean isTitleNull = title() == null;
        // The flag is written first so the reader knows whether to read the title string.
        int parcelNullValue = isTitleNull ? 1 : 0;
        dest.writeInt(parcelNullValue);
        if (!isTitleNull) {
            dest.writeString(title());
        }
        dest.writeList(winners());
    }
}
