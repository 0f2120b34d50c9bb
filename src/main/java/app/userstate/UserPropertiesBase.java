/*
 * Immutable value type behind UserStats holding seven fields: subscription state, prediction
 * count, the news, favorite, profile and referral sections, and first login time. Accessors expose
 * them under JSON names, equals and hashCode cover all seven, and toBuilder copies them into
 * UserPropertiesBuilderImpl, whose setters replace single fields and whose build creates a new
 * UserPropertiesParcel, leaving the source object unchanged.
 */
package app.userstate;

import com.google.gson.annotations.SerializedName;

abstract class UserPropertiesBase extends UserStats {

    private final String subscriptionState;
    private final String predictionTotal;
    private final UserStats.NewsStats newsStats;
    private final UserStats.FavoriteStats favoriteStats;
    private final UserStats.ProfileState profileState;
    private final UserStats.Referral referralState;
    private final String firstLoginAt;

    /**
     * Fields are assigned as passed; null is accepted for any of them and is handled by equals,
     * hashCode and toString.
     */
    UserPropertiesBase(String subscriptionStat, String predictionCount,
            UserStats.NewsStats news, UserStats.FavoriteStats favorite,
            UserStats.ProfileState profile, UserStats.Referral referral,
            final String firstLoginTime) {
        this.subscriptionState = subscriptionStat;
        this.predictionTotal = predictionCount;
        this.newsStats = news;
        this.favoriteStats = favorite;
        this.profileState = profile;
        this.referralState = referral;
        this.firstLoginAt = firstLoginTime;
    }

    @SerializedName("subscription_state")
    @Override public String subscriptionStat() {
        return subscriptionState;
    }

    @SerializedName("total_prediction_insert")
    @Override public String predictionCount() {
        return predictionTotal;
    }

    @SerializedName("news_stats_AGMS")
    @Override public NewsStats news() {
        return newsStats;
    }

    @SerializedName("favorite_stats_AEIMQ")
    @Override public FavoriteStats favorite() {
        return favoriteStats;
    }

    @SerializedName("profile_state")
    @Override public ProfileState profile() {
        return profileState;
    }

    @SerializedName("referral_state")
    @Override public Referral referral() {
        return referralState;
    }

    @SerializedName("first_login_time")
    @Override public String firstLoginTime() {
        return firstLoginAt;
    }

    /**
     * Nested sections print through their own toString; a NewsStatsValue section, for example,
     * appears as News{...} inside this string.
     */
    @Override public String toString() {
        return "UserStats{" +
                "subscriptionStat=" + subscriptionState +
                ", predictionCount=" + predictionTotal +
                ", news=" + newsStats +
                ", favorite=" + favoriteStats +
                ", profile=" + profileState +
                ", referral=" + referralState +
                ", firstLoginTime=" + firstLoginAt +
                "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        } if (o instanceof UserStats) {
            UserStats that = (UserStats) o;
            return (subscriptionState == null ? that.subscriptionStat() == null :
                    subscriptionState.equals(that.subscriptionStat()))
                    && (predictionTotal == null ? that.predictionCount() == null :
                    predictionTotal.equals(that.predictionCount()))
                    && (newsStats == null ? that.news() == null :
                    newsStats.equals(that.news()))
                    && (favoriteStats == null ? that.favorite() == null :
                    favoriteStats.equals(that.favorite()))
                    && (profileState == null ? that.profile() == null :
                    profileState.equals(that.profile()))
                    && (referralState == null ? that.referral() == null :
                    referralState.equals(that.referral()))
                    && (firstLoginAt == null ? that.firstLoginTime() == null :
                    firstLoginAt.equals(that.firstLoginTime()));
        }
        return false;
    }

    @Override public int hashCode() {
        int h = 1;
        // Same scheme as the news counters: each step is (1000003 * h) ^ fieldHash with null as 0,
        // over the fields equals checks and in the same order; nested hashes come from the
        // sections' own hashCode.
        h = 1000003 * h ^ (this.subscriptionState == null ? 0 : this.subscriptionState.hashCode());
        h = 1000003 * h ^ (this.predictionTotal == null ? 0 : this.predictionTotal.hashCode());
        h = 1000003 * h ^ (this.newsStats == null ? 0 : this.newsStats.hashCode());
        h = 1000003 * h ^ (this.favoriteStats == null ? 0 : this.favoriteStats.hashCode());
        h = 1000003 * h ^ (this.profileState == null ? 0 : this.profileState.hashCode());
        h = 1000003 * h ^ (this.referralState == null ? 0 : this.referralState.hashCode());
        h = 1000003 * h ^ (this.firstLoginAt == null ? 0 : this.firstLoginAt.hashCode());
        return h;
    }

    @Override
    public UserStatsBuilder toBuilder() {
        // The builder starts as a copy of this object's values, so callers change only the fields
        // they set and keep the rest.
        return new UserPropertiesBuilderImpl(this);
    }

    /**
     * Mutable builder holding the same seven fields; each setter returns this for chaining and
     * accepts null, and nothing is checked before build.
     */
    static final class UserPropertiesBuilderImpl extends UserStatsBuilder {
        private String subscriptionState;
        private String predictionTotal;
        private UserStats.NewsStats newsStats;
        private UserStats.FavoriteStats favoriteStats;
        private UserStats.ProfileState profileState;
        private UserStats.Referral referralState;
        private String firstLoginAt;

        /**
         * Starts with every field null.
         */
        UserPropertiesBuilderImpl() {
        }

        /**
         * Copies references only; nested section objects are shared between the source and the
         * builder, not duplicated.
         */
        private UserPropertiesBuilderImpl(UserStats source) {
            this.subscriptionState = source.subscriptionStat();
            this.predictionTotal = source.predictionCount();
            this.newsStats = source.news();
            this.favoriteStats = source.favorite();
            this.profileState = source.profile();
            this.referralState = source.referral();
            this.firstLoginAt = source.firstLoginTime();
        }

        @Override public UserStatsBuilder subscriptionStat(String subscriptionStat) {
            this.subscriptionState = subscriptionStat;
            return this;
        }

        @Override public UserStatsBuilder predictionCount(String predictionCount) {
            this.predictionTotal = predictionCount;
            return this;
        }

        @Override public UserStatsBuilder news(NewsStats news) {
            this.newsStats = news;
            return this;
        }

        @Override public UserStatsBuilder favorite(FavoriteStats favorite) {
            this.favoriteStats = favorite;
            return this;
        }

        @Override public UserStatsBuilder profile(ProfileState profile) {
            this.profileState = profile;
            return this;
        }

        @Override public UserStatsBuilder referral(Referral referral) {
            this.referralState = referral;
            return this;
        }

        @Override
        public UserStatsBuilder firstLoginTime(final String firstLoginTime) {
            this.firstLoginAt = firstLoginTime;
            return this;
        }

        /**
         * Each call creates a new object from the current field values, so the builder can be used
         * again after further setter calls.
         */
        @Override public UserStats build() {
            // The first two arguments are both Strings, so swapping them would still compile; keep
            // subscription state first, then prediction count.
            return new UserPropertiesParcel(subscriptionState, predictionTotal,
                    newsStats, favoriteStats, profileState, referralState, firstLoginAt);
        }
    }
}
