/*
 * Abstract Parcelable lineup value pairing a formation string with a list of ParticipantSummary;
 * Gson conversion goes through LineupValue.LineupValueTypeAdapter, while builder() hands out a
 * LineupBase.LineupBuilder whose setters chain before build().
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class Lineup implements Parcelable {
    @SerializedName("formation") public abstract String formation();
    /**
     * Read from JSON key "lineup", not "players".
     */
    @SerializedName("lineup") public abstract List<ParticipantSummary> players();

    public static TypeAdapter<Lineup> adapter(Gson gson) {
        return new LineupValue.LineupValueTypeAdapter(gson);
    }

    public static LineupBuilder builder() {
        return new LineupBase.LineupBuilder();
    }

    public static abstract class LineupBuilder {
        public abstract LineupBuilder formation(String formation);

        public abstract LineupBuilder players(List<ParticipantSummary> players);

        public abstract Lineup build();
    }
}
