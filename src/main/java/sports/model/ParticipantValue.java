package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The parcelable Participant2 that Participant's adapter reads: id, name, short name, subtitle and
 * incident ids, parcelled in that order.
 */
final class ParticipantValue extends Participant {

    public static final Parcelable.Creator<ParticipantValue> CREATOR = new Parcelable.Creator<ParticipantValue>() {
        @Override
        public ParticipantValue createFromParcel(Parcel source) {
            String id = source.readString();
            String name = source.readString();
            String shortName = source.readString();
            String subtitle = source.readString();
            List<String> incidentIds = null;
            if (source.readInt() == 0) {
                incidentIds = new ArrayList<>();
                source.readStringList(incidentIds);
            }
            return new ParticipantValue(id, name, shortName, subtitle, incidentIds);
        }

        @Override
        public ParticipantValue[] newArray(int size) {
            return new ParticipantValue[size];
        }
    };

    ParticipantValue(String id, String name, String shortName, String subtitle, List<String> incidentIds) {
        super(id, name, shortName, subtitle, incidentIds);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(shortName());
        dest.writeString(subtitle());
        if (incidentIds() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeStringList(incidentIds());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
