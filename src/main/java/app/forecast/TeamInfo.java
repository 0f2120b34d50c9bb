/*
 * Parcelable team record with name, logo, optional rank and game history; writeToParcel and
 * CREATOR handle the four fields in the same order.
 */
package app.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

final class TeamInfo extends TeamStandingBase {
    public static final Parcelable.Creator<TeamInfo> CREATOR = new Parcelable.Creator<TeamInfo>() {
        @Override
        public TeamInfo createFromParcel(final Parcel pc) {
            // Rank is read as a marker int, then the value only when the marker is 0; marker 1
            // restores a null rank rather than a number.
            return new TeamInfo((TextEntity) pc.readParcelable(MedalForecastItem.Team.class.getClassLoader())
                    , (ImageSpec) pc.readParcelable(MedalForecastItem.Team.class.getClassLoader())
                    , pc.readInt() == 0 ? Integer.valueOf(pc.readInt()) : null
                    , pc.readArrayList(MedalForecastItem.Team.class.getClassLoader())
            );
        }

        @Override
        public TeamInfo[] newArray(final int count) {
            return new TeamInfo[count];
        }
    };

    TeamInfo(TextEntity name, ImageSpec logo, Integer rank, List<String> gamesHistory) {
        super(name, logo, rank, gamesHistory);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(name(), flags);
        dest.writeParcelable(logo(), flags);
        if (rank() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeInt(rank());
        }
        // History goes last and is written with writeList, so readArrayList can rebuild it with
        // Team's class loader.
        dest.writeList(gamesHistory());
    }
}
