/*
 * Concrete data holder behind ChannelItem for a league or competition entry. It has fifteen
 * values: id, title, country, image and cover URLs, a date range, competition format, followed,
 * not-followable and trending flags, a target page element, week, a channel list and a
 * user-country flag. Each accessor carries the Gson key it maps to. The constructor requires id,
 * title and country to be non-null, and equals, hashCode and toString are built from all fifteen
 * values. LeagueValueBuilder gathers values one setter at a time, checks six required ones in
 * build() and produces a ParcelChannelItem; toBuilder starts that builder from an existing item.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

import app.target.PageElement;
import java.util.List;

abstract class LeagueValue extends ChannelItem {
    /**
     * Only id, title and country are checked here: a null for any of them throws
     * NullPointerException naming the field. The other twelve values are stored as given, and the
     * nullable ones may be null.
     */
    LeagueValue(String id,
                String title,
                Country country,
                String imageUrl,
                String coverUrl,
                Long fromDate,
                Long toDate,
                CompetitionFormat competitionFormat,
                boolean followed,
                boolean notFollowable,
                PageElement target,
                boolean trending,
                String week,
                List<String> channels,
                Boolean isUserCountry) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.leagueId = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.leagueTitle = title;
        if (country == null) {
            throw new NullPointerException("Null country");
        }
        this.leagueCountry = country;
        this.leagueImageUrl = imageUrl;
        this.leagueCoverUrl = coverUrl;
        this.leagueFromDate = fromDate;
        this.leagueToDate = toDate;
        this.leagueFormat = competitionFormat;
        this.leagueFollowed = followed;
        this.leagueNotFollowable = notFollowable;
        this.leagueTarget = target;
        this.leagueTrending = trending;
        this.leagueWeek = week;
        // The list reference is kept as passed, with no copy. Later changes the caller makes to
        // that list show through activeChannels() and also affect equals and hashCode.
        this.leagueChannels = channels;
        this.leagueUserCountry = isUserCountry;
    }

    /**
     * The three primitive booleans always hold a value; every boxed or reference field except id,
     * title and country may be null.
     */
    private final String leagueId;
    private final String leagueTitle;
    private final Country leagueCountry;
    private final String leagueImageUrl;
    private final String leagueCoverUrl;
    /**
     * Boxed Longs, so an absent date stays null rather than becoming 0.
     */
    private final Long leagueFromDate;
    private final Long leagueToDate;
    private final CompetitionFormat leagueFormat;
    private final boolean leagueFollowed;
    private final boolean leagueNotFollowable;
    private final PageElement leagueTarget;
    private final boolean leagueTrending;
    private final String leagueWeek;
    private final List<String> leagueChannels;
    /**
     * A boxed Boolean, so null stays distinct from false, and equals and hashCode keep that
     * distinction.
     */
    private final Boolean leagueUserCountry;

    @Override
    @SerializedName("id")
    public String id() {
        return leagueId;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return leagueTitle;
    }

    @Override
    @SerializedName("country")
    public Country country() {
        return leagueCountry;
    }

    @Override
    @SerializedName("image")
    public String imageUrl() {
        return leagueImageUrl;
    }

    @Override
    @SerializedName("cover_url")
    public String coverUrl() {
        return leagueCoverUrl;
    }

    @Override
    @SerializedName("from_date")
    public Long fromDate() {
        return leagueFromDate;
    }

    @Override
    @SerializedName("to_date")
    public Long toDate() {
        return leagueToDate;
    }

    @Override
    @SerializedName("competition_format")
    public CompetitionFormat competitionFormat() {
        return leagueFormat;
    }

    @Override
    @SerializedName("followed")
    public boolean followed() {
        return leagueFollowed;
    }

    @Override
    @SerializedName("not_followable")
    public boolean notFollowable() {
        return leagueNotFollowable;
    }

    @Override
    @SerializedName("target")
    public PageElement target() {
        return leagueTarget;
    }

    @Override
    @SerializedName("trending")
    public boolean trending() {
        return leagueTrending;
    }

    @Override
    @SerializedName("week")
    public String week() {
        return leagueWeek;
    }

    /**
     * Gson uses "ch" as the key and also accepts "channels" as an alternate name when reading.
     */
    @Override
    @SerializedName(value = "ch", alternate = "channels")
    public List<String> activeChannels() {
        return leagueChannels;
    }

    @Override
    @SerializedName("user_country")
    public Boolean isUserCountry() {
        return leagueUserCountry;
    }

    @Override
    public String toString() {
        return "League{id=" + leagueId
                + ", title=" + leagueTitle
                + ", country=" + leagueCountry
                + ", imageUrl=" + leagueImageUrl
                + ", coverUrl=" + leagueCoverUrl
                + ", fromDate=" + leagueFromDate
                + ", toDate=" + leagueToDate
                + ", competitionFormat=" + leagueFormat
                + ", followed=" + leagueFollowed
                + ", notFollowable=" + leagueNotFollowable
                + ", target=" + leagueTarget
                + ", trending=" + leagueTrending
                + ", week=" + leagueWeek
                + ", activeChannels=" + leagueChannels
                + ", isUserCountry=" + leagueUserCountry
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ChannelItem and compares through its accessors, so an item of a different
        // ChannelItem class with the same fifteen values counts as equal.
        if (o instanceof ChannelItem) {
            ChannelItem that = (ChannelItem) o;
            // id, title and country call equals directly because the constructor rules out null
            // for them. The remaining reference fields use the null-safe form, where two nulls
            // match.
            return this.leagueId.equals(that.id())
                    && this.leagueTitle.equals(that.title())
                    && this.leagueCountry.equals(that.country())
                    && (this.leagueImageUrl == null ? that.imageUrl() == null : this.leagueImageUrl.equals(that.imageUrl()))
                    && (this.leagueCoverUrl == null ? that.coverUrl() == null : this.leagueCoverUrl.equals(that.coverUrl()))
                    && (this.leagueFromDate == null ? that.fromDate() == null : this.leagueFromDate.equals(that.fromDate()))
                    && (this.leagueToDate == null ? that.toDate() == null : this.leagueToDate.equals(that.toDate()))
                    && (this.leagueFormat == null ? that.competitionFormat() == null : this.leagueFormat.equals(that.competitionFormat()))
                    && this.leagueFollowed == that.followed()
                    && this.leagueNotFollowable == that.notFollowable()
                    && (this.leagueTarget == null ? that.target() == null : this.leagueTarget.equals(that.target()))
                    && this.leagueTrending == that.trending()
                    && (this.leagueWeek == null ? that.week() == null : this.leagueWeek.equals(that.week()))
                    && (this.leagueChannels == null ? that.activeChannels() == null : this.leagueChannels.equals(that.activeChannels()))
                    && (this.leagueUserCountry == null ? that.isUserCountry() == null : this.leagueUserCountry.equals(that.isUserCountry()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each of the fifteen fields multiplies by 1000003 and then XORs in
        // that field's hash. Nullable fields give 0 when null, and booleans give 1231 for true and
        // 1237 for false, the same values Boolean.hashCode uses. Int overflow simply wraps. The
        // fields go in the same order that equals checks them, so equal items hash equally.
        int h = 1;
        h *= 1000003;
        h ^= leagueId.hashCode();
        h *= 1000003;
        h ^= leagueTitle.hashCode();
        h *= 1000003;
        h ^= leagueCountry.hashCode();
        h *= 1000003;
        h ^= (leagueImageUrl == null) ? 0 : leagueImageUrl.hashCode();
        h *= 1000003;
        h ^= (leagueCoverUrl == null) ? 0 : leagueCoverUrl.hashCode();
        h *= 1000003;
        h ^= (leagueFromDate == null) ? 0 : leagueFromDate.hashCode();
        h *= 1000003;
        h ^= (leagueToDate == null) ? 0 : leagueToDate.hashCode();
        h *= 1000003;
        h ^= (leagueFormat == null) ? 0 : leagueFormat.hashCode();
        h *= 1000003;
        h ^= leagueFollowed ? 1231 : 1237;
        h *= 1000003;
        h ^= leagueNotFollowable ? 1231 : 1237;
        h *= 1000003;
        h ^= (leagueTarget == null) ? 0 : leagueTarget.hashCode();
        h *= 1000003;
        h ^= leagueTrending ? 1231 : 1237;
        h *= 1000003;
        h ^= (leagueWeek == null) ? 0 : leagueWeek.hashCode();
        h *= 1000003;
        h ^= (leagueChannels == null) ? 0 : leagueChannels.hashCode();
        h *= 1000003;
        h ^= (leagueUserCountry == null) ? 0 : leagueUserCountry.hashCode();
        return h;
    }

    /**
     * The returned builder already holds every value. build() on it passes the required-field
     * check, because the required setters reject null and the flag setters take primitives.
     */
    @Override
    public ChannelItemBuilder toBuilder() {
        return new LeagueValue.LeagueValueBuilder(this);
    }

    /**
     * Every field is boxed or a reference, so a value that was never set is null, and build() can
     * tell it apart from false or zero.
     */
    static final class LeagueValueBuilder extends ChannelItem.ChannelItemBuilder {

        private String leagueId;
        private String leagueTitle;
        private Country leagueCountry;
        private String leagueImageUrl;
        private String leagueCoverUrl;
        private Long leagueFromDate;
        private Long leagueToDate;
        private CompetitionFormat leagueFormat;
        /**
         * Boxed so that build() can tell an unset flag from false.
         */
        private Boolean leagueFollowed;
        private Boolean leagueNotFollowable;
        private PageElement leagueTarget;
        private Boolean leagueTrending;
        private String leagueWeek;
        private List<String> leagueChannels;
        private Boolean leagueUserCountry;

        LeagueValueBuilder() {
        }

        /**
         * Copies through ChannelItem accessors, so the source can be any ChannelItem; the three
         * primitive flags are autoboxed into the Boolean fields.
         */
        private LeagueValueBuilder(ChannelItem source) {
            this.leagueId = source.id();
            this.leagueTitle = source.title();
            this.leagueCountry = source.country();
            this.leagueImageUrl = source.imageUrl();
            this.leagueCoverUrl = source.coverUrl();
            this.leagueFromDate = source.fromDate();
            this.leagueToDate = source.toDate();
            this.leagueFormat = source.competitionFormat();
            this.leagueFollowed = source.followed();
            this.leagueNotFollowable = source.notFollowable();
            this.leagueTarget = source.target();
            this.leagueTrending = source.trending();
            this.leagueWeek = source.week();
            this.leagueChannels = source.activeChannels();
            this.leagueUserCountry = source.isUserCountry();
        }

        /**
         * Rejects null at once, so in build() a null id can only mean the setter was never called;
         * title and country follow the same rule.
         */
        @Override
        public ChannelItem.ChannelItemBuilder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.leagueId = id;
            return this;
        }

        @Override
        public ChannelItem.ChannelItemBuilder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.leagueTitle = title;
            return this;
        }

        @Override
        public ChannelItem.ChannelItemBuilder country(Country country) {
            if (country == null) {
                throw new NullPointerException("Null country");
            }
            this.leagueCountry = country;
            return this;
        }

        /**
         * The optional setters have no null check. Passing null clears a value that was copied in
         * by toBuilder.
         */
        @Override
        public ChannelItem.ChannelItemBuilder imageUrl(String url) {
            this.leagueImageUrl = url;
            return this;
        }

        @Override
        public ChannelItem.ChannelItemBuilder coverUrl(String coverUrl) {
            this.leagueCoverUrl = coverUrl;
            return this;
        }


        @Override
        public ChannelItem.ChannelItemBuilder fromDate(Long fromDate) {
            this.leagueFromDate = fromDate;
            return this;
        }

        @Override
        public ChannelItem.ChannelItemBuilder toDate(Long toDate) {
            this.leagueToDate = toDate;
            return this;
        }

        @Override
        public ChannelItem.ChannelItemBuilder competitionFormat(CompetitionFormat competitionFormat) {
            this.leagueFormat = competitionFormat;
            return this;
        }

        /**
         * The primitive argument is boxed into the Boolean field, so once this setter is called
         * the flag counts as set, even when the value is false.
         */
        @Override
        public ChannelItem.ChannelItemBuilder followed(boolean followed) {
            this.leagueFollowed = followed;
            return this;
        }

        @Override
        public ChannelItem.ChannelItemBuilder notFollowable(boolean notFollowable) {
            this.leagueNotFollowable = notFollowable;
            return this;
        }

        @Override
        public ChannelItem.ChannelItemBuilder target(PageElement target) {
            this.leagueTarget = target;
            return this;
        }

        @Override
        public ChannelItem.ChannelItemBuilder trending(boolean trending) {
            this.leagueTrending = trending;
            return this;
        }

        @Override
        public ChannelItem.ChannelItemBuilder week(String week) {
            this.leagueWeek = week;
            return this;
        }

        /**
         * Stores the caller's list reference as passed, without copying it.
         */
        @Override
        public ChannelItem.ChannelItemBuilder activeChannels(List<String> activeChannels) {
            this.leagueChannels = activeChannels;
            return this;
        }

        /**
         * Takes a boxed Boolean, so null is stored as is, unlike the three primitive flags.
         */
        @Override
        public ChannelItemBuilder isUserCountry(Boolean userCountry) {
            this.leagueUserCountry = userCountry;
            return this;
        }

        /**
         * Collects every missing required name before throwing, so one message lists them all. For
         * example, with id and trending unset the message is "Missing required properties: id
         * trending", each name preceded by a space.
         */
        @Override
        public ChannelItem build() {
            String missing = "";
            if (this.leagueId == null) {
                missing += " id";
            }
            if (this.leagueTitle == null) {
                missing += " title";
            }
            if (this.leagueCountry == null) {
                missing += " country";
            }
            if (this.leagueFollowed == null) {
                missing += " followed";
            }
            if (this.leagueNotFollowable == null) {
                missing += " notFollowable";
            }
            if (this.leagueTrending == null) {
                missing += " trending";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builds a ParcelChannelItem from all fifteen values, passed in the same order as the
            // LeagueValue constructor takes them.
            return new ParcelChannelItem(
                    this.leagueId,
                    this.leagueTitle,
                    this.leagueCountry,
                    this.leagueImageUrl,
                    this.leagueCoverUrl,
                    this.leagueFromDate,
                    this.leagueToDate,
                    this.leagueFormat,
                    this.leagueFollowed,
                    this.leagueNotFollowable,
                    this.leagueTarget,
                    this.leagueTrending,
                    this.leagueWeek,
                    this.leagueChannels,
                    this.leagueUserCountry);
        }
    }
}
