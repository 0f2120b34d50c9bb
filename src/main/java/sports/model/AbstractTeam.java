/*
 * Holds one team's standings row and display data as an immutable value that compares and hashes
 * by every property. Accessors carry Gson @SerializedName keys, some with an alternate key name,
 * for mapping to JSON. Instances are built either through the package-private constructor or
 * through the nested TeamBuilder. TeamBuilder collects values through chained setters, checks the
 * four required properties in build() and then constructs a TeamParticipant. toBuilder() starts
 * such a builder pre-filled from an existing team, so a copy with a few changed properties can be
 * made without touching the original.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import app.geo.Country;
import app.match.json.LatestMatch;
import app.sports.ChannelSubscription;
import app.target.PageElement;

import java.util.List;

abstract class AbstractTeam extends Team {
    /**
     * id and logo are the only reference fields guaranteed non-null, since the constructor rejects
     * null for both. Every other reference field may hold null, and equals, hashCode and toString
     * all handle that case.
     */
    private final String id;
    private final String rank;
    private final String logo;
    private final String name;
    private final String shortName;
    private final Integer winCount;
    private final Integer loseCount;
    private final Integer equalCount;
    private final Integer playCount;
    private final Integer diffGoalCount;
    private final Integer score;
    private final String targetUrl;
    private final PageElement target;
    private final Country country;
    private final LatestMatch latestMatch;
    private final List<String> activeChannels;
    private final String indexColor;
    private final String backColor;
    /**
     * Primitive booleans, so these two always have a value here; the builder keeps them as Boolean
     * to tell an unset value from false.
     */
    private final boolean isUserCountry;
    private final boolean followed;
    private final ChannelSubscription subscription;

    /**
     * Stores every argument as given, with no range checks, so counts such as winCount may be
     * negative or null. Only id and logo are validated: passing null for either throws
     * NullPointerException and no instance is created.
     */
    AbstractTeam(String id, String rank, String logo, String name, String shortName, Integer winCount,
            Integer loseCount, Integer equalCount, Integer playCount, Integer diffGoalCount, Integer score,
            String targetUrl, PageElement target, Country country, LatestMatch latestMatch,
            List<String> activeChannels, String indexColor, String backColor, boolean isUserCountry,
            boolean followed, ChannelSubscription subscription) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.rank = rank;
        if (logo == null) {
            throw new NullPointerException("Null logo");
        }
        this.logo = logo;
        this.name = name;
        this.shortName = shortName;
        this.winCount = winCount;
        this.loseCount = loseCount;
        this.equalCount = equalCount;
        this.playCount = playCount;
        this.diffGoalCount = diffGoalCount;
        this.score = score;
        this.targetUrl = targetUrl;
        this.target = target;
        this.country = country;
        this.latestMatch = latestMatch;
        this.activeChannels = activeChannels;
        this.indexColor = indexColor;
        this.backColor = backColor;
        this.isUserCountry = isUserCountry;
        this.followed = followed;
        this.subscription = subscription;
    }

    @Override
    @SerializedName("id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName("rank")
    public String rank() {
        return rank;
    }

    @Override
    @SerializedName("logo")
    public String logo() {
        return logo;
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
    @SerializedName("win_count")
    public Integer winCount() {
        return winCount;
    }

    @Override
    @SerializedName("lose_count")
    public Integer loseCount() {
        return loseCount;
    }

    @Override
    @SerializedName("equal_count")
    public Integer equalCount() {
        return equalCount;
    }

    @Override
    @SerializedName("play_count")
    public Integer playCount() {
        return playCount;
    }

    @Override
    @SerializedName("diff_goal_count")
    public Integer diffGoalCount() {
        return diffGoalCount;
    }

    @Override
    @SerializedName("score")
    public Integer score() {
        return score;
    }

    /**
     * Kept alongside target(); both are stored and compared independently and neither is derived
     * from the other, so code moving from targetUrl to target must set target itself.
     */
    @Override
    @SerializedName("target_url")
    @Deprecated
    public String targetUrl() {
        return targetUrl;
    }

    @Override
    @SerializedName("target")
    public PageElement target() {
        return target;
    }

    /**
     * Uses "co" as the key name and lists "country" as an alternate, so both spellings map to this
     * accessor; "ch"/"channels" and "ic"/"rank_status_color" below follow the same pattern.
     */
    @Override
    @SerializedName(value = "co", alternate = "country")
    public Country country() {
        return country;
    }

    @Override
    @SerializedName("games_history")
    public LatestMatch latestMatch() {
        return latestMatch;
    }

    @Override
    @SerializedName(value = "ch", alternate = "channels")
    public List<String> activeChannels() {
        return activeChannels;
    }

    @Override
    @SerializedName(value = "ic", alternate = "rank_status_color")
    public String indexColor() {
        return indexColor;
    }

    @Override
    @SerializedName("back_color")
    public String backColor() {
        return backColor;
    }

    @Override
    @SerializedName("user_country")
    public boolean isUserCountry() {
        return isUserCountry;
    }

    @Override
    @SerializedName("favorite")
    public boolean followed() {
        return followed;
    }

    @Override
    public ChannelSubscription subscription() {
        return subscription;
    }

    /**
     * Labels the output "Team" rather than the concrete class name and prints every property, with
     * null shown as the text null.
     */
    @Override
    public String toString() {
        return "Team"
                + "{"
                + "id=" + id + ", "
                + "rank=" + rank + ", "
                + "logo=" + logo + ", "
                + "name=" + name + ", "
                + "shortName=" + shortName + ", "
                + "winCount=" + winCount + ", "
                + "loseCount=" + loseCount + ", "
                + "equalCount=" + equalCount + ", "
                + "playCount=" + playCount + ", "
                + "diffGoalCount=" + diffGoalCount + ", "
                + "score=" + score + ", "
                + "targetUrl=" + targetUrl + ", "
                + "target=" + target + ", "
                + "country=" + country + ", "
                + "latestMatch=" + latestMatch + ", "
                + "activeChannels=" + activeChannels + ", "
                + "indexColor=" + indexColor + ", "
                + "backColor=" + backColor + ", "
                + "isUserCountry=" + isUserCountry + ", "
                + "followed=" + followed + ", "
                + "subscription=" + subscription
                + "}";
    }

    /**
     * Accepts any Team, not only this class, and reads the other side through its accessors. Two
     * different Team implementations holding the same values therefore compare equal from this
     * side. All 21 properties take part.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Team) {
            Team that = (Team) o;
            // id and logo are dereferenced without a null check because the constructor guarantees
            // both are non-null. Each nullable property instead counts as equal when both sides
            // are null. activeChannels relies on List.equals, so element order must match too.
            return this.id.equals(that.id())
                    && (this.rank == null ? that.rank() == null : this.rank.equals(that.rank()))
                    && this.logo.equals(that.logo())
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.shortName == null ? that.shortName() == null : this.shortName.equals(that.shortName()))
                    && (this.winCount == null ? that.winCount() == null : this.winCount.equals(that.winCount()))
                    && (this.loseCount == null ? that.loseCount() == null : this.loseCount.equals(that.loseCount()))
                    && (this.equalCount == null ? that.equalCount() == null : this.equalCount.equals(that.equalCount()))
                    && (this.playCount == null ? that.playCount() == null : this.playCount.equals(that.playCount()))
                    && (this.diffGoalCount == null ? that.diffGoalCount() == null : this.diffGoalCount.equals(that.diffGoalCount()))
                    && (this.score == null ? that.score() == null : this.score.equals(that.score()))
                    && (this.targetUrl == null ? that.targetUrl() == null : this.targetUrl.equals(that.targetUrl()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.country == null ? that.country() == null : this.country.equals(that.country()))
                    && (this.latestMatch == null ? that.latestMatch() == null : this.latestMatch.equals(that.latestMatch()))
                    && (this.activeChannels == null ? that.activeChannels() == null : this.activeChannels.equals(that.activeChannels()))
                    && (this.indexColor == null ? that.indexColor() == null : this.indexColor.equals(that.indexColor()))
                    && (this.backColor == null ? that.backColor() == null : this.backColor.equals(that.backColor()))
                    && (this.isUserCountry == that.isUserCountry())
                    && (this.followed == that.followed())
                    && (this.subscription == null ? that.subscription() == null : this.subscription.equals(that.subscription()));
        }
        return false;
    }

    /**
     * Folds each property into h in the same order equals compares them: multiply by 1000003, then
     * XOR in the property's hash, with 0 standing for null. Teams that are equal under equals
     * therefore give equal hashes, so instances work as HashMap keys.
     */
    @Override
    public int hashCode() {
        // Worked start: h begins at 1, becomes 1000003 after the first multiply, and is then XORed
        // with id.hashCode(). Later multiplies overflow int and wrap, which Java defines and this
        // scheme relies on.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.rank == null) ? 0 : this.rank.hashCode();
        h *= 1000003;
        h ^= this.logo.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (this.shortName == null) ? 0 : this.shortName.hashCode();
        h *= 1000003;
        h ^= (this.winCount == null) ? 0 : this.winCount.hashCode();
        h *= 1000003;
        h ^= (this.loseCount == null) ? 0 : this.loseCount.hashCode();
        h *= 1000003;
        h ^= (this.equalCount == null) ? 0 : this.equalCount.hashCode();
        h *= 1000003;
        h ^= (this.playCount == null) ? 0 : this.playCount.hashCode();
        h *= 1000003;
        h ^= (this.diffGoalCount == null) ? 0 : this.diffGoalCount.hashCode();
        h *= 1000003;
        h ^= (this.score == null) ? 0 : this.score.hashCode();
        h *= 1000003;
        h ^= (this.targetUrl == null) ? 0 : this.targetUrl.hashCode();
        h *= 1000003;
        h ^= (this.target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= (this.country == null) ? 0 : this.country.hashCode();
        h *= 1000003;
        h ^= (this.latestMatch == null) ? 0 : this.latestMatch.hashCode();
        h *= 1000003;
        h ^= (this.activeChannels == null) ? 0 : this.activeChannels.hashCode();
        h *= 1000003;
        h ^= (this.indexColor == null) ? 0 : this.indexColor.hashCode();
        h *= 1000003;
        h ^= (this.backColor == null) ? 0 : this.backColor.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
        // hashes the same as its boxed form.
        h ^= this.isUserCountry ? 1231 : 1237;
        h *= 1000003;
        h ^= this.followed ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.subscription == null) ? 0 : this.subscription.hashCode();
        return h;
    }

    /**
     * Returns a builder pre-filled with this team's values; setters called on it cannot alter this
     * instance because its fields are final.
     */
    @Override
    public Builder toBuilder() {
        return new TeamBuilder(this);
    }

    /**
     * Mutable collector for Team values, with each setter returning the same builder for chaining.
     * build() does not clear the fields, so one builder can build several teams in a row.
     */
    static final class TeamBuilder extends Builder {
        private String id;
        private String rank;
        private String logo;
        private String name;
        private String shortName;
        private Integer winCount;
        private Integer loseCount;
        private Integer equalCount;
        private Integer playCount;
        private Integer diffGoalCount;
        private Integer score;
        private String targetUrl;
        private PageElement target;
        private Country country;
        private LatestMatch latestMatch;
        private List<String> activeChannels;
        private String indexColor;
        private String backColor;
        /**
         * Boxed so build() can tell a flag that was never set (null) from one set to false. The
         * copy constructor and the boolean setters autobox into these fields.
         */
        private Boolean isUserCountry;
        private Boolean followed;
        private ChannelSubscription subscription;

        /**
         * Starts with every property null, so build() throws until id, logo, isUserCountry and
         * followed have all been set.
         */
        TeamBuilder() { }

        /**
         * Copies each property through the source's accessors. The two flags autobox from
         * primitives, so they are never null afterwards.
         */
        private TeamBuilder(Team source) {
            this.id = source.id();
            this.rank = source.rank();
            this.logo = source.logo();
            this.name = source.name();
            this.shortName = source.shortName();
            this.winCount = source.winCount();
            this.loseCount = source.loseCount();
            this.equalCount = source.equalCount();
            this.playCount = source.playCount();
            this.diffGoalCount = source.diffGoalCount();
            this.score = source.score();
            this.targetUrl = source.targetUrl();
            this.target = source.target();
            this.country = source.country();
            this.latestMatch = source.latestMatch();
            this.activeChannels = source.activeChannels();
            this.indexColor = source.indexColor();
            this.backColor = source.backColor();
            this.isUserCountry = source.isUserCountry();
            this.followed = source.followed();
            this.subscription = source.subscription();
        }

        /**
         * Rejects null at the call rather than at build(), so a bad id surfaces where it was
         * supplied; logo below does the same.
         */
        @Override
        public Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public Builder rank(String rank) {
            this.rank = rank;
            return this;
        }

        @Override
        public Builder logo(String logo) {
            if (logo == null) {
                throw new NullPointerException("Null logo");
            }
            this.logo = logo;
            return this;
        }

        @Override
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Builder shortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        @Override
        public Builder winCount(Integer winCount) {
            this.winCount = winCount;
            return this;
        }

        @Override
        public Builder loseCount(Integer loseCount) {
            this.loseCount = loseCount;
            return this;
        }

        @Override
        public Builder equalCount(Integer equalCount) {
            this.equalCount = equalCount;
            return this;
        }

        @Override
        public Builder playCount(Integer playCount) {
            this.playCount = playCount;
            return this;
        }

        @Override
        public Builder diffGoalCount(Integer diffGoalCount) {
            this.diffGoalCount = diffGoalCount;
            return this;
        }

        @Override
        public Builder score(Integer score) {
            this.score = score;
            return this;
        }

        @Override
        public Builder targetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        @Override
        public Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Builder country(Country country) {
            this.country = country;
            return this;
        }

        @Override
        public Builder latestMatch(LatestMatch latestMatch) {
            this.latestMatch = latestMatch;
            return this;
        }

        @Override
        public Builder activeChannels(List<String> activeChannels) {
            this.activeChannels = activeChannels;
            return this;
        }

        @Override
        public Builder indexColor(String indexColor) {
            this.indexColor = indexColor;
            return this;
        }

        @Override
        public Builder backColor(String backColor) {
            this.backColor = backColor;
            return this;
        }

        /**
         * The parameter is primitive, so once this is called the flag counts as set; no setter
         * puts it back to unset.
         */
        @Override
        public Builder isUserCountry(boolean isUserCountry) {
            this.isUserCountry = isUserCountry;
            return this;
        }

        @Override
        public Builder followed(boolean followed) {
            this.followed = followed;
            return this;
        }

        @Override
        public Builder subscription(ChannelSubscription subscription) {
            this.subscription = subscription;
            return this;
        }

        /**
         * Collects the name of each required property that is still null and reports them all in
         * one exception instead of failing on the first. Worked example: a fresh builder given
         * only id("7") and followed(true) gains " logo" and then " isUserCountry". It throws with
         * the message "Missing required properties: logo isUserCountry".
         */
        @Override
        public Team build() {
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.logo == null) {
                missing += " logo";
            }
            if (this.isUserCountry == null) {
                missing += " isUserCountry";
            }
            if (this.followed == null) {
                missing += " followed";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The two Boolean flags unbox here; the check above guarantees both are non-null at
            // this point.
            return new TeamParticipant(
                    this.id,
                    this.rank,
                    this.logo,
                    this.name,
                    this.shortName,
                    this.winCount,
                    this.loseCount,
                    this.equalCount,
                    this.playCount,
                    this.diffGoalCount,
                    this.score,
                    this.targetUrl,
                    this.target,
                    this.country,
                    this.latestMatch,
                    this.activeChannels,
                    this.indexColor,
                    this.backColor,
                    this.isUserCountry,
                    this.followed,
                    this.subscription);
        }
    }
}
