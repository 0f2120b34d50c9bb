package app.leaguenews;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanravia.universe.list.ListSettings;

final class LeagueDetailNewsTabContentParcelable extends LeagueDetailMediaNewsTabContentValue {
    public static final Parcelable.Creator<LeagueDetailNewsTabContentParcelable> CREATOR = new Parcelable.Creator<LeagueDetailNewsTabContentParcelable>() {
        @Override
        public LeagueDetailNewsTabContentParcelable createFromParcel(Parcel in) {
            // The read order must mirror writeToParcel: data, then the url marker, then the url
            // only when the marker is 0.
            return new LeagueDetailNewsTabContentParcelable(
                    in.<ListSettings>readParcelable(NewsTabContent.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public LeagueDetailNewsTabContentParcelable[] newArray(int size) {
            return new LeagueDetailNewsTabContentParcelable[size];
        }
    };

    LeagueDetailNewsTabContentParcelable(ListSettings data, String contentUrl) {
        super(data, contentUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order fixes the parcel layout that CREATOR reads back. Reordering these writes
        // breaks createFromParcel.
        dest.writeParcelable(data(), flags);
        // 0 marks a present url, 1 a missing one
        if (contentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }
}
