/*
 * Concrete SmPlayerStats that can be written to and recreated from a Parcel, and is also what the
 * Gson adapter builds on read. Both fields are written in a fixed order and read back in that same
 * order.
 */
package app.playerstats;

import android.os.Parcel;

import app.model3.InfoGroup2;
import app.playerdetail.ContentItem;
import app.selectcategory.SelectCategory;

import java.util.List;

final class ParcelableSmPlayerStats extends SmPlayerStatsAdapters {

    ParcelableSmPlayerStats(List<SelectCategory> leagues, ContentItem<List<InfoGroup2>> groups) {
        super(leagues, groups);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The category list is written first and the content item second; createFromParcel must
        // read them in the same order.
        dest.writeList(smLeagues());
        dest.writeParcelable(infoGroups(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<ParcelableSmPlayerStats> CREATOR = new Creator<ParcelableSmPlayerStats>() {
        @Override
        public ParcelableSmPlayerStats createFromParcel(Parcel in) {
            // SmPlayerStats' class loader is used to resolve the parcelled list elements and the
            // content item.
            return new ParcelableSmPlayerStats(in.readArrayList(SmPlayerStats.class.getClassLoader()),
                    in.readParcelable(SmPlayerStats.class.getClassLoader()));
        }

        @Override
        public ParcelableSmPlayerStats[] newArray(int size) {
            return new ParcelableSmPlayerStats[size];
        }
    };


}
