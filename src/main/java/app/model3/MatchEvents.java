/*
 * Declares an immutable Parcelable model of match incidents, penalties and a map from strings to
 * Long time values, with JSON keys fixed by SerializedName. New instances start from builder(),
 * and existing ones turn back into builders through toBuilder(). Gson conversion goes through the
 * adapter() factory.
 */
package app.model3;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.List;

import sports.model.Incident2;

public abstract class MatchEvents implements Parcelable {
    /**
     * Each call returns a new adapter bound to the given Gson; nothing is cached here.
     */
    public static TypeAdapter<MatchEvents> adapter(Gson gson) {
        return new AbstractIncidentReport.IncidentReportTypeAdapter(gson);
    }

    public static Builder builder() {
        return new LiveMatchProperties.Builder();
    }

    @com.google.gson.annotations.SerializedName("incidents")
    public abstract List<Incident2> incidents();

    @com.google.gson.annotations.SerializedName("penalties")
    public abstract List<Incident2> penalties();

    @com.google.gson.annotations.SerializedName("time_status")
    public abstract HashMap<String, Long> timeStatus();

    public abstract Builder toBuilder();

    public static abstract class Builder {
        public abstract Builder incidents(List<Incident2> incident2);

        public abstract Builder penalties(List<Incident2> incident2);

        public abstract Builder timeStatus(HashMap<String, Long> timeStatus);

        public abstract MatchEvents build();
    }
}
