/*
 * Maps each kind of notification channel to three fixed values: a key string that identifies it, a
 * string resource for its display name and a drawable resource for its icon. Lookup goes the other
 * way through Companion.forValue, which compares a key against each constant's key in declaration
 * order and returns the first match, with NEWS_ELEMENT as the fallback for anything unmatched. The
 * static forValue only delegates to the single Companion instance created when the enum
 * initialises, so both entry points give the same result.
 */
package com.fenvidor.smx.misc.favoriterepository.notificationconfigs;

import com.lanravia.medal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NotificationConfig {
    /**
     * Each constant passes key, name resource and icon resource in that order; forValue matches
     * the key case-sensitively, so a caller's key must agree with it in spelling and case.
     */
    GOAL(
            "Goal",
            R.string.mdl_st_common_goal,
            R.drawable.notif_config_goal),
    START_TIME(
            "StartTime",
            R.string.mdl_st_common_phrase_start_time,
            R.drawable.notif_config_start),
    END_TIME("EndTime",
            R.string.mdl_st_common_phrase_end_time, R.drawable.notif_config_full_time_result),
    YELLOW_CARD(
            "YellowCard",
            R.string.mdl_st_common_phrase_yellow_card, R.drawable.notif_config_yellow_card),
    RED_CARD("RedCard", R.string.mdl_st_common_phrase_red_card, R.drawable.notif_config_red_card),
    /**
     * Shares its icon with YELLOW_CARD but keeps its own key and name, so forValue still tells the
     * two apart.
     */
    SECOND_YELLOW_CARD("SecondYellowCard", R.string.mdl_st_common_phrase_second_yellow_card,R.drawable.notif_config_yellow_card),
    SUBSTITUTION(
            "Substitution",
            R.string.mdl_st_common_substitution, R.drawable.notif_config_substitutions),
    FORECAST_THIRTY_MIN(
            "ForecastThirtyMin",
            R.string.mdl_st_common_phrase_thirty_minute, R.drawable.notif_config_thirty_minute),
    HALF_TIME("HalfTime", R.string.mdl_st_common_phrase_half_time, R.drawable.notif_config_half_time),
    MISSED_PENALTY("MissedPenalty", R.string.mdl_st_common_phrase_missed_penalty, R.drawable.notif_config_miss_penalty),
    NEWS_TOP("TopNews", R.string.mdl_st_common_phrase_top_news, R.drawable.notif_config_top_news),
    /**
     * NEWS_NORMAL and NEWS_ELEMENT share name and icon but differ in key, "News" here and "NEWS"
     * below; since matching is case-sensitive, "NEWS" does not return this constant and falls
     * through to NEWS_ELEMENT instead.
     */
    NEWS_NORMAL("News",
            R.string.mdl_st_common_news, R.drawable.notif_config_news),
    LINE_UP("Lineup", R.string.mdl_st_common_line_up, R.drawable.notif_config_line_up),
    TRANSFER("Transfer", R.string.mdl_st_common_news_transfer, R.drawable.notif_config_transfer),
    ASSIST("Assists", R.string.mdl_st_common_assist, R.drawable.notif_config_assists),
    RATING("Rating", R.string.mdl_st_common_rate, R.drawable.notif_config_rate),
    /**
     * Has icon 0 instead of a drawable reference, so getIcon returns 0 for it; Android never
     * assigns 0 as a resource ID, so this value points at no drawable.
     */
    DAILY_QUESTION("ObviNex", R.string.mdl_st_common_phrase_daily_question, 0),
    /**
     * Declared last and never compared by forValue: it is returned for its own key and for every
     * key that matches none of the constants above.
     */
    NEWS_ELEMENT(
            "NEWS",
            R.string.mdl_st_common_news,
            R.drawable.notif_config_news);

    /**
     * Compared by forValue; all eighteen keys are distinct, so the order of the checks only
     * matters for the fallback.
     */
    private final String channelKey;
    /**
     * String resource ID for the display name, not the text itself; it has to be resolved through
     * Android resources.
     */
    private final int channelName;
    /**
     * Drawable resource ID for the channel icon, or 0 for DAILY_QUESTION.
     */
    private final int icon;

    /**
     * Built once when the enum class initialises; the null argument only selects the public
     * constructor of Companion.
     */
    public static final Companion Companion = new Companion(null);

    // Static form of Companion.forValue, for callers that write NotificationConfig.forValue(key).
    public static NotificationConfig forValue(String key) {
        return Companion.forValue(key);
    }

    /**
     * Runs once per constant and stores the values without checks; if two constants shared a key,
     * forValue would return whichever it tests first, and a new constant is only reachable through
     * forValue if the chain there also tests its key.
     */
    NotificationConfig(
            final String channelKey,
            final int channelName,
            final int icon
    ) {
        this.channelKey = channelKey;
        this.channelName = channelName;
        this.icon = icon;
    }

    public final String getChannelKey() {
        return channelKey;
    }

    /**
     * Returns a resource ID such as R.string.mdl_st_common_goal for GOAL, not a display string.
     */
    public final int getChannelName() {
        return channelName;
    }

    public final int getIcon() {
        return icon;
    }

    /**
     * Stateless holder of the reverse lookup; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter is ignored; this public constructor lets the enum create the
         * instance while the no-argument one stays private.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null key with an exception from checkParameterIsNotNull, then compares it with
         * equals against each key from GOAL to DAILY_QUESTION. For example, "RedCard" returns
         * RED_CARD after five comparisons, while "redcard" or "Foo" fails all seventeen tests and
         * returns NEWS_ELEMENT, so an unknown key is never reported as an error.
         */
        public final NotificationConfig forValue(String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            // Each nested conditional runs only when every earlier test failed, so the first
            // matching constant wins and the work grows with a key's position in the chain.
            return (Intrinsics.areEqual(key, GOAL.getChannelKey()) ? NotificationConfig.GOAL :
                    (Intrinsics.areEqual(key, START_TIME.getChannelKey()) ?
                            NotificationConfig.START_TIME :
                            (Intrinsics.areEqual(key, END_TIME.getChannelKey()) ?
                                    NotificationConfig.END_TIME :
                                    (Intrinsics.areEqual(key, YELLOW_CARD.getChannelKey()) ?
                                            NotificationConfig.YELLOW_CARD :
                                            (Intrinsics.areEqual(key, RED_CARD.getChannelKey()) ?
                                                    NotificationConfig.RED_CARD :
                                                    (Intrinsics.areEqual(key, SECOND_YELLOW_CARD.getChannelKey()) ?
                                                            NotificationConfig.SECOND_YELLOW_CARD
                                                            :
                                                            (Intrinsics.areEqual(key, SUBSTITUTION.getChannelKey()) ?
                                                                    NotificationConfig.SUBSTITUTION
                                                                    :
                                                                    (Intrinsics.areEqual(key, FORECAST_THIRTY_MIN.getChannelKey()) ?
                                                                            NotificationConfig.FORECAST_THIRTY_MIN
                                                                            :
                                                                            (Intrinsics.areEqual(key, HALF_TIME.getChannelKey()) ?
                                                                                    NotificationConfig.HALF_TIME
                                                                                    :
                                                                                    (Intrinsics.areEqual(key, MISSED_PENALTY.getChannelKey()) ?
                                                                                            NotificationConfig.MISSED_PENALTY
                                                                                            :
                                                                                            (Intrinsics.areEqual(key, NEWS_TOP.getChannelKey()) ?
                                                                                                    NotificationConfig.NEWS_TOP
                                                                                                    :
                                                                                                    (Intrinsics.areEqual(key,
                                                                                                            NEWS_NORMAL.getChannelKey()) ?
                                                                                                            NotificationConfig.NEWS_NORMAL
                                                                                                            :
                                                                                                            (Intrinsics.areEqual(key, LINE_UP.getChannelKey()) ? NotificationConfig.LINE_UP :
                                                                                                                    (Intrinsics.areEqual(key, TRANSFER.getChannelKey()) ?
                                                                                                                            NotificationConfig.TRANSFER :
                                                                                                                            (Intrinsics.areEqual(key, ASSIST.getChannelKey()) ?
                                                                                                                                    NotificationConfig.ASSIST :
                                                                                                                                    (Intrinsics.areEqual(key, RATING.getChannelKey()) ?
                                                                                                                                            NotificationConfig.RATING :
                                                                                                                                            (Intrinsics.areEqual(key,
                                                                                                                                                    DAILY_QUESTION.getChannelKey()) ?
                                                                                                                                                    NotificationConfig.DAILY_QUESTION
                                                                                                                                                    :
                                                                                                                                                    NotificationConfig.NEWS_ELEMENT)))))))))))))))));
        }
    }
}
