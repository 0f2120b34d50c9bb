/*
 * Parcelable form of a team detail page response whose fields live in AnalyticsResponseBase.
 * writeToParcel and CREATOR keep one order: ads, events, code, message behind a presence marker,
 * image URL, team info and tabs. A change to either side must be made to both.
 */
package app.teamdetail;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads4.AdLoader;
import app.sports.FollowedTeam;
import com.lanravia.nargeel.analytics.core.Event;

import java.util.List;

final class TeamDetailPageImpl extends AnalyticsResponseBase
{
    public static final Parcelable.Creator<TeamDetailPageImpl> CREATOR = new Parcelable.Creator<TeamDetailPageImpl>()
    {
        @Override
        @SuppressLint("ParcelClassLoader")
        public TeamDetailPageImpl createFromParcel(Parcel in)
        {
            return new TeamDetailPageImpl(
                    in.readParcelable(TeamDetailPageModel.class.getClassLoader()),
                    in.readArrayList(TeamDetailPageModel.class.getClassLoader()),
                    in.readInt(), in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readParcelable(TeamDetailPageModel.class.getClassLoader()),
                    in.readParcelable(TeamDetailPageModel.class.getClassLoader()));
        }

        @Override
        public TeamDetailPageImpl[] newArray(int size)
        {
            return new TeamDetailPageImpl[size];
        }
    };

    TeamDetailPageImpl(AdLoader adLoader, List<Event> events, int code, String message, String imageUrl, FollowedTeam teamInfo, TeamDetailsTab tabs) {
        super(adLoader, events, code, message, imageUrl, teamInfo, tabs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ads(), flags);
        dest.writeList(this.events());
        dest.writeInt(this.code());
        // Only message gets a marker; imageUrl is written directly because writeString already
        // records null.
        if (this.message() == null)
        {
            dest.writeInt(1);
        } else
        {
            dest.writeInt(0);
            dest.writeString(this.message());
        }
        dest.writeString(imageUrl());
        dest.writeParcelable(teamInfo(), flags);
        dest.writeParcelable(tabs(), flags);
    }
}
