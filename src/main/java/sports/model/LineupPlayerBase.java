/*
 * Immutable value model of a lineup participant with nine optional attributes and a required
 * position, plus the builder that creates PlayerImpl instances. The constructor and the builder
 * both refuse a null position, so position() never returns null, and equals and hashCode can call
 * it without a guard. toBuilder copies every field into a new builder, letting a caller change
 * some values and build a fresh object while the original's fields stay as they were.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

abstract class LineupPlayerBase extends ParticipantSummary {
    private final String playerId;
    private final String playerName;
    private final String shortName;
    private final PageElement targetUrl;
    private final String imageUrl;
    private final String shirtNumber;
    private final String type;
    private final String positionName;
    private final List<Incident2> incidents;
    /**
     * The only field checked for null; every other field may be null and is compared and hashed
     * behind a null guard.
     */
    private final Point3 position;

    LineupPlayerBase(final String id, final String name, final String shortName, final PageElement targetUrl, final String imageUrl, final String shirtNumber, final String type, final String positionName, final List<Incident2> incidents, final Point3 position) {
        this.playerId = id;
        this.playerName = name;
        this.shortName = shortName;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.shirtNumber = shirtNumber;
        this.type = type;
        this.positionName = positionName;
        this.incidents = incidents;
        if (position == null) {
            throw new NullPointerException("Null position");
        } else {
            this.position = position;
        }
    }

    @SerializedName("id")
    public String id() {
        return this.playerId;
    }

    @SerializedName("name")
    public String name() {
        return this.playerName;
    }

    @SerializedName("short_name")
    public String shortName() {
        return this.shortName;
    }

    @SerializedName("target_url")
    public PageElement targetUrl() {
        return this.targetUrl;
    }

    @SerializedName("image_url")
    public String imageUrl() {
        return this.imageUrl;
    }

    @SerializedName("shirt_number")
    public String shirtNumber() {
        return this.shirtNumber;
    }

    @SerializedName("type")
    public String type() {
        return this.type;
    }

    @SerializedName("position_name")
    public String positionName() {
        return positionName;
    }

    @SerializedName("incidents")
    public List<Incident2> incidentsList() {
        return this.incidents;
    }

    /**
     * Named "p" in JSON, with "position" listed as an alternate name.
     */
    @SerializedName(value = "p", alternate = "position")
    public Point3 position() {
        return position;
    }

    public String toString() {
        return "LineupPlayer{id=" + this.playerId + ", name=" + this.playerName + ", shortName=" + this.shortName + ", targetUrl=" + this.targetUrl + ", imageUrl=" + this.imageUrl + ", shirtNumber=" + this.shirtNumber + ", type=" + this.type + ", positionName=" + this.positionName + ", incidentsList=" + this.incidents + ", position=" + this.position + "}";
    }

    /**
     * Accepts any ParticipantSummary and compares field by field through its accessors; a nullable
     * field counts as equal when both sides are null. position is compared directly because it is
     * never null here.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ParticipantSummary)) {
            return false;
        } else {
            final ParticipantSummary that = (ParticipantSummary) o;
            return (this.playerId == null ? that.id() == null : this.playerId.equals(that.id())) && (this.playerName == null ? that.name() == null : this.playerName.equals(that.name())) && (this.shortName == null ? that.shortName() == null : this.shortName.equals(that.shortName())) && (this.targetUrl == null ? that.targetUrl() == null : this.targetUrl.equals(that.targetUrl())) && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl())) && (this.shirtNumber == null ? that.shirtNumber() == null : this.shirtNumber.equals(that.shirtNumber())) && (this.type == null ? that.type() == null : this.type.equals(that.type())) && (this.positionName == null ? that.positionName() == null : this.positionName.equals(that.positionName())) && (this.incidents == null ? that.incidentsList() == null : this.incidents.equals(that.incidentsList())) && this.position.equals(that.position());
        }
    }

    /**
     * Uses the same ten fields as equals, in declaration order, so equal objects hash equally.
     * Each step multiplies by 1000003, letting int overflow wrap, then xors in a field hash, or 0
     * for null. With a null id the first step gives 1000003 ^ 0 = 1000003.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.playerId == null ? 0 : this.playerId.hashCode();
        h *= 1000003;
        h ^= this.playerName == null ? 0 : this.playerName.hashCode();
        h *= 1000003;
        h ^= this.shortName == null ? 0 : this.shortName.hashCode();
        h *= 1000003;
        h ^= this.targetUrl == null ? 0 : this.targetUrl.hashCode();
        h *= 1000003;
        h ^= this.imageUrl == null ? 0 : this.imageUrl.hashCode();
        h *= 1000003;
        h ^= this.shirtNumber == null ? 0 : this.shirtNumber.hashCode();
        h *= 1000003;
        h ^= this.type == null ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= this.positionName == null ? 0 : this.positionName.hashCode();
        h *= 1000003;
        h ^= this.incidents == null ? 0 : this.incidents.hashCode();
        h *= 1000003;
        h ^= this.position.hashCode();
        return h;
    }

    /**
     * The returned builder starts with this object's values and holds the same incidents list
     * reference that incidentsList() returns.
     */
    public ParticipantSummary.ParticipantSummaryBuilder toBuilder() {
        return new LineupPlayerBuilder(this);
    }

    static final class LineupPlayerBuilder extends ParticipantSummary.ParticipantSummaryBuilder {
        private String playerId;
        private String playerName;
        private String shortName;
        private PageElement targetUrl;
        private String imageUrl;
        private String shirtNumber;
        private String type;
        private String positionName;
        private List<Incident2> incidents;
        private Point3 position;

        /**
         * Empty builder: every field starts null, so build() fails until position is set.
         */
        LineupPlayerBuilder() {
        }

        private LineupPlayerBuilder(final ParticipantSummary source) {
            this.playerId = source.id();
            this.playerName = source.name();
            this.shortName = source.shortName();
            this.targetUrl = source.targetUrl();
            this.imageUrl = source.imageUrl();
            this.shirtNumber = source.shirtNumber();
            this.type = source.type();
            this.positionName = source.positionName();
            this.incidents = source.incidentsList();
            this.position = source.position();
        }

        /**
         * Setters for optional fields accept null and return this for chaining; only position
         * rejects null.
         */
        public ParticipantSummary.ParticipantSummaryBuilder id(final String id) {
            this.playerId = id;
            return this;
        }

        public ParticipantSummary.ParticipantSummaryBuilder name(final String name) {
            this.playerName = name;
            return this;
        }

        public ParticipantSummary.ParticipantSummaryBuilder shortName(final String shortName) {
            this.shortName = shortName;
            return this;
        }

        public ParticipantSummary.ParticipantSummaryBuilder targetUrl(final PageElement targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public ParticipantSummary.ParticipantSummaryBuilder imageUrl(final String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ParticipantSummary.ParticipantSummaryBuilder shirtNumber(final String shirtNumber) {
            this.shirtNumber = shirtNumber;
            return this;
        }

        public ParticipantSummary.ParticipantSummaryBuilder type(final String type) {
            this.type = type;
            return this;
        }

        public ParticipantSummary.ParticipantSummaryBuilder positionName(final String positionName) {
            this.positionName = positionName;
            return this;
        }

        public ParticipantSummary.ParticipantSummaryBuilder incidentsList(final List<Incident2> incidentsList) {
            this.incidents = incidentsList;
            return this;
        }

        public ParticipantSummary.ParticipantSummaryBuilder position(final Point3 position) {
            if (position == null) {
                throw new NullPointerException("Null position");
            } else {
                this.position = position;
                return this;
            }
        }

        /**
         * position is the one required property. Since its setter rejects null, this fails only
         * when position was never set, giving "Missing required properties: position".
         */
        public ParticipantSummary build() {
            String missing = "";
            if (this.position == null) {
                missing = missing + " position";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new PlayerImpl(this.playerId, this.playerName, this.shortName, this.targetUrl, this.imageUrl, this.shirtNumber, this.type, this.positionName, this.incidents, this.position);
            }
        }
    }
}
