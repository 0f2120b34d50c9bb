package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The parcelable ParticipantSummary that PlayerBase's adapter and the LineupPlayerBase builder
 * make. Parcel order follows the constructor; position is required.
 */
final class PlayerImpl extends PlayerBase {

    public static final Parcelable.Creator<PlayerImpl> CREATOR = new Parcelable.Creator<PlayerImpl>() {
        @Override
        public PlayerImpl createFromParcel(Parcel source) {
            String id = source.readString();
            String name = source.readString();
            String shortName = source.readString();
            PageElement targetUrl = source.readParcelable(ParticipantSummary.class.getClassLoader());
            String imageUrl = source.readString();
            String shirtNumber = source.readString();
            String type = source.readString();
            String positionName = source.readString();
            List<Incident2> incidents = null;
            if (source.readInt() == 0) {
                incidents = new ArrayList<>();
                source.readList(incidents, ParticipantSummary.class.getClassLoader());
            }
            Point3 position = source.readParcelable(ParticipantSummary.class.getClassLoader());
            return new PlayerImpl(id, name, shortName, targetUrl, imageUrl, shirtNumber, type, positionName, incidents, position);
        }

        @Override
        public PlayerImpl[] newArray(int size) {
            return new PlayerImpl[size];
        }
    };

    PlayerImpl(String id, String name, String shortName, PageElement targetUrl, String imageUrl, String shirtNumber, String type, String positionName, List<Incident2> incidentsList, Point3 position) {
        super(id, name, shortName, targetUrl, imageUrl, shirtNumber, type, positionName, incidentsList, position);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(shortName());
        dest.writeParcelable(targetUrl(), flags);
        dest.writeString(imageUrl());
        dest.writeString(shirtNumber());
        dest.writeString(type());
        dest.writeString(positionName());
        if (incidentsList() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeList(incidentsList());
        }
        dest.writeParcelable(position(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
