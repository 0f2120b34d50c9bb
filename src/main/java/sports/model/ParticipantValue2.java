/*
 * An immutable channel participant with identity, display names, teams, country, channel and stat
 * lists, a followed flag, position and subscription, exposed through ChannelItem accessors with
 * JSON names. Only id is refused when null. equals and hashCode cover all fifteen fields in one
 * shared order. The nested builder either starts empty or copies an item through toBuilder. Its
 * build() requires id and followed before it creates a Competitor from the collected values.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.geo.Country;
import app.sports.ChannelSubscription;
import app.target.PageElement;

abstract class ParticipantValue2 extends ChannelItem {

    private final String id;
    private final String imageUrl;
    private final String type;
    private final PageElement target;
    /**
     * Nested player details such as shirt number and rank, held as a Player2.
     */
    private final Player2 properties;
    private final String name;
    private final String shortName;
    private final List<Team> teams;
    /**
     * Serialized as "team", kept apart from the teams list.
     */
    private final Team currentTeam;
    private final Country country;
    /**
     * Serialized under the JSON key "channels".
     */
    private final List<String> activeChannels;
    private final List<ChannelItem.Stat> stats;
    /**
     * A primitive, so it is always true or false here. The builder keeps a Boolean so that it can
     * tell "never set" from false.
     */
    private final boolean followed;
    private final String position;
    private final ChannelSubscription subscription;

    /**
     * Throws NullPointerException when id is null. Every other argument, lists included, is stored
     * by reference as passed.
     */
    ParticipantValue2(String id, String imageUrl, String type, PageElement target, Player2 properties, String name, String shortName, List<Team> teams, Team currentTeam, Country country, List<String> activeChannels, List<ChannelItem.Stat> stats, boolean followed, String position, ChannelSubscription subscription) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.imageUrl = imageUrl;
        this.type = type;
        this.target = target;
        this.properties = properties;
        this.name = name;
        this.shortName = shortName;
        this.teams = teams;
        this.currentTeam = currentTeam;
        this.country = country;
        this.activeChannels = activeChannels;
        this.stats = stats;
        this.followed = followed;
        this.position = position;
        this.subscription = subscription;
    }

    @Override
    @SerializedName("id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName("image_url")
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    @SerializedName("type")
    public String type() {
        return type;
    }

    @Override
    @SerializedName("target")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName("properties")
    public Player2 properties() {
        return properties;
    }

    @Override
    @SerializedName("name")
    public String name() {
        return name;
    }

    @Override
    @SerializedName("short_name")
    public String shortName() {
        return shortName;
    }

    @Override
    @SerializedName("teams")
    public List<Team> teams() {
        return teams;
    }

    @Override
    @SerializedName("team")
    public Team currentTeam() {
        return currentTeam;
    }

    @Override
    @SerializedName("country")
    public Country country() {
        return country;
    }

    @Override
    @SerializedName("channels")
    public List<String> activeChannels() {
        return activeChannels;
    }

    @Override
    @SerializedName("stats")
    public List<ChannelItem.Stat> stats() {
        return stats;
    }

    /**
     * Still takes part in equals, hashCode and the builder despite the deprecation.
     */
    @Deprecated
    @Override
    @SerializedName("followed")
    public boolean followed() {
        return followed;
    }

    @Override
    @SerializedName("position")
    public String position() {
        return position;
    }

    /**
     * The only accessor here without a JSON field name.
     */
    @Override
    public ChannelSubscription subscription() {
        return subscription;
    }

    @Override
    public String toString() {
        return "Participant{" +
                "id=" + id +
                ", " + "imageUrl=" + imageUrl +
                ", " + "type=" + type +
                ", " + "target=" + target +
                ", " + "properties=" + properties +
                ", " + "name=" + name +
                ", " + "shortName=" + shortName +
                ", " + "teams=" + teams +
                ", " + "currentTeam=" + currentTeam +
                ", " + "country=" + country +
                ", " + "activeChannels=" + activeChannels +
                ", " + "stats=" + stats +
                ", " + "followed=" + followed +
                ", " + "position=" + position +
                ", " + "subscription=" + subscription +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ChannelItem may be compared, through its accessors. id is compared directly because
        // it can't be null here, followed by value, and the rest treat null as equal only to null.
        if (o instanceof ChannelItem) {
            ChannelItem that = (ChannelItem) o;
            return (this.id.equals(that.id()))
                    && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && ((this.properties == null) ? (that.properties() == null) : this.properties.equals(that.properties()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.shortName == null) ? (that.shortName() == null) : this.shortName.equals(that.shortName()))
                    && ((this.teams == null) ? (that.teams() == null) : this.teams.equals(that.teams()))
                    && ((this.currentTeam == null) ? (that.currentTeam() == null) : this.currentTeam.equals(that.currentTeam()))
                    && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
                    && ((this.activeChannels == null) ? (that.activeChannels() == null) : this.activeChannels.equals(that.activeChannels()))
                    && ((this.stats == null) ? (that.stats() == null) : this.stats.equals(that.stats()))
                    && (this.followed == that.followed())
                    && ((this.position == null) ? (that.position() == null) : this.position.equals(that.position()))
                    && ((this.subscription == null) ? (that.subscription() == null) : this.subscription.equals(that.subscription()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR steps, in the same field order as equals. id
        // is hashed directly because the constructor guarantees it is non-null.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= (properties == null) ? 0 : this.properties.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (shortName == null) ? 0 : this.shortName.hashCode();
        h *= 1000003;
        h ^= (teams == null) ? 0 : this.teams.hashCode();
        h *= 1000003;
        h ^= (currentTeam == null) ? 0 : this.currentTeam.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : this.country.hashCode();
        h *= 1000003;
        h ^= (activeChannels == null) ? 0 : this.activeChannels.hashCode();
        h *= 1000003;
        h ^= (stats == null) ? 0 : this.stats.hashCode();
        h *= 1000003;
        // Mixes in 1231 for true and 1237 for false, the constants Boolean.hashCode uses.
        h ^= this.followed ? 1231 : 1237;
        h *= 1000003;
        h ^= (position == null) ? 0 : this.position.hashCode();
        h *= 1000003;
        h ^= (subscription == null) ? 0 : this.subscription.hashCode();
        return h;
    }

    /**
     * Returns a builder preloaded with this item's values, so a caller can change a few fields and
     * build a new item.
     */
    @Override
    public ChannelItemBuilder toBuilder() {
        return new ParticipantValue2.ParticipantValueBuilder(this);
    }

    /**
     * A mutable builder whose fields stay null until set or copied. Required values are checked
     * only in build().
     */
    static final class ParticipantValueBuilder extends ChannelItemBuilder {
        private String id;
        private String imageUrl;
        private String type;
        private PageElement target;
        private Player2 properties;
        private String name;
        private String shortName;
        private List<Team> teams;
        private Team currentTeam;
        private Country country;
        private List<String> activeChannels;
        private List<ChannelItem.Stat> stats;
        /**
         * Boxed so that build() can detect that followed was never set.
         */
        private Boolean followed;
        private String position;
        private ChannelSubscription subscription;

        ParticipantValueBuilder() {
        }

        /**
         * Copies every accessor value. followed comes from a primitive, so a copied builder always
         * passes the followed check in build().
         */
        private ParticipantValueBuilder(ChannelItem source) {
            this.id = source.id();
            this.imageUrl = source.imageUrl();
            this.type = source.type();
            this.target = source.target();
            this.properties = source.properties();
            this.name = source.name();
            this.shortName = source.shortName();
            this.teams = source.teams();
            this.currentTeam = source.currentTeam();
            this.country = source.country();
            this.activeChannels = source.activeChannels();
            this.stats = source.stats();
            this.followed = source.followed();
            this.position = source.position();
            this.subscription = source.subscription();
        }

        @Override
        public ChannelItemBuilder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public ChannelItemBuilder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public ChannelItemBuilder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public ChannelItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ChannelItemBuilder properties(Player2 properties) {
            this.properties = properties;
            return this;
        }

        @Override
        public ChannelItemBuilder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public ChannelItemBuilder shortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        @Override
        public ChannelItemBuilder teams(List<Team> teams) {
            this.teams = teams;
            return this;
        }

        @Override
        public ChannelItemBuilder currentTeam(Team currentTeam) {
            this.currentTeam = currentTeam;
            return this;
        }

        @Override
        public ChannelItemBuilder country(Country country) {
            this.country = country;
            return this;
        }

        @Override
        public ChannelItemBuilder activeChannels(List<String> activeChannels) {
            this.activeChannels = activeChannels;
            return this;
        }

        @Override
        public ChannelItemBuilder stats(List<Stat> stats) {
            this.stats = stats;
            return this;
        }

        /**
         * Autoboxes into the Boolean field, which marks followed as set even when the value is
         * false.
         */
        @Override
        public ChannelItemBuilder followed(boolean followed) {
            this.followed = followed;
            return this;
        }

        @Override
        public ChannelItemBuilder position(String position) {
            this.position = position;
            return this;
        }

        @Override
        public ChannelItemBuilder subscription(ChannelSubscription subscription) {
            this.subscription = subscription;
            return this;
        }

        /**
         * Collects all missing required properties into one message before throwing. For example,
         * an empty builder fails with "Missing required properties: id followed".
         */
        @Override
        public ChannelItem build() {
            // Starts empty, and each absent property appends a space and its name, so isEmpty
            // means nothing is missing.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.followed == null) {
                missing += " followed";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes all fifteen values to Competitor. followed is unboxed here, which the check
            // above guarantees is non-null.
            return new Competitor(
                    this.id,
                    this.imageUrl,
                    this.type,
                    this.target,
                    this.properties,
                    this.name,
                    this.shortName,
                    this.teams,
                    this.currentTeam,
                    this.country,
                    this.activeChannels,
                    this.stats,
                    this.followed,
                    this.position,
                    this.subscription
            );
        }
    }
}
