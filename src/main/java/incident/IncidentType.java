/*
 * Maps incident kinds to the lowercase strings carried in incident data and classifies such
 * strings. The static checks compare a raw string against each constant's value field, never its
 * name, so CANCELED_GOAL matches "cancelled_goal". getImage looks up a drawable resource id by
 * name at runtime, using the application's resources and the current theme.
 */
package incident;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;

public enum IncidentType {

    GOAL("goal"),
    OWN_GOAL("own_goal"),
    CANCELED_GOAL("cancelled_goal"),
    YELLOW_CARD("yellow_card"),
    YELLOW_CARD_2("yellow_card2"),
    RED_CARD("red_card"),
    SUB_IN("substitution_in"),
    SUB_OUT("substitution_out"),
    SUB("substitution"),
    PENALTY("penalty"),
    MISSED_PENALTY("missed_penalty"),
    ASSIST("assist"),
    START("start"),
    END("end"),
    DELETE("delete"),
    VAR_GOAL_AWARDED ("goal_awarded"),
    VAR_GOAL_NOT_AWARDED ("goal_not_awarded"),
    VAR_PENALTY_AWARDED ("penalty_awarded"),
    VAR_PENALTY_NOT_AWARDED ("penalty_not_awarded"),
    VAR_RED_CARD_GIVEN ("red_card_given"),
    VAR_CARD_UPGRADE("card_upgrade"),
    VAR_MISTAKEN_IDENTITY("mistaken_identity"),
    UNKNOWN("unknown");

    /**
     * Wire string for this constant; getValue exposes it, and the static helpers compare against
     * it.
     */
    private String value;

    IncidentType(String value) {
        this.value = value;
    }

    /**
     * Null gives false. Goal, own goal, penalty and cancelled goal all count; missed_penalty and
     * the VAR goal strings do not.
     */
    public static boolean isGoal(String incident) {

        if (incident == null)
            return false;

        return (GOAL.value.equals(incident) ||
                OWN_GOAL.value.equals(incident) ||
                PENALTY.value.equals(incident) ||
                CANCELED_GOAL.value.equals(incident));
    }

    /**
     * Covers the three plain card strings plus card_upgrade and red_card_given; the other VAR
     * strings give false.
     */
    public static boolean isCard(String incident) {
        if (incident == null)
            return false;
        return (RED_CARD.value.equals(incident) ||
                YELLOW_CARD.value.equals(incident) ||
                YELLOW_CARD_2.value.equals(incident)||
                VAR_CARD_UPGRADE.value.equals(incident) ||
                VAR_RED_CARD_GIVEN.value.equals(incident));
    }

    /**
     * True for the plain substitution string and for both its in and out forms.
     */
    public static boolean isSub(String incident) {
        if (incident == null)
            return false;
        return (SUB.value.equals(incident) ||
                SUB_IN.value.equals(incident) ||
                SUB_OUT.value.equals(incident));
    }

    /**
     * The incident must be non-null, because every test calls incident.equals. The result starts
     * as a theme-dependent fallback drawable, so delete, unknown or any unrecognised string
     * returns that fallback, and getIdentifier yields 0 when no drawable has the name. The value
     * strings are all distinct, so at most one later test replaces the fallback; for example,
     * "yellow_card2" picks the second-yellow icon.
     */
    public static int getImage(String incident) {

        // Each call looks resources up again; nothing is cached between calls.
        int identifier = AppServices.ThemeManager.isDark() ?
                App.get().getResources().getIdentifier("ic_v_country_def_dark", "drawable", App.get().getPackageName()) :
                App.get().getResources().getIdentifier("ic_v_def_placeholder_light", "drawable", App.get().getPackageName());

        if (incident.equals(GOAL.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_goal", "drawable", App.get().getPackageName());

        if (incident.equals(OWN_GOAL.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_own_goal", "drawable", App.get().getPackageName());

        if (incident.equals(CANCELED_GOAL.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_canceled_goal", "drawable", App.get().getPackageName());

        if (incident.equals(PENALTY.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_penalty_goal", "drawable", App.get().getPackageName());

        if (incident.equals(MISSED_PENALTY.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_missed_penalty", "drawable", App.get().getPackageName());

        if (incident.equals(ASSIST.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_assist", "drawable", App.get().getPackageName());

        if (incident.equals(YELLOW_CARD.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_yellow_card", "drawable", App.get().getPackageName());

        if (incident.equals(YELLOW_CARD_2.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_second_yellow_card", "drawable", App.get().getPackageName());

        if (incident.equals(RED_CARD.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_red_card", "drawable", App.get().getPackageName());

        // Substitution in, substitution out and plain substitution share one drawable.
        if (incident.equals(SUB_IN.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_substitiution", "drawable", App.get().getPackageName());

        if (incident.equals(SUB_OUT.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_substitiution", "drawable", App.get().getPackageName());

        if (incident.equals(SUB.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_substitiution", "drawable", App.get().getPackageName());

        if (incident.equals(START.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_start", "drawable", App.get().getPackageName());

        // End reuses the start drawable.
        if (incident.equals(END.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_start", "drawable", App.get().getPackageName());

        // VAR outcomes use two drawables: the red one only for goal_not_awarded and
        // penalty_not_awarded, and the green one for the other five.
        if (incident.equals(VAR_GOAL_AWARDED.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_var_green", "drawable", App.get().getPackageName());

        if (incident.equals(VAR_GOAL_NOT_AWARDED.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_var_red", "drawable", App.get().getPackageName());

        if (incident.equals(VAR_PENALTY_AWARDED.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_var_green", "drawable", App.get().getPackageName());

        if (incident.equals(VAR_PENALTY_NOT_AWARDED.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_var_red", "drawable", App.get().getPackageName());

        if (incident.equals(VAR_RED_CARD_GIVEN.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_var_green", "drawable", App.get().getPackageName());

        if (incident.equals(VAR_CARD_UPGRADE.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_var_green", "drawable", App.get().getPackageName());

        if (incident.equals(VAR_MISTAKEN_IDENTITY.value))
            identifier = App.get().getResources().getIdentifier("m_ic_incident_var_green", "drawable", App.get().getPackageName());

        return identifier;
    }

    public String getValue() {
        return value;
    }
}
