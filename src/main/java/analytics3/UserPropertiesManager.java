/*
 * Routes user actions and server data to the property handlers, and keeps a JSON copy of the
 * user's stats in the preferences store. A user action first updates the matching counter or
 * favorite state, then maps to a property group whose handler decides what to send. Server stats
 * are saved, three handlers are reset and five are updated before every group is handled; header
 * stats update and send those five groups only. getLocalUserProperties rebuilds the stats to
 * upload from the saved JSON plus per-action values kept under the actions' enum names.
 */
package analytics3;

import app.network.SwordSystem;

import com.fenvidor.smx.misc.platform.AppServices;

import app.userstate.FirstLoginTimeProperty;
import app.userstate.FavoriteStateProperty;
import app.userstate.LastDqTimeProperty;
import app.userstate.LastOpenTimeProperty;
import app.userstate.LastPredictionTimeProperty;
import app.userstate.LastReferralTracker;
import app.userstate.NewsStatsProperty;
import app.userstate.PredictionCountTracker;
import app.userstate.ProfileStateProperty;
import app.userstate.ReferralStateTracker;
import app.userstate.SubscriptionStateProperty;
import app.userstate.UserStats;
import app.userstate.UserVersionProperty;

import kotlin.jvm.internal.Intrinsics;

public final class UserPropertiesManager {
    /**
     * Preferences key under which the whole stats object is held as JSON; both sync paths write it
     * and restoreTotalUserProperties reads it.
     */
    public static final String USER_PROPERTIES = "USER_PROPERTIES";
    public static final UserPropertiesManager INSTANCE = new UserPropertiesManager();

    private UserPropertiesManager() {
    }

    /**
     * Delegates entirely to the group's handler; whether anything is actually sent is up to that
     * handler's handle.
     */
    public final void send(PropertyGroup propertyEnum) {
        Intrinsics.checkParameterIsNotNull(propertyEnum, "propertyEnum");
        propertyEnum.getPropertiesHandler().handle();
    }

    public final void sendByUserAction(ActionTypes.UserAction actionType) {
        Intrinsics.checkParameterIsNotNull(actionType, "actionType");
        // Constants are compared by identity. An action not listed in this chain, such as any
        // ProfileField value, updates nothing and also maps to no group below, so the call has no
        // effect.
        if (actionType == ActionTypes.NewsAction.READ_NEWS) {
            NewsStatsProperty.INSTANCE.userReadNews();
        } else if (actionType == ActionTypes.NewsAction.LIKED_COMMENT) {
            NewsStatsProperty.INSTANCE.userLikedAComment();
        } else if (actionType == ActionTypes.NewsAction.WATCHED_VIDEO) {
            NewsStatsProperty.INSTANCE.userWatchedVideo();
        } else if (actionType == ActionTypes.NewsAction.SEND_COMMENT) {
            NewsStatsProperty.INSTANCE.userSendComment();
        } else if (actionType == ActionTypes.FavoriteAction.FAVORITE_LEAGUES) {
            FavoriteStateProperty.INSTANCE.makeLeagueFavorite();
        } else if (actionType == ActionTypes.FavoriteAction.FAVORITE_TEAMS) {
            FavoriteStateProperty.INSTANCE.makeTeamFavorite();
        } else if (actionType == ActionTypes.FavoriteAction.FAVORITE_MATCHES) {
            FavoriteStateProperty.INSTANCE.makeMatchFavorite();
        } else if (actionType == ActionTypes.FavoriteAction.FAVORITE_PLAYERS) {
            FavoriteStateProperty.INSTANCE.makePlayerFavorite();
        } else if (actionType == ActionTypes.FavoriteAction.FAVORITE_NEWS) {
            FavoriteStateProperty.INSTANCE.makeNewsFavorite();
        } else if (actionType == ActionTypes.FavoriteAction.UN_FAVORITE_LEAGUES) {
            FavoriteStateProperty.INSTANCE.makeLeagueUnFavorite();
        } else if (actionType == ActionTypes.FavoriteAction.UN_FAVORITE_TEAMS) {
            FavoriteStateProperty.INSTANCE.makeTeamUnFavorite();
        } else if (actionType == ActionTypes.FavoriteAction.UN_FAVORITE_MATCHES) {
            FavoriteStateProperty.INSTANCE.makeMatchUnFavorite();
        } else if (actionType == ActionTypes.FavoriteAction.UN_FAVORITE_PLAYERS) {
            FavoriteStateProperty.INSTANCE.makePlayerUnFavorite();
        } else if (actionType == ActionTypes.FavoriteAction.UN_FAVORITE_NEWS) {
            FavoriteStateProperty.INSTANCE.makeNewsUnFavorite();
        } else if (actionType == ActionTypes.PredictionAction.PREDICTION_COUNT) {
            PredictionCountTracker.INSTANCE.userPredicted();
        }
        // Runs after the state update above so the handler sees the new value; for example,
        // READ_NEWS first records the read and then handles the NEWS group.
        PropertyGroup group = propertyGroupFor(actionType);
        if (group != null) {
            INSTANCE.send(group);
        }
    }

