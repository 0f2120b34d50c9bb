/*
 * Holds the immutable participant data behind PlayerBasic: the constructor checks and stores ten
 * fields, the annotated accessors expose them under their JSON names, and equals, hashCode and
 * toString are all derived from the same ten fields. ParticipantValueBuilder collects values one
 * setter at a time, either from scratch or copied from an existing PlayerBasic through
 * toBuilder(), and build() validates the required ones before creating a ParcelableCompetitor. id
 * and name can never be null in a built object; isUserCountry is required by the builder but is a
 * primitive once built.
 */
package app.model3;

import app.geo.Country;
import app.sports.ChannelSubscription;
import app.target.PageElement;

abstract class ParticipantValue extends PlayerBasic {

    private final String participantId;
    private final NamedItem participantName;
    private final String imageUrl;
    private final Country country;

    private final ChannelSubscription subscription;
    private final PageElement target;
    private final Stats stats;
    private final boolean userCountry;
    private final Suspension suspension;
    private final String gender;

    /**
     * Rejects a null id or name with NullPointerException before storing anything else; every
     * other reference argument may be null.
     */
    ParticipantValue(String id,
                     NamedItem name,
                     String imageUrl,
                     Country country,
                     ChannelSubscription subscription,
                     PageElement target,
                     Stats stats,
                     boolean isUserCountry,
                     Suspension suspension,
                     String gender) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.participantId = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.participantName = name;
        this.imageUrl = imageUrl;
        this.country = country;
        this.subscription = subscription;
        this.target = target;
        this.stats = stats;
        this.userCountry = isUserCountry;
        this.suspension = suspension;
        this.gender = gender;
    }

    /**
     * The Gson annotations on these accessors name the JSON key read and written for each field.
     */
    @com.google.gson.annotations.SerializedName("id")
    @Override
    public String id() {
        return participantId;
    }

    @com.google.gson.annotations.SerializedName("name")
    @Override
    public NamedItem name() {
        return participantName;
    }

    @com.google.gson.annotations.SerializedName("image_url")
    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @com.google.gson.annotations.SerializedName("country")
    @Override
    public Country country() {
        return country;
    }

    @com.google.gson.annotations.SerializedName("subscription")
    @Override
    public ChannelSubscription subscription() {
        return subscription;
    }

    @com.google.gson.annotations.SerializedName("target")
    @Override
    public PageElement target() {
        return target;
    }

    @com.google.gson.annotations.SerializedName("stats")
    @Override
    public Stats stats() {
        return stats;
    }

    @com.google.gson.annotations.SerializedName("is_user_country")
    @Override
    public boolean isUserCountry() {
        return userCountry;
    }

    @com.google.gson.annotations.SerializedName("suspension")
    @Override
    public Suspension suspension() {
        return suspension;
    }

    @com.google.gson.annotations.SerializedName("gender")
    @Override
    public String gender() {
        return gender;
    }

    /**
     * The output starts with the literal label SMParticipant rather than the class name and lists
     * every field, printing null fields as null.
     */
    @Override
    public String toString() {
        return "SMParticipant{"
                + "id=" + participantId + ", "
                + "name=" + participantName + ", "
                + "imageUrl=" + imageUrl + ", "
                + "country=" + country + ", "
                + "subscription=" + subscription + ", "
                + "target=" + target + ", "
                + "stats=" + stats + ", "
                + "isUserCountry=" + userCountry + ", "
                + "suspension=" + suspension + ", "
                + "gender=" + gender
                + "}";
    }

    /**
     * Compares against any PlayerBasic, not only this class, by reading the other side through its
     * accessors, so two implementations with the same field values are equal. id and name are
     * compared directly because they are never null here; nullable fields match when both are null
     * or both are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlayerBasic) {
            PlayerBasic that = (PlayerBasic) o;
            return participantId.equals(that.id())
                    && participantName.equals(that.name())
                    && (imageUrl == null ? that.imageUrl() == null : imageUrl.equals(that.imageUrl()))
                    && (country == null ? that.country() == null : country.equals(that.country()))
                    && (subscription == null ? that.subscription() == null : subscription.equals(that.subscription()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && (stats == null ? that.stats() == null : stats.equals(that.stats()))
                    && userCountry == that.isUserCountry()
                    && (suspension == null ? that.suspension() == null : suspension.equals(that.suspension()))
                    && (gender == null ? that.gender() == null : gender.equals(that.gender()));
        }
        return false;
    }

    /**
     * Mixes the same ten fields that equals compares: each step multiplies by 1000003 and XORs in
     * the next field's hash, with int overflow wrapping silently. Null fields add 0 and the
     * boolean adds 1231 or 1237, the values Boolean.hashCode uses, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= participantId.hashCode();
        h$ *= 1000003;
        h$ ^= participantName.hashCode();
        h$ *= 1000003;
        h$ ^= imageUrl == null ? 0 : imageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= country == null ? 0 : country.hashCode();
        h$ *= 1000003;
        h$ ^= subscription == null ? 0 : subscription.hashCode();
        h$ *= 1000003;
        h$ ^= target == null ? 0 : target.hashCode();
        h$ *= 1000003;
        h$ ^= stats == null ? 0 : stats.hashCode();
        h$ *= 1000003;
        h$ ^= userCountry ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= suspension == null ? 0 : suspension.hashCode();
        h$ *= 1000003;
        h$ ^= gender == null ? 0 : gender.hashCode();
        return h$;
    }

    /**
     * Returns a builder preloaded with this object's values, so changing one field and calling
     * build() yields a new object while this one stays unchanged.
     */
    @Override
    public PlayerBasicBuilder toBuilder() {
        return new ParticipantValue.ParticipantValueBuilder(this);
    }

    /**
     * Setters return this for chaining, and build() can be called more than once, each time
     * creating a new object from the current values.
     */
    static final class ParticipantValueBuilder extends PlayerBasicBuilder {
        private String participantId;
        private NamedItem participantName;
        private String imageUrl;
        private Country country;
        private ChannelSubscription subscription;
        private PageElement target;
        private Stats stats;
        /**
         * Boxed so that null means never set, which build() reports as missing; false is a valid
         * set value.
         */
        private Boolean userCountry;
        private Suspension suspension;
        private String gender;

        ParticipantValueBuilder() {
        }

        /**
         * Copies every accessor of the source; since isUserCountry() returns a primitive, the
         * copied flag is never null, so build() can only complain here if the source returned null
         * for id or name.
         */
        private ParticipantValueBuilder(PlayerBasic source) {
            this.participantId = source.id();
            this.participantName = source.name();
            this.imageUrl = source.imageUrl();
            this.country = source.country();
            this.subscription = source.subscription();
            this.target = source.target();
            this.stats = source.stats();
            this.userCountry = source.isUserCountry();
            this.suspension = source.suspension();
            this.gender = source.gender();
        }

        /**
         * Null is rejected immediately here, while an id that was never set is only caught later
         * by build().
         */
        @Override
        public PlayerBasicBuilder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.participantId = id;
            return this;
        }

        @Override
        public PlayerBasicBuilder name(NamedItem name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.participantName = name;
            return this;
        }

        /**
         * Optional fields accept null and simply overwrite any earlier or copied value.
         */
        @Override
        public PlayerBasicBuilder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public PlayerBasicBuilder country(Country country) {
            this.country = country;
            return this;
        }

        @Override
        public PlayerBasicBuilder subscription(ChannelSubscription subscription) {
            this.subscription = subscription;
            return this;
        }

        @Override
        public PlayerBasicBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public PlayerBasicBuilder stats(Stats stats) {
            this.stats = stats;
            return this;
        }

        @Override
        public PlayerBasicBuilder isUserCountry(boolean isUserCountry) {
            this.userCountry = isUserCountry;
            return this;
        }

        @Override
        public PlayerBasicBuilder suspension(Suspension suspension) {
            this.suspension = suspension;
            return this;
        }

        @Override
        public PlayerBasicBuilder gender(String gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Collects every missing required property before failing, so one exception names them
         * all: a builder with only name set throws IllegalStateException with the message "Missing
         * required properties: id isUserCountry".
         */
        @Override
        public PlayerBasic build() {
            String missing = "";
            if (this.participantId == null) {
                missing += " id";
            }
            if (this.participantName == null) {
                missing += " name";
            }
            if (this.userCountry == null) {
                missing += " isUserCountry";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builds the concrete parcelable subclass from the current values; the builder itself
            // stays usable afterwards.
            return new ParcelableCompetitor(
                    this.participantId,
                    this.participantName,
                    this.imageUrl,
                    this.country,
                    this.subscription,
                    this.target,
                    this.stats,
                    this.userCountry,
                    this.suspension,
                    this.gender
            );
        }
    }
}
