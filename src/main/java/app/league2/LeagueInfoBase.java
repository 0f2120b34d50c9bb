/*
 * Stores a league's channel together with optional favorite and subscription states, and requires
 * the league to be present. The null check runs in three places: the constructor, the Builder's
 * league setter and Builder.build, which names the missing property in its message. Because of
 * that rule, equals and hashCode use league without a null guard, while favorite and subscription
 * are compared null-safely. toBuilder seeds a Builder with the current values, and build returns a
 * new LeagueInfoValue.
 */
package app.league2;

import app.geo.ChannelItem;
import app.sports.ChannelSubscription;

//  This class represents basic information about a league.
abstract class LeagueInfoBase extends LeagueSettings
{

    private final ChannelItem league;
    private final ChannelSubscription favorite;
    private final ChannelSubscription subscription;

    /**
     * Rejecting null here means every constructed instance holds a non-null league, which equals
     * and hashCode rely on.
     */
    LeagueInfoBase(ChannelItem league, ChannelSubscription favorite, ChannelSubscription subscription)
    {
        if (league == null)
        {
            throw new NullPointerException("Null league");
        }
        this.league = league;
        this.favorite = favorite;
        this.subscription = subscription;
    }

    @com.google.gson.annotations.SerializedName("league")
    @Override
    public ChannelItem league()
    {
        return league;
    }

    @com.google.gson.annotations.SerializedName("favorite")
    @Override
    public ChannelSubscription favorite()
    {
        return favorite;
    }

    @com.google.gson.annotations.SerializedName("subscription")
    @Override
    public ChannelSubscription subscription()
    {
        return subscription;
    }

    @Override
    public String toString()
    {
        return "LeagueInfo{"
                + "league=" + league + ", "
                + "favorite=" + favorite + ", "
                + "subscription=" + subscription
                + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Matches any LeagueSettings with equal accessor results, so values from other subclasses
        // can compare equal.
        if (o instanceof LeagueSettings)
        {
            LeagueSettings that = (LeagueSettings) o;
            // this.league can never be null, so it calls equals directly instead of using the
            // null-safe form applied to the other two fields.
            return (this.league.equals(that.league()))
                    && ((this.favorite == null) ? (that.favorite() == null) : this.favorite.equals(that.favorite()))
                    && ((this.subscription == null) ? (that.subscription() == null) : this.subscription.equals(that.subscription()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Multiplies the running value, then XORs in each field's hash; an absent favorite or
        // subscription contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= league.hashCode();
        h$ *= 1000003;
        h$ ^= (favorite == null) ? 0 : favorite.hashCode();
        h$ *= 1000003;
        h$ ^= (subscription == null) ? 0 : subscription.hashCode();
        return h$;
    }

    @Override
    public LeagueSettings.Builder toBuilder()
    {
        return new LeagueInfoBase.Builder(this);
    }

    static final class Builder extends LeagueSettings.Builder
    {
        private ChannelItem league;
        private ChannelSubscription favorite;
        private ChannelSubscription subscription;

        Builder()
        {
        }

        /**
         * Copies without a null check, so a null league from the source is only caught later, when
         * build runs.
         */
        private Builder(LeagueSettings source)
        {
            league = source.league();
            favorite = source.favorite();
            subscription = source.subscription();
        }

        @Override
        public LeagueSettings.Builder league(ChannelItem league)
        {
            if (league == null)
            {
                throw new NullPointerException("Null league");
            }
            this.league = league;
            return this;
        }

        @Override
        public LeagueSettings.Builder favorite(ChannelSubscription favorite)
        {
            this.favorite = favorite;
            return this;
        }

        @Override
        public LeagueSettings.Builder subscription(ChannelSubscription subscription)
        {
            this.subscription = subscription;
            return this;
        }

        @Override
        public LeagueSettings build()
        {
            // Collects the names of absent required properties into one message; with league
            // unset, the text reads "Missing required properties: league".
            String missing = "";
            if (this.league == null)
            {
                missing += " league";
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LeagueInfoValue(
                    this.league,
                    this.favorite,
                    this.subscription);
        }
    }
}
