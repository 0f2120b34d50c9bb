/*
 * An immutable followed-team value that pairs a required Team with an optional favorite item and
 * an optional channel subscription. The constructor and the builder's team setter both reject a
 * null team with NullPointerException, and build throws IllegalStateException if team was never
 * set. That check in the constructor lets equals and hashCode use this instance's team without
 * null checks, while the other two fields are compared null-safely. toBuilder copies all three
 * values into a TeamInfoBuilder, and build creates a new TeamSubscription.
 */
package app.sports;

import com.google.gson.annotations.SerializedName;
import app.match.FavoriteItem;

import sports.model.Team;

/**
 * Generic model of team info wrapper.
 */
abstract class TeamInfoValue extends FollowedTeam {

    private final Team team;
    private final FavoriteItem favorite;
    private final ChannelSubscription subscription;

    /**
     * Create {@link FollowedTeam}.
     *
     * @param team {@link Team}.
     * @param favorite favoriteItem
     * @param subscription subscription
     */
    TeamInfoValue(Team team, FavoriteItem favorite, ChannelSubscription subscription) {
        if (team == null) {
            throw new NullPointerException("Null team");
        }
        this.team = team;
        this.favorite = favorite;
        this.subscription = subscription;
    }

    /**
     * Gets team info.
     */
    @Override
    @SerializedName("team")
    public Team team() {
        return team;
    }

    /**
     * Favorite item.
     */
    @Override
    @SerializedName("favorite")
    public FavoriteItem favorite() {
        return favorite;
    }

    /**
     * Gets subscription state.
     */
    @Override
    @SerializedName("subscription")
    public ChannelSubscription subscription() {
        return subscription;
    }

    @Override
    public String toString() {
        return "TeamInfo{"
                + "team=" + team
                + ", favorite=" + favorite
                + ", subscription=" + subscription
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FollowedTeam) {
            FollowedTeam that = (FollowedTeam) o;
            // this.team is dereferenced directly because the constructor guarantees it is
            // non-null. The other side's team() is passed to equals, so a null there simply yields
            // false.
            return (this.team.equals(that.team()))
                    && (this.favorite == null
                    ? that.favorite() == null
                    : this.favorite.equals(that.favorite()))
                    && (this.subscription == null
                    ? that.subscription() == null
                    : this.subscription.equals(that.subscription()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.team.hashCode();
        h *= 1000003;
        h ^= (this.favorite == null) ? 0 : this.favorite.hashCode();
        h *= 1000003;
        h ^= (this.subscription == null) ? 0 : this.subscription.hashCode();
        return h;
    }

    @Override
    public Builder toBuilder() {
        return new TeamInfoBuilder(this);
    }

    static final class TeamInfoBuilder extends FollowedTeam.Builder {
        private Team team;
        private FavoriteItem favorite;
        private ChannelSubscription subscription;

        /**
         * Starts empty, and team must be set before build or build throws.
         */
        TeamInfoBuilder() {
        }

        /**
         * Copies the three values straight from the source's accessors without going through the
         * setters, so the only team check on this path is the one in build.
         */
        private TeamInfoBuilder(FollowedTeam source) {
            this.team = source.team();
            this.favorite = source.favorite();
            this.subscription = source.subscription();
        }

        @Override
        public FollowedTeam.Builder team(Team team) {
            if (team == null) {
                throw new NullPointerException("Null team");
            }
            this.team = team;
            return this;
        }

        @Override
        public FollowedTeam.Builder favorite(FavoriteItem favorite) {
            // favorite and subscription accept null and stay null in the built instance.
            this.favorite = favorite;
            return this;
        }

        @Override
        public FollowedTeam.Builder subscription(ChannelSubscription subscription) {
            this.subscription = subscription;
            return this;
        }

        @Override
        public FollowedTeam build() {
            // Collects the names of unset required properties. With team unset, the message reads
            // "Missing required properties: team".
            String missing = "";
            if (this.team == null) {
                missing += " team";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TeamSubscription(
                    this.team,
                    this.favorite,
                    this.subscription
            );
        }
    }
}
