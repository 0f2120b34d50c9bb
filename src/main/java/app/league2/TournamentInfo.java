/*
 * Describes a tournament's name, logo, country and date range, read from JSON keys such as
 * "from_date" and "to_date". Instances are parcelable, are read by the Gson adapter from
 * Competition, and are built through the nested Builder.
 */
package app.league2;

import android.os.Parcelable;

import app.geo.Country;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class TournamentInfo implements Parcelable {

    public static TypeAdapter<TournamentInfo> adapter(Gson gson) {
        return new Competition.LeagueProgressAdapter(gson);
    }

    /**
     * Boxed Long, so a missing date can be null instead of 0. The same applies to toDate.
     */
    @SerializedName("from_date")
    public abstract Long fromDate();

    @SerializedName("to_date")
    public abstract Long toDate();

    @SerializedName("logo")
    public abstract String logo();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("country")
    public abstract Country country();

    /**
     * Returns a fresh LeagueProgressBuilder. Its rules for required fields are set in that class.
     */
    public static Builder builder() {
        return new LeagueProgressValue.LeagueProgressBuilder();
    }

    public abstract static class Builder {
        public abstract Builder fromDate(Long fromDate);

        public abstract Builder toDate(Long toDate);

        public abstract Builder logo(String logo);

        public abstract Builder name(String name);

        public abstract Builder country(Country country);

        public abstract TournamentInfo build();
    }
}
