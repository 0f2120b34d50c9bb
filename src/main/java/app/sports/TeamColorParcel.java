/*
 * Carries a Team and an optional color through an Android Parcel. The team is written first as a
 * Parcelable, then the color behind an int marker (0 followed by the string, or 1 for null), and
 * createFromParcel reads them back in that same order.
 */
package app.sports;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.Team;

final class TeamColorParcel extends TeamAdditionalInfoBase {

    TeamColorParcel(Team team, String color) {
        super(team, color);
    }

    public static final Parcelable.Creator<TeamColorParcel> CREATOR = new Parcelable.Creator<TeamColorParcel>() {
        @Override
        public TeamColorParcel createFromParcel(Parcel in) {
            // The team is cast to Team after loading with the ColoredTeam class loader.
            return new TeamColorParcel((Team) in.readParcelable(ColoredTeam.class.getClassLoader()), (in.readInt() == 0 ? in.readString() : null));
        }

        @Override
        public TeamColorParcel[] newArray(int size) {
            return new TeamColorParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.team(), flags);
        if (this.color() == null)
            dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(this.color());
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
