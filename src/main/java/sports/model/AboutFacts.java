/*
 * Parcelable value holding a list of about items and a list of fact strings, both stored by the
 * parent ProfileValue. CREATOR rebuilds an instance by reading the two lists back in the same
 * order writeToParcel wrote them.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AboutFacts extends ProfileValue {
    public static final Parcelable.Creator<AboutFacts> CREATOR = new Parcelable.Creator<AboutFacts>() {
        @Override
        public AboutFacts createFromParcel(Parcel in) {
            // Reads abouts first, then facts, matching the write order; swapping either side would
            // put each list in the other's slot.
            return new AboutFacts(
                    in.readArrayList(InfoSection.class.getClassLoader()),
                    in.readArrayList(InfoSection.class.getClassLoader())
            );
        }

        @Override
        public AboutFacts[] newArray(int size) {
            return new AboutFacts[size];
        }
    };

    AboutFacts(List<AboutItem2> abouts, List<String> facts) {
        super(abouts, facts);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(abouts());
        dest.writeList(facts());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
