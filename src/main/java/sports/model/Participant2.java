package sports.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Participant model. Each accessor's JSON key is given by its ApiField annotation.
 */
public abstract class Participant2 implements Parcelable {
    @Annotations.ApiField("participant_id")
    public abstract String id();

    @Annotations.ApiField("participant_name")
    public abstract String name();

    @Annotations.ApiField("participant_short_name")
    public abstract String shortName();

    @Annotations.ApiField("subtitle")
    public abstract String subtitle();

    /**
     * The "incidents" key holds incident ids as strings.
     */
    @Annotations.ApiField("incidents")
    public abstract List<String> incidentIds();

    /**
     * JSON for this type is handled by Participant.ParticipantTypeAdapter, bound to the given
     * gson.
     */
    public static TypeAdapter<Participant2> adapter(Gson gson) {
        return new Participant.ParticipantTypeAdapter(gson);
    }
}
