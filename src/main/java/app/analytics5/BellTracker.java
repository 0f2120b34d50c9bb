/*
 * Declares callbacks reporting bell settings on team, player, league and match screens, each with
 * separate page and favorite methods. Each method takes a string-to-string map.
 */
package app.analytics5;

import java.util.Map;

public interface BellTracker {
    public void teamPage(Map<String, String> analyticsMap);
    public void teamFavorite(Map<String, String> analyticsMap);
    public void playerPage(Map<String, String> analyticsMap);
    public void playerFavorite(Map<String, String> analyticsMap);
    public void leaguePage(Map<String, String> analyticsMap);
    public void leagueFavorite(Map<String, String> analyticsMap);
    public void matchPage(Map<String, String> analyticsMap);
    public void matchFavorite(Map<String, String> analyticsMap);
}
