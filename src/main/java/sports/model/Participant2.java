/*
 * Abstract Parcelable participant with an id, a name, a short name, a subtitle and incident ids,
 * mapped to the JSON keys named in the annotations; adapter returns
 * Participant.ParticipantTypeAdapter for Gson.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class Participant2 implements Parcelable {
    @SerializedName("participant_id")
    public abstract String id();

    @SerializedName("participant_name")
    public abstract String name();

    @SerializedName("participant_short_name")
    public abstract String shortName();

    @SerializedName("subtitle")
    public abstract String subtitle();

    @SerializedName("incidents")
    public abstract List<String> incidentIds();

    public static TypeAdapter<Participant2> adapter(Gson gson) {
        return new Participant.ParticipantTypeAdapter(gson);
    }
}
