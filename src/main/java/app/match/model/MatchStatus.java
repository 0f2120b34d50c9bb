/*
 * Enumerates match states, pairing each with the exact key string used in match data and a string
 * resource for its label. forValue maps a key back to its constant, and MatchStatusChecks reads
 * the package-private key field directly. Several states share one label: both pre-match states
 * show the not-started phrase, and all five running states show the in-progress phrase.
 */
package app.match.model;

import com.lanravia.medal.R;

@Deprecated
public enum MatchStatus {
    NOT_STARTED("NOTSTARTED", R.string.mdl_st_common_phrase_not_started),
    SCHEDULED("SCHEDULED", R.string.mdl_st_common_phrase_not_started),
    GAME_STARTED("gameStarted", R.string.mdl_st_common_phrase_in_progress),
    FIRST_HALF_ENDED("firstHalfEnded", R.string.mdl_st_common_phrase_end_of_first_half),
    SECOND_HALF_STARTED("secondHalfStarted", R.string.mdl_st_common_phrase_in_progress),
    SECOND_HALF_ENDED("secondHalfEnded", R.string.mdl_st_common_phrase_end_of_second_half),
    FIRST_EXTRA_TIME_STARTED("extraTimeStarted", R.string.mdl_st_common_phrase_in_progress),
    FIRST_EXTRA_TIME_ENDED("extraTimeFirstHalfEnded", R.string.mdl_st_common_phrase_end_of_first_extra_time),
    SECOND_EXTRA_TIME_STARTED("extraTimeSecondHalfStarted", R.string.mdl_st_common_phrase_in_progress),
    SECOND_EXTRA_TIME_ENDED("extraTimeSecondHalfEnded", R.string.mdl_st_common_phrase_end_of_second_extra_time),
    PENALTY("PENALTY", R.string.mdl_st_common_penalty),
    INTERRUPTED("INTERRUPTED", R.string.mdl_st_common_interrupted),
    FINAL("FINAL", R.string.mdl_st_common_ended),
    CANCELED("CANCELED", R.string.mdl_st_common_canceled),
    INPROGRESS("inprogress", R.string.mdl_st_common_phrase_in_progress),
    POSTPONE("POSTPONED", R.string.mdl_st_common_postponed);

    /**
     * Keys are compared case-sensitively and mix cases (NOTSTARTED, gameStarted), so each key must
     * match its source exactly.
     */
    String key;
    int resourceValue;

    MatchStatus(String key, int resourceValue) {
        this.key = key;
        this.resourceValue = resourceValue;
    }

    public String getKey() {
        return key;
    }

    public int getResourceValue() {
        return resourceValue;
    }


    /**
     * Lists every key a second time, so a new constant needs a matching case here. An unknown key
     * throws IllegalArgumentException, and a null value throws NullPointerException from the
     * string switch.
     */
    public static MatchStatus forValue(String value) {
        switch (value) {
            case "NOTSTARTED":
                return NOT_STARTED;
            case "gameStarted":
                return GAME_STARTED;
            case "firstHalfEnded":
                return FIRST_HALF_ENDED;
            case "SCHEDULED":
                return SCHEDULED;
            case "secondHalfEnded":
                return SECOND_HALF_ENDED;
            case "extraTimeStarted":
                return FIRST_EXTRA_TIME_STARTED;
            case "extraTimeFirstHalfEnded":
                return FIRST_EXTRA_TIME_ENDED;
            case "extraTimeSecondHalfStarted":
                return SECOND_EXTRA_TIME_STARTED;
            case "extraTimeSecondHalfEnded":
                return SECOND_EXTRA_TIME_ENDED;
            case "PENALTY":
                return PENALTY;
            case "INTERRUPTED":
                return INTERRUPTED;
            case "FINAL":
                return FINAL;
            case "CANCELED":
                return CANCELED;
            case "inprogress":
                return INPROGRESS;
            case "secondHalfStarted":
                return SECOND_HALF_STARTED;
            case "POSTPONED":
                return POSTPONE;
        }
        throw new IllegalArgumentException("no role for value " + value);
    }
}
