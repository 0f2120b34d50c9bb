/*
 * Defines the Gson-mapped user statistics model: a top-level UserStats with four nested Parcelable
 * sections (referral, favorites, news and profile), plus two plain string fields. Each abstract
 * accessor carries the exact JSON key it is read from. Each section has static create and
 * createDefault factories that return concrete implementations, and an adapter(Gson) method that
 * supplies its Gson TypeAdapter. UserStats instances are assembled through UserStatsBuilder,
 * obtained from builder() or toBuilder(). They are serialized through adapter(Gson).
 */
package app.userstate;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserStats implements Parcelable {
    @SerializedName("first_login_time")
    public abstract String firstLoginTime();

    @SerializedName("referral_state")
    public abstract Referral referral();

    /**
     * Counts here and in every section are kept as strings exactly as they arrive, not as numbers.
     */
    @SerializedName("total_prediction_insert")
    public abstract String predictionCount();
    /**
     * The JSON keys of this field and the next one include suffixes; they must match the incoming
     * payload character for character.
     */
    @SerializedName("favorite_stats_AEIMQ")
    public abstract FavoriteStats favorite();
    @SerializedName("news_stats_AGMS")
    public abstract NewsStats news();
    @SerializedName("subscription_state")
    public abstract String subscriptionStat();
    @SerializedName("profile_state")
    public abstract ProfileState profile();

    public abstract UserStatsBuilder toBuilder();

    /**
     * Each call returns a new builder instance, so separate builds do not share state.
     */
    public static UserStatsBuilder builder() {
        return new UserPropertiesBase.UserPropertiesBuilderImpl();
    }
    /**
     * Gives the adapter Gson uses for the whole object, while each nested section supplies its own
     * adapter through its static adapter(Gson).
     */
    public static TypeAdapter<UserStats> adapter(Gson gson) {
        return new UserPropertiesBase2.UserPropertiesJsonAdapter(gson);
    }
    /**
     * Referral state of the user: whether someone referred them, how many they invited, a
     * golden-friends percentage and the last invite time, all as strings except the flag.
     */
    public abstract static class Referral implements Parcelable {
        @SerializedName("golden_friends_percent")
        public abstract String goldenFriendsPercent();
        @SerializedName("invite_count")
        public abstract String inviteCount();
        @SerializedName("last_invite_time")
        public abstract String lastInviteTime();
        @SerializedName("has_referrer")
        public abstract boolean hasReferrer();

        /**
         * Passes the arguments straight through with no defaults or checks; use createDefault when
         * no data is available.
         */
        public static Referral create(boolean hasReferrer, String inviteCount, String goldenFriendsPercent, String lastInviteTime) {
            return new ReferralStateParcel(hasReferrer,inviteCount,goldenFriendsPercent,lastInviteTime);
        }

        /**
         * Default is no referrer and "0" for the count, the percentage and the last invite time
         * alike.
         */
        public static Referral createDefault() {
            return new ReferralStateParcel(false,"0","0","0");
        }

        public static TypeAdapter<Referral> adapter(Gson gson) {
            return new ReferralPropertiesBase.ReferralTypeAdapter(gson);
        }

    }public abstract static class FavoriteStats implements Parcelable {
        @SerializedName("league_count")
        public abstract String leagueCount();
        @SerializedName("match_count")
        public abstract String matchCount();
        @SerializedName("news_count")
        public abstract String newsCount();
        @SerializedName("player_count")
        public abstract String playerCount();
        @SerializedName("team_count")
        public abstract String teamCount();

        /**
         * Arguments are taken in the order league, match, news, player, team; swapping two strings
         * compiles but stores the counts under the wrong names.
         */
        public static FavoriteStats create(String leagueCount, String matchCount, String newsCount, String playerCount, String teamCount) {
            return new SportsCountsParcelable(leagueCount, matchCount, newsCount, playerCount, teamCount);
        }
        /**
         * Every one of the five counts defaults to "0".
         */
        public static FavoriteStats createDefault() {
            return new SportsCountsParcelable("0", "0", "0", "0", "0");
        }
        public static TypeAdapter<FavoriteStats> adapter(Gson gson) {
            return new CountsPropertiesBase.CountsJsonAdapter(gson);
        }    }

    public abstract static class NewsStats implements Parcelable {
        @SerializedName("comment_count")
        public abstract String commentCount();
        @SerializedName("like_count")
        public abstract String likeCount();
        @SerializedName("news_count")
        public abstract String newsCount();
        /**
         * The accessor name differs from its JSON key, watch_count.
         */
        @SerializedName("watch_count")
        public abstract String watchVideoCount();

        public static NewsStats create(String commentCount, String likeCount, String newsCount, String watchVideoCount) {
            return new NewsStatsParcel(commentCount, likeCount, newsCount, watchVideoCount);
        }
        /**
         * Unlike the other three counts, newsCount defaults to an empty string, so code parsing it
         * as a number must handle "".
         */
        public static NewsStats createDefault() {
            return new NewsStatsParcel("0", "0", "", "0");
        }

        public static TypeAdapter<NewsStats> adapter(Gson gson) {
            return new NewsCountsBase.NewsCountsTypeAdapter(gson);
        }
    }

    public abstract static class ProfileState implements Parcelable {
        @SerializedName("has_pic")
        public abstract boolean hasPic();
        @SerializedName("has_name")
        public abstract boolean hasName();
        @SerializedName("has_email")
        public abstract boolean hasEmail();
        @SerializedName("has_phone")
        public abstract boolean hasPhone();

        /**
         * Each flag records whether that part of the user's profile is filled in.
         */
        public static ProfileState create(boolean hasPic, boolean hasName, boolean hasEmail, boolean hasPhone) {
            return new ProfileCompleteness(hasPic, hasName, hasEmail, hasPhone);
        }
        /**
         * Default reports every profile part as missing.
         */
        public static ProfileState createDefault() {
            return new ProfileCompleteness(false, false, false, false);
        }
        public static TypeAdapter<ProfileState> adapter(Gson gson) {
            return new ProfileFlagsBase.ProfileFlagsTypeAdapter(gson);
        }
    }

    /**
     * Each setter returns the builder so calls can be chained, and build() produces the UserStats.
     */
    public abstract static class UserStatsBuilder {
        public abstract UserStatsBuilder firstLoginTime(String firstLoginTime);

        public abstract UserStatsBuilder predictionCount(String predictionCount);
        public abstract UserStatsBuilder favorite(FavoriteStats favoriteStats);
        public abstract UserStatsBuilder news(NewsStats newsStats);
        public abstract UserStatsBuilder profile(ProfileState profileState);
        public abstract UserStatsBuilder subscriptionStat(String subscriptionStat);
        public abstract UserStatsBuilder referral(Referral referral);

        public abstract UserStats build();
    }
}
