package sports.model;

import android.os.Parcelable;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Summary of one participant. Instances are built through builder() or read through the Gson
 * adapter.
 */
public abstract class ParticipantSummary implements Parcelable {

    public static TypeAdapter<ParticipantSummary> adapter(Gson gson) {
        return new ParticipantSummaryImpl.GsonTypeAdapter(gson);
    }

    /**
     * Each call returns a new LineupPlayer2.LineupPlayerBuilder, so callers do not share builder
     * state.
     */
    public static ParticipantSummaryBuilder builder() {
        return new LineupPlayer2.LineupPlayerBuilder();
    }

    public abstract ParticipantSummaryBuilder toBuilder();

    @Annotations.ApiField("id")
    public abstract String id();

    @Annotations.ApiField("type")
    public abstract String type();

    @Annotations.ApiField("name")
    public abstract String name();

    @Annotations.ApiField("short_name")
    public abstract String shortName();

    /**
     * Mapped from "p", with "position" listed as an alternate name.
     */
    @Annotations.ApiField(value = "p", alternate = {"position"})
    public abstract Point3 position();

    @Annotations.ApiField("image_url")
    public abstract String imageUrl();

    /**
     * Despite the name, this holds a PageElement rather than a URL string.
     */
    @Annotations.ApiField("target_url")
    public abstract PageElement targetUrl();

    /**
     * Held as a String here, while ParticipantPropertiesValue holds shirt numbers as Integer.
     */
    @Annotations.ApiField("shirt_number")
    public abstract String shirtNumber();

    @Annotations.ApiField("position_name")
    public abstract String positionName();

    @Annotations.ApiField("incidents")
    public abstract List<Incident2> incidentsList();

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
