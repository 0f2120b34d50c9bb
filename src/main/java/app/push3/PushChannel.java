/*
 * Kinds of push channel, each paired with the string used for that channel. forValue turns an
 * incoming channel name into the stored spelling of a known channel, or into NONE's string when
 * nothing matches.
 */
package app.push3;

public enum PushChannel {
    LEAGUE("Tournament"),
    MATCH("Match"),
    PLAYER("Player"),
    TEAM("Team"),
    QUESTION_OF_DAY("ObviNex"),
    DAILY_QUESTION("Daily_Question"),
    NEWS("News"),
    PUBLIC_SOCCER("PublicSoccer"),
    PUBLIC_SIMULATION("PublicSimulation"),
    APP_TEST("AppTest"),
    LOBBY("Lobby"),
    APP_USER_CHANNEL("AppUserChannel"),
    APP_USER_ROLE_CHANNEL("AppUserRoleChannel"),
    LANGUAGE("language"),
    PUSH_VERSION("push_version"),
    NONE("none");

    String value;
     PushChannel(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares case-insensitively against each channel's string and returns that stored spelling,
     * not the enum constant. For example, match returns Match, and an unknown name returns NONE's
     * string. No two strings are equal ignoring case, so the order of the checks does not change
     * the result. The argument must not be null, because equalsIgnoreCase is called on it.
     */
    public static String forValue(String value) {
        if (value.equalsIgnoreCase(LEAGUE.value))
        {
            return LEAGUE.value;
        }
        else if (value.equalsIgnoreCase(MATCH.value))
        {
            return MATCH.value;
        }
        else if (value.equalsIgnoreCase(PLAYER.value))
        {
            return PLAYER.value;
        }
        else if (value.equalsIgnoreCase(TEAM.value))
        {
            return TEAM.value;
        }
        else if (value.equalsIgnoreCase(QUESTION_OF_DAY.value))
        {
            return QUESTION_OF_DAY.value;
        }
        else if (value.equalsIgnoreCase(DAILY_QUESTION.value))
        {
            return DAILY_QUESTION.value;
        }
        else if (value.equalsIgnoreCase(NEWS.value))
        {
            return NEWS.value;
        }
        else if (value.equalsIgnoreCase(PUBLIC_SOCCER.value))
        {
            return PUBLIC_SOCCER.value;

        }
        else if (value.equalsIgnoreCase(PUBLIC_SIMULATION.value))
        {
            return PUBLIC_SIMULATION.value;

        }
        else if (value.equalsIgnoreCase(APP_TEST.value))
        {
            return APP_TEST.value;

        }
        else if (value.equalsIgnoreCase(LOBBY.value))
        {
            return LOBBY.value;

        }
        else if (value.equalsIgnoreCase(APP_USER_CHANNEL.value))
        {
            return APP_USER_CHANNEL.value;

        }
        else if (value.equalsIgnoreCase(LANGUAGE.value))
        {
            return LANGUAGE.value;

        }
        else if (value.equalsIgnoreCase(PUSH_VERSION.value))
        {
            return PUSH_VERSION.value;

        }
        else if (value.equalsIgnoreCase(APP_USER_ROLE_CHANNEL.value))
        {
            return APP_USER_ROLE_CHANNEL.value;

        } else {
            return NONE.value;
        }

    }
}
