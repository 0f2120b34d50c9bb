/*
 * Parcels a team id and its LogoTextModel, putting an int marker before the id so that a null id
 * survives the round trip.
 */
package app.match;

import android.os.Parcel;
import android.os.Parcelable;

import app.binder2.LogoTextModel;

final class TeamLogoItem extends TeamInfoBase {
    public static final Parcelable.Creator<TeamLogoItem> CREATOR = new Parcelable.Creator<TeamLogoItem>() {
        @Override
        public TeamLogoItem createFromParcel(Parcel p) {
            // Marker 0 means a string follows; any other marker means the id was null and no
            // string was written, so nothing is read for it.
            return new TeamLogoItem(
                    p.readInt() == 0 ? p.readString() : null,
                    (LogoTextModel) p.readParcelable(TeamInfo.class.getClassLoader()));
        }

        @Override
        public TeamLogoItem[] newArray(int size) {
            return new TeamLogoItem[size];
        }
    };

    TeamLogoItem(String teamId, LogoTextModel logoText) {
        super(teamId, logoText);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 alone for a null id, or 0 followed by the id; the logo model comes after either
        // form.
        if (teamId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(teamId());
        }
        dest.writeParcelable(logoText(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
