/*
 * Defines a match incident's fields with their JSON keys. builder() creates new values,
 * toBuilder() edits copies, and adapter() and creator() convert to and from Gson and Parcel form.
 * number() has no SerializedName, unlike the other accessors.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

public abstract class Incident2 implements Parcelable {
    @SerializedName("id")
    public abstract String id();

    @SerializedName("type")
    public abstract String type();

    @SerializedName("is_home")
    public abstract boolean isHome();

    @SerializedName("participant")
    public abstract Player player();

    @SerializedName("sub_player")
    public abstract Player subPlayer();

    @SerializedName("time")
    public abstract String time();

    @SerializedName("elapsed_time")
    public abstract String elapsedTime();

    @SerializedName("team_id")
    public abstract String teamId();

    @SerializedName("score")
    public abstract MatchScore score();

    @SerializedName("timestamp")
    public abstract Long date();

    public abstract Integer number();

    public abstract IncidentBuilder toBuilder();

    /**
     * Each call returns a fresh, empty IncidentValueBuilder. build() on it fails until id, type,
     * isHome, time and date are all set.
     */
    public static IncidentBuilder builder() {
        return new IncidentValue.IncidentValueBuilder();
    }

    public static Creator<Incident2> creator() {
        // Reuses Incident.CREATOR through a raw cast so it can be returned as a Creator of
        // Incident2.
        return (Creator<Incident2>) (Creator) Incident.CREATOR;
    }

    public static com.google.gson.TypeAdapter<Incident2> adapter(com.google.gson.Gson gson) {
        // Creates a new MatchEventTypeAdapter on each call, bound to the given Gson.
        return new MatchEvent.MatchEventTypeAdapter(gson);
    }

    /**
     * Each setter returns the builder, so calls can be chained before build().
     */
    public static abstract class IncidentBuilder {
        public abstract IncidentBuilder id(String id);
        public abstract IncidentBuilder type(String type);
        public abstract IncidentBuilder isHome(boolean isHome);
        public abstract IncidentBuilder player(Player player);
        public abstract IncidentBuilder subPlayer(Player subPlayer);
        public abstract IncidentBuilder time(String time);
        public abstract IncidentBuilder elapsedTime(String elapsedTime);
        public abstract IncidentBuilder teamId(String teamId);
        public abstract IncidentBuilder score(MatchScore score);
        public abstract IncidentBuilder date(Long date);
        public abstract IncidentBuilder number(Integer number);
        public abstract Incident2 build();
    }
}
