/*
 * Lists the kinds of incident a commentary event can have. Each constant holds a JSON key, an
 * optional title string resource, a background color, a timer text color and an icon. The colors
 * are meant differently per constant: FACT, NONE and SUBSTITUTION store a theme attribute as
 * backColor, and they override getBackColor(Context) to resolve it through the theme, while the
 * rest store a color int resolved when the constant is created. Icons and resolved colors come
 * from App.get() as the enum is initialized, so the application must be available before
 * IncidentType is first used. Companion.forValue maps a key back to a constant and uses FACT for
 * any key it does not know.
 */
package app.commentary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.lanravia.medal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum IncidentType {
    /**
     * FACT has no title and no icon; both of its colors are theme attributes, so both context
     * methods are overridden to resolve them through the theme.
     */
    FACT("facts", null, R.attr.sectionBackground, R.attr.textColorPrimary, null) {
        @Override
        public int getBackColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return CommentaryIcons.getColor(context, getBackColor());
        }

        @Override
        public int getTimerTextColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return CommentaryIcons.getColor(context, getTimerTextColor());
        }
    },
    /**
     * The background here is already a color int, so the base getBackColor(Context) returns it
     * unchanged, while the timer color is still a resource id that getTimerTextColor(Context)
     * resolves.
     */
    GOAL("goal",
            Integer.valueOf(R.string.mdl_st_common_phrase_emphasized_goal),
            CommentaryIcons.getColorResource(R.color.mdl_nc_generic_green), R.color.mdl_nc_generic_white, CommentaryIcons.goalIcon()),
    OWN_GOAL("own_goal", Integer.valueOf(R.string.mdl_st_common_phrase_emphasized_own_goal),
            CommentaryIcons.getColorResource(R.color.mdl_nc_generic_green), R.color.mdl_nc_generic_white, CommentaryIcons.ownGoalIcon()),
    PENALTY_GOAL("penalty", Integer.valueOf(R.string.mdl_st_common_phrase_emphasized_penalty_goal),
            CommentaryIcons.getColorResource(R.color.mdl_nc_generic_green), R.color.mdl_nc_generic_white, CommentaryIcons.penaltyGoalIcon()),
    MISS_PENALTY("missed_penalty", Integer.valueOf(R.string.mdl_st_common_phrase_missed_penalty),
            CommentaryIcons.getColorResource(R.color.mdl_nc_generic_red), R.color.mdl_nc_generic_white, CommentaryIcons.missedPenaltyIcon()),
    /**
     * The background is a theme attribute but the timer color is a color resource, so only
     * getBackColor(Context) needs an override.
     */
    SUBSTITUTION("substitution", Integer.valueOf(R.string.mdl_st_common_substitution),
            R.attr.textColorSecondary, R.color.mdl_nc_generic_white, CommentaryIcons.getDrawable("m_ic_incident_substitiution")) {
        @Override
        public int getBackColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return CommentaryIcons.getColor(context, getBackColor());
        }
    },
    /**
     * Unlike most constants, the timer text here uses the navy color, as the card constants below
     * also do.
     */
    ASSIST("assist", Integer.valueOf(R.string.mdl_st_common_assist),
            CommentaryIcons.getColorResource(R.color.commentary_event_assist_color), R.color.mdl_nc_generic_navy_light_4, CommentaryIcons.assistIcon()),
    YELLOW_CARD("yellow_card", Integer.valueOf(R.string.mdl_st_common_phrase_yellow_card),
            CommentaryIcons.getColorResource(R.color.mdl_nc_generic_yellow_light), R.color.mdl_nc_generic_navy_light_4, CommentaryIcons.getDrawable("m_ic_incident_yellow_card")),
    SECOND_YELLOW_CARD("yellow_card2", Integer.valueOf(R.string.mdl_st_common_phrase_second_yellow_card),
            CommentaryIcons.getColorResource(R.color.mdl_nc_generic_yellow_light), R.color.mdl_nc_generic_navy_light_4, CommentaryIcons.getDrawable("m_ic_incident_second_yellow_card")),
    RED_CARD("red_card", Integer.valueOf(R.string.mdl_st_common_phrase_red_card),
            CommentaryIcons.getColorResource(R.color.mdl_nc_generic_red), R.color.mdl_nc_generic_white, CommentaryIcons.getDrawable("m_ic_incident_red_card")),
    /**
     * NONE carries the same values as FACT under the key "none"; forValue has no branch for that
     * key, so "none" maps to FACT.
     */
    NONE("none", null, R.attr.sectionBackground, R.attr.textColorPrimary, null) {
        @Override
        public int getBackColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return CommentaryIcons.getColor(context, getBackColor());
        }

        @Override
        public int getTimerTextColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return CommentaryIcons.getColor(context, getTimerTextColor());
        }
    };

    /**
     * Used as IncidentType.Companion.forValue(key); the null argument selects the constructor that
     * ignores its marker.
     */
    @SuppressWarnings("WeakerAccess")
    public static final IncidentTypeLookup Companion =  new IncidentTypeLookup(null);
    private final String key;
    /**
     * Holds a string resource id, or null for FACT and NONE.
     */
    private final Integer title;
    /**
     * Holds a theme attribute id for FACT, NONE and SUBSTITUTION and a resolved color int for
     * every other constant, so read it through getBackColor(Context).
     */
    private final int backColor;
    private final int timerTextColor;
    private final Drawable icon;

    IncidentType(String key, Integer title, int backColor, int timerTextColor, Drawable icon) {
        this.key = key;
        this.title = title;
        this.backColor = backColor;
        this.timerTextColor = timerTextColor;
        this.icon = icon;
    }

    public final String getKey() {
        return this.key;
    }

    public final Integer getTitle() {
        return this.title;
    }

    public final int getBackColor() {
        return this.backColor;
    }

    public final int getTimerTextColor() {
        return this.timerTextColor;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    /**
     * Returns the stored value as it is, because for constants that do not override this method it
     * is already a color int; the context is only checked for null.
     */
    public int getBackColor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return backColor;
    }

    /**
     * Treats timerTextColor as a color resource and resolves it with the given context; FACT and
     * NONE override this because their value is a theme attribute.
     */
    public int getTimerTextColor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return ContextCompat.getColor(context, this.timerTextColor);
    }

    @SuppressWarnings("WeakerAccess")
    public static final class IncidentTypeLookup {
        private IncidentTypeLookup() {

        }

        /**
         * Compares the key with each constant's key in order: FACT, GOAL, SUBSTITUTION, ASSIST,
         * YELLOW_CARD, RED_CARD, MISS_PENALTY, PENALTY_GOAL, OWN_GOAL, SECOND_YELLOW_CARD. So
         * "red_card" gives RED_CARD, "yellow_card2" gives SECOND_YELLOW_CARD, and an unknown key
         * such as "corner" gives FACT; a null key throws.
         */
        public final IncidentType forValue(String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            return !Intrinsics.areEqual(key, IncidentType.FACT.getKey()) ? (!Intrinsics.areEqual(key, IncidentType.GOAL.getKey()) ? (!Intrinsics.areEqual(key, IncidentType.SUBSTITUTION.getKey()) ? (!Intrinsics.areEqual(key, IncidentType.ASSIST.getKey()) ? (!Intrinsics.areEqual(key, IncidentType.YELLOW_CARD.getKey()) ? (!Intrinsics.areEqual(key, IncidentType.RED_CARD.getKey()) ? (!Intrinsics.areEqual(key, IncidentType.MISS_PENALTY.getKey()) ? (!Intrinsics.areEqual(key, IncidentType.PENALTY_GOAL.getKey()) ? (!Intrinsics.areEqual(key, IncidentType.OWN_GOAL.getKey()) ? (!Intrinsics.areEqual(key, IncidentType.SECOND_YELLOW_CARD.getKey()) ? IncidentType.FACT : IncidentType.SECOND_YELLOW_CARD) : IncidentType.OWN_GOAL) : IncidentType.PENALTY_GOAL) : IncidentType.MISS_PENALTY) : IncidentType.RED_CARD) : IncidentType.YELLOW_CARD) : IncidentType.ASSIST) : IncidentType.SUBSTITUTION) : IncidentType.GOAL) : IncidentType.FACT;
        }

        /**
         * The marker argument is ignored and the call is passed on to the private no-argument
         * constructor.
         */
        public IncidentTypeLookup(DefaultConstructorMarker defaultInstance) {
            this();
        }
    }

}