    /**
     * Returns the group whose handler covers the action, or null when none does; every action that
     * sendByUserAction updates has a matching group here.
     */
    private final PropertyGroup propertyGroupFor(ActionTypes.UserAction actionType) {
        if (actionType == ActionTypes.NewsAction.SEND_COMMENT ||
                actionType == ActionTypes.NewsAction.READ_NEWS ||
                actionType == ActionTypes.NewsAction.WATCHED_VIDEO ||
                actionType == ActionTypes.NewsAction.LIKED_COMMENT) {
            return PropertyGroup.NEWS;
        }
        if (actionType == ActionTypes.FavoriteAction.FAVORITE_LEAGUES ||
                actionType == ActionTypes.FavoriteAction.FAVORITE_TEAMS ||
                actionType == ActionTypes.FavoriteAction.FAVORITE_MATCHES ||
                actionType == ActionTypes.FavoriteAction.FAVORITE_NEWS ||
                actionType == ActionTypes.FavoriteAction.FAVORITE_PLAYERS ||
                actionType == ActionTypes.FavoriteAction.UN_FAVORITE_LEAGUES ||
                actionType == ActionTypes.FavoriteAction.UN_FAVORITE_TEAMS ||
                actionType == ActionTypes.FavoriteAction.UN_FAVORITE_MATCHES ||
                actionType == ActionTypes.FavoriteAction.UN_FAVORITE_NEWS ||
                actionType == ActionTypes.FavoriteAction.UN_FAVORITE_PLAYERS) {
            return PropertyGroup.FAVORITE;
        }
        if (actionType == ActionTypes.PredictionAction.PREDICTION_COUNT) {
            return PropertyGroup.PREDICTION_COUNT;
        }
        return null;
    }

    public final void syncLocalWithServer(UserStats userProperties) {
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
        // Saved first, so later reads through restoreTotalUserProperties return this server copy.
        saveUserProperties(userProperties);
        // The news, prediction-count and favorite handlers are reset rather than fed the server
        // stats, while the five below take their values from them; handleAll then handles every
        // group.
        NewsStatsProperty.INSTANCE.resetParams();
        PredictionCountTracker.INSTANCE.resetParams();
        FavoriteStateProperty.INSTANCE.resetParams();
        ReferralStateTracker.INSTANCE.updateProperties(userProperties);
        LastReferralTracker.INSTANCE.updateProperties(userProperties);
        FirstLoginTimeProperty.INSTANCE.updateProperties(userProperties);
        ProfileStateProperty.INSTANCE.updateProperties(userProperties);
        SubscriptionStateProperty.INSTANCE.updateProperties(userProperties);
        handleAll();
    }

    private final void saveUserProperties(UserStats userStats) {
        AppServices.prefs().edit()
                .putString(USER_PROPERTIES,
                        SwordSystem.get().gson().toJson(userStats)).apply();
    }

    public final UserStats restoreTotalUserProperties() {
        // A missing key yields the "" default; the null check below also covers a store that
        // returns null.
        String userPropertyJson = AppServices.prefs().getString(USER_PROPERTIES, "");
        if (userPropertyJson == null) {
            userPropertyJson = "";
        }
        // With nothing saved yet, a freshly built default object is returned instead of parsing.
        if (Intrinsics.areEqual(userPropertyJson, "")) {
            return defaultUserProperties();
        }
        // Parses whatever was last saved; the result is not checked here, so callers test it for
        // null.
        UserStats userProperties = SwordSystem.get().gson().fromJson(
                userPropertyJson, UserStats.class);
        return userProperties;
    }

