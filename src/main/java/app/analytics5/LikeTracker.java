/*
 * Like and dislike events for players in the team and player contexts. TrackerRegistry exposes it
 * through transfer().
 */
package app.analytics5;

public interface LikeTracker {
    public void likeInTeam(String playerId, String name, String currentPage);
    public void disLikeInTeam(String playerId, String name, String currentPage);
    public void likeInPlayer(String playerId, String name);
    public void disLikeInPlayer(String playerId, String name);
}
