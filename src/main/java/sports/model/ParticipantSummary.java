/*
 * An abstract player summary that Gson maps from JSON: id, type, names, position, image, target
 * page, shirt number, position name and incidents. It can travel in a Parcel. Instances come from
 * LineupPlayerBase's builder through builder(), JSON conversion uses PlayerBase.GsonAdapter, and
 * toBuilder gives a builder for changing an existing summary.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ParticipantSummary implements Parcelable {

    public static TypeAdapter<ParticipantSummary> adapter(Gson gson) {
        return new PlayerBase.GsonAdapter(gson);
    }

    /**
     * Returns a new LineupPlayerBuilder on each call; set the fields, then call build() to get the
     * summary.
     */
    public static ParticipantSummaryBuilder builder() {
        return new LineupPlayerBase.LineupPlayerBuilder();
    }

    public abstract ParticipantSummaryBuilder toBuilder();

    @SerializedName("id")
    public abstract String id();

    @SerializedName("type")
    public abstract String type();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("short_name")
    public abstract String shortName();

    /**
     * Accepts either JSON key "p" or "position" when reading. When writing, Gson uses the primary
     * name "p".
     */
    @SerializedName(value = "p", alternate = {"position"})
    public abstract Point3 position();

    @SerializedName("image_url")
    public abstract String imageUrl();

    @SerializedName("target_url")
    public abstract PageElement targetUrl();

    /**
     * The shirt number is a String here, unlike the Integer that ParticipantPropertiesValue
     * carries.
     */
    @SerializedName("shirt_number")
    public abstract String shirtNumber();

    @SerializedName("position_name")
    public abstract String positionName();

    @SerializedName("incidents")
    public abstract List<Incident2> incidentsList();

    /**
     * Every setter returns the builder, so calls chain up to build().
     */
    public static abstract class ParticipantSummaryBuilder {
        public abstract ParticipantSummaryBuilder id(String id);

        public abstract ParticipantSummaryBuilder type(String type);

        public abstract ParticipantSummaryBuilder name(String name);

        public abstract ParticipantSummaryBuilder shortName(String shortName);

        public abstract ParticipantSummaryBuilder position(Point3 position);

        public abstract ParticipantSummaryBuilder imageUrl(String imageUrl);

        public abstract ParticipantSummaryBuilder targetUrl(PageElement targetUrl);

        public abstract ParticipantSummaryBuilder shirtNumber(String shirtNumber);

        public abstract ParticipantSummaryBuilder positionName(String positionName);

        public abstract ParticipantSummaryBuilder incidentsList(List<Incident2> incidentsList);

        public abstract ParticipantSummary build();
    }
}