    public final UserStats getLocalUserProperties() {
        // Starts from the saved stats and replaces the news, favorite and prediction-count parts
        // with the values held under each action's enum name, each read as a string that defaults
        // to "0" when absent.
        UserStats userStats = restoreTotalUserProperties();
        // Arguments are passed as read, comment sent, comment liked, video watched, which differs
        // from the enum's declaration order; keep this order when editing.
        UserStats.NewsStats newsStats = UserStats.NewsStats
                .create(AppServices.prefs().
                                getString(ActionTypes.NewsAction.READ_NEWS.toString(), "0"),
                        AppServices.prefs()
                                .getString(ActionTypes.NewsAction.SEND_COMMENT.toString(), "0"),
                        AppServices.prefs()
                                .getString(ActionTypes.NewsAction.LIKED_COMMENT.toString(), "0"),
                        AppServices.prefs()
                                .getString(ActionTypes.NewsAction.WATCHED_VIDEO.toString(), "0"));
        Intrinsics.checkExpressionValueIsNotNull(newsStats, "UserProperties.News\n    …D_VIDEO.toString(), \"0\"))");

        // Only the five FAVORITE_ keys are read here; the UN_FAVORITE_ actions contribute no value
        // to the rebuilt stats.
        UserStats.FavoriteStats favoriteStats = UserStats.FavoriteStats.create(AppServices.prefs()
                        .getString(ActionTypes.FavoriteAction.FAVORITE_LEAGUES.toString(), "0"),
                AppServices.prefs().getString(ActionTypes.FavoriteAction.FAVORITE_TEAMS.toString(), "0"),
                AppServices.prefs().getString(ActionTypes.FavoriteAction.FAVORITE_PLAYERS.toString(), "0"),
                AppServices.prefs().getString(ActionTypes.FavoriteAction.FAVORITE_MATCHES.toString(), "0"),
                AppServices.prefs().getString(ActionTypes.FavoriteAction.FAVORITE_NEWS.toString(), "0"));
        Intrinsics.checkExpressionValueIsNotNull(favoriteStats, "UserProperties.Favorite.…TE_NEWS.toString(), \"0\"))");
        String predictionCount = AppServices.prefs()
                .getString(ActionTypes.PredictionAction.PREDICTION_COUNT.toString(), "0");
        UserStats.UserStatsBuilder builder;
        UserStats.UserStatsBuilder withNews;
        UserStats.UserStatsBuilder withFavorite;
        UserStats.UserStatsBuilder withPredictionCount;
        UserStats userStats1;
        // Each builder step is null-checked in turn; if the restored stats or any step is null,
        // the result stays null and throwNpe below raises a NullPointerException instead of
        // returning null.
        if (userStats != null && (builder = userStats.toBuilder()) != null
                && (withNews = builder.news(newsStats)) != null
                && (withFavorite = withNews.favorite(favoriteStats)) != null
                && (withPredictionCount = withFavorite.predictionCount(predictionCount)) != null) {
            userStats1 = withPredictionCount.build();
        } else {
            userStats1 = null;
        }
        if (userStats1 == null) {
            Intrinsics.throwNpe();
        }
        return userStats1;
    }

    private final UserStats defaultUserProperties() {
        // Fills news, referral, favorite and profile with their defaults, subscription with "",
        // and prediction count and first login time with "0"; any other field is left as the
        // builder leaves it.
        UserStats.NewsStats newsStats = UserStats.NewsStats.createDefault();
        UserStats.Referral referralStats = UserStats.Referral.createDefault();
        UserStats.FavoriteStats favoriteStats = UserStats.FavoriteStats.createDefault();
        UserStats.ProfileState profileState = UserStats.ProfileState.createDefault();
        UserStats userProperties = UserStats
                .builder().news(newsStats)
                .referral(referralStats)
                .favorite(favoriteStats)
                .profile(profileState)
                .subscriptionStat("")
                .predictionCount("0")
                .firstLoginTime("0")
                .build();
        Intrinsics.checkExpressionValueIsNotNull(userProperties, "UserProperties\n         \u2026\n                .build()");
        return userProperties;
    }

    /**
     * Handles all twelve groups in a fixed order; a new PropertyGroup constant is not handled on a
     * full sync unless it is added here.
     */
    private final void handleAll() {
        PropertyGroup.NEWS.getPropertiesHandler().handle();
        PropertyGroup.FAVORITE.getPropertiesHandler().handle();
        PropertyGroup.DAILY_QUESTION.getPropertiesHandler().handle();
        PropertyGroup.LAST_OPEN_TIME.getPropertiesHandler().handle();
        PropertyGroup.USER_VERSION.getPropertiesHandler().handle();
        PropertyGroup.PREDICTION_COUNT.getPropertiesHandler().handle();
        PropertyGroup.PROFILE.getPropertiesHandler().handle();
        PropertyGroup.REFERRAL_STAT.getPropertiesHandler().handle();
        PropertyGroup.LAST_REFERRAL.getPropertiesHandler().handle();
        PropertyGroup.LAST_PREDICTION_TIME.getPropertiesHandler().handle();
        PropertyGroup.FIRST_LOGIN_TIME.getPropertiesHandler().handle();
        PropertyGroup.SUBSCRIPTION_STAT.getPropertiesHandler().handle();
    }

