/*
 * Declares the callbacks for the favorites page, grouped by player, team, league and match
 * sections: delete and undo, the header edit start, edit done and add buttons, an empty button,
 * item and item notification selections, and selections within the latest content. Every method
 * returns void, so implementations only receive events and report nothing back.
 */
package app.listeners2;

public interface FavoriteTabListener {

    //   Each time delete any item

    void FavoriteItemDeleteInPlayer();

    /**
     * Each undo callback pairs with the delete callback just above it for the same section, and
     * neither carries an id, so implementations cannot tell which item was removed or restored.
     */
    void FavoriteItemUndoDeleteInPlayer();

    void FavoriteItemDeleteInTeam();

    void FavoriteItemUndoDeleteInTeam();

    void FavoriteItemDeleteInLeague();

    void FavoriteItemUndoDeleteInLeague();

    void FavoriteItemDeleteInMatch();

    void FavoriteItemUndoDeleteInMatch();

    void FavoritePageSelectHeaderEditStartButttonInPlayer();

    void FavoritePageSelectHeaderEditDoneButttonInPlayer();

    /**
     * The notification and plain item callbacks both receive the player id, so implementations
     * tell the two taps apart only by which method was called.
     */
    void FavoritePageSelectItemNotificationInPlayerTab(String playerId);

    void FavoritePageSelectItemInPlayerTab(String playerId);

    void FavoritePageSelectEmptyButttonInPlayer();

    void FavoritePageSelectHeaderAddButttonInPlayer();

    void FavoritePageSelectHeaderEditStartButttonInTeam();

    void FavoritePageSelectHeaderEditDoneButttonInTeam();

    void FavoritePageSelectItemNotificationInTeamTab(String teamId);

    void FavoritePageSelectItemInTeamTab(String teamId);

    void FavoritePageSelectEmptyButttonInTeam();

    void FavoritePageSelectHeaderAddButttonInTeam();

    void FavoritePageSelectHeaderEditStartButttonInLeague();

    void FavoritePageSelectHeaderEditDoneButttonInLeague();

    void FavoritePageSelectItemNotificationInLeagueTab(String legId);

    void FavoritePageSelectItemInLeagueTab(String legId);

    void FavoritePageSelectEmptyButttonInLeague();

    void FavoritePageSelectHeaderAddButttonInLeague();

    void FavoritePageSelectHeaderEditStartButttonInMatch();

    void FavoritePageSelectHeaderEditDoneButttonInMatch();

    void FavoritePageSelectItemNotificationInMatchTab(String matchId);

    void FavoritePageSelectItemInMatchTab(String matchId);

    void FavoritePageSelectEmptyButttonInMatch();

    void FavoritePageSelectHeaderAddButttonInMatch();

    /**
     * Latest Content In Team Tab
     */
    void FavoriteContentSelectLiveMatchInTeam(String teamId);

    /**
     * The live, upcoming and latest match callbacks all pass the team id, not a match id.
     */
    void FavoriteContentSelectUpcomingMatchInTeam(String teamId);

    void FavoriteContentSelectLatestMatchInTeam(String teamId);

    void FavoriteContentSelectTeamInPlayer(String teamId);

    void FavoriteContentSelectedTopPlayerInLeague(String playerId);

    void FavoriteContentSelectedTopAssistInLeague(String playerId);

    void FavoriteContentSelectTeamInLeague(String teamId);

}
