/*
 * Enumerates four modes, NONE, TOTAL, HOME and AWAY, carrying no extra data.
 */
package ranking;

public enum StandingsMode {
    NONE,
    TOTAL,
    HOME,
    AWAY
}