    public final void sendHeaderProperties(UserStats userProperties) {
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
        // Round-trips the stats through the saved JSON, so the five handlers below see exactly
        // what restoreTotalUserProperties returns.
        saveUserProperties(userProperties);
        UserStats stored = restoreTotalUserProperties();
        if (stored != null) {
            ProfileStateProperty.INSTANCE.updateProperties(stored);
            ReferralStateTracker.INSTANCE.updateProperties(stored);
            SubscriptionStateProperty.INSTANCE.updateProperties(stored);
            FirstLoginTimeProperty.INSTANCE.updateProperties(stored);
            LastReferralTracker.INSTANCE.updateProperties(stored);
        }
        // Only these five groups are handled; unlike syncLocalWithServer, no handler is reset and
        // the other groups are left alone.
        send(PropertyGroup.PROFILE);
        send(PropertyGroup.REFERRAL_STAT);
        send(PropertyGroup.LAST_REFERRAL);
        send(PropertyGroup.SUBSCRIPTION_STAT);
        send(PropertyGroup.FIRST_LOGIN_TIME);
    }

    public static final class ActionTypes {
        public static final ActionTypes INSTANCE = new ActionTypes();

        public enum ProfileField implements UserAction {
            /**
             * Each field carries a short string code read through getValue; although ProfileField
             * is a UserAction, sendByUserAction matches none of its constants.
             */
            PIC("pic"), NAME("nam"), TEL("tel"), EML("eml");

            private final String value;

            ProfileField(String value) {
                this.value = value;
            }

            public final String getValue() {
                return value;
            }
        }

        /**
         * Unlike the other enums here, it does not implement UserAction, so its constants cannot
         * be passed to sendByUserAction.
         */
        public enum ReferralField {
            HAS_REFERRER, INVITE_COUNT, GOLDEN_FRIENDS_PERCENT
        }

        public enum PredictionAction implements UserAction {
            PREDICTION_COUNT
        }

        public enum FavoriteAction implements UserAction {
            /**
             * Every constant starts with a count of 0; since each enum constant exists once per
             * process, a count changed through setCount is shared by all callers and lives only in
             * this field.
             */
            FAVORITE_LEAGUES(0), FAVORITE_TEAMS(0), FAVORITE_PLAYERS(0), FAVORITE_MATCHES(0), FAVORITE_NEWS(0),
            UN_FAVORITE_LEAGUES(0), UN_FAVORITE_TEAMS(0), UN_FAVORITE_PLAYERS(0), UN_FAVORITE_MATCHES(0), UN_FAVORITE_NEWS(0);

            private int count;

            FavoriteAction(int count) {
                this.count = count;
            }

            public final int getCount() {
                return count;
            }

            public final void setCount(int count) {
                this.count = count;
            }
        }

        public enum NewsAction implements UserAction {
            READ_NEWS, WATCHED_VIDEO, LIKED_COMMENT, SEND_COMMENT
        }

        /**
         * Marker interface with no methods that lets sendByUserAction accept constants from
         * several enums.
         */
        public interface UserAction {
        }

        private ActionTypes() {
        }
    }

    public enum PropertyGroup {
        /**
         * Each group is bound to one handler singleton, read from its INSTANCE field when this
         * enum is first initialised.
         */
        NEWS(NewsStatsProperty.INSTANCE), FAVORITE(FavoriteStateProperty.INSTANCE), DAILY_QUESTION(LastDqTimeProperty.INSTANCE),
        LAST_OPEN_TIME(LastOpenTimeProperty.INSTANCE), USER_VERSION(UserVersionProperty.INSTANCE),
        PREDICTION_COUNT(PredictionCountTracker.INSTANCE), PROFILE(ProfileStateProperty.INSTANCE),
        REFERRAL_STAT(ReferralStateTracker.INSTANCE), LAST_REFERRAL(LastReferralTracker.INSTANCE),
        LAST_PREDICTION_TIME(LastPredictionTimeProperty.INSTANCE), FIRST_LOGIN_TIME(FirstLoginTimeProperty.INSTANCE),
        SUBSCRIPTION_STAT(SubscriptionStateProperty.INSTANCE);

        private final PropertyHandler propertiesHandler;

        public final PropertyHandler getPropertiesHandler() {
            return this.propertiesHandler;
        }

        PropertyGroup(PropertyHandler propertiesHandler) {
            this.propertiesHandler = propertiesHandler;
        }
    }
}
