/*
 * Player page events for the about, stats and transfer sections. Views are keyed by player URL and
 * name, and selections by team URL or league id.
 */
package app.analytics5;

public interface PlayerTracker {
    public void playerView(String playerUrl, String name);

    public void playerAbout(String nationality, String playerType);
    public void playerAboutTeamSelection(String teamUrl);

    public void playerStat(String leagueId, String name);
    public void playerStatLeagueSelect(String leagueId);

    public void playerTransfer(String playerUrl, String name);
    public void playerTransferFromTeamSelection(String teamUrl);
    public void playerTransferToTeamSelection(String teamUrl);
}
