/*
 * Match statuses, each pairing a raw status key with an Android string resource to display for it.
 * forValue turns a raw key back into its constant, and getKey goes the other way, as hasPrediction
 * does with FINAL.
 */
package com.fenvidor.smx.content.matchrow;

import com.lanravia.medal.R;

public enum MatchStatus {
    
    /**
     * Several constants share one resource: NOT_STARTED and SCHEDULED both use the not-started
     * phrase, and the four started states plus INPROGRESS use the in-progress phrase.
     */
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
    
    String key;
    int resourceValue;

    private MatchStatus(String key, int resourceValue) {
        this.key = key;
        this.resourceValue = resourceValue;
    }

    public String getKey() {
        return this.key;
    }

    public int getResourceValue() {
        return this.resourceValue;
    }

    /**
     * Exact, case-sensitive lookup through a string switch whose cases repeat each constant's key,
     * so a new constant needs a case here too. A null value throws NullPointerException from the
     * switch itself.
     */
    public static MatchStatus forValue(String value) {
        switch (value) {
            case "NOTSTARTED":
                return NOT_STARTED;
            case "SCHEDULED":
                return SCHEDULED;
            case "gameStarted":
                return GAME_STARTED;
            case "firstHalfEnded":
                return FIRST_HALF_ENDED;
            case "secondHalfStarted":
                return SECOND_HALF_STARTED;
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
            case "POSTPONED":
                return POSTPONE;
            default:
                break;
        }
        // Any other string, such as a lower-case "final", ends here with IllegalArgumentException
        // instead of returning null.
        throw new IllegalArgumentException("no role for value " + value);
    }
}
