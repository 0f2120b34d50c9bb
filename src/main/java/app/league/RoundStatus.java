/*
 * Six round states: finished or upcoming, each for first, second or third.
 */
package app.league;

public enum RoundStatus {
    FINISHED_FIRST,FINISHED_SECOND,FINISHED_THIRD,UP_COMING_FIRST,UP_COMING_SECOND,UP_COMING_THIRD
}
