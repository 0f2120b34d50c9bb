/*
 * Names four competitor positions: two players and two teams.
 */
package ads.favorites;

public enum CompetitorSlot {
    PLAYER_FIRST,
    PLAYER_SECOND,
    TEAM_FIRST,
    TEAM_SECOND
}
