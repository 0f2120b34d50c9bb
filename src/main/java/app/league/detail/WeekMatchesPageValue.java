/*
 * Concrete parcelable week-matches page: writeToParcel writes a presence flag and url, then
 * maxPage, then the section list, and CREATOR reads them back in that exact order.
 */
package app.league.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class WeekMatchesPageValue extends WeekMatchesPageAbstract {
    WeekMatchesPageValue(String url, int maxPage, List<MatchesSection> weekMatches) {
        super(url, maxPage, weekMatches);
    }

    public static final Parcelable.Creator<WeekMatchesPageValue> CREATOR = new Parcelable.Creator<WeekMatchesPageValue>() {
        @Override
        public WeekMatchesPageValue createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so flag, url, page count and list are read in
            // write order; list elements are loaded with WeekMatchPage's class loader.
            return new WeekMatchesPageValue(in.readInt() == 0 ? in.readString() : null, in.readInt(), (List<MatchesSection>) in.readArrayList(WeekMatchPage.class.getClassLoader()));
        }

        @Override
        public WeekMatchesPageValue[] newArray(int size) {
            return new WeekMatchesPageValue[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading 0 marks a present url, 1 a null one
        if (url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(url());
        }
        dest.writeInt(maxPage());
        // The list is written last and must stay last to match the read in CREATOR.
        dest.writeList(weekMatches());
    }
}
