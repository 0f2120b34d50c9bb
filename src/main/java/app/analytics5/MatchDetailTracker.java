/*
 * Declares analytics events for the tabs of a match detail page. View methods take the whole
 * ApiResponse, and selection methods take only the id or name of the chosen item.
 */
package app.analytics5;

import sports.model.ApiResponse;
import app.news.binder.NewsItemType;

public interface MatchDetailTracker {
    /**
     * Header events: the page view, either team tapped by URL, and the prediction tapped.
     */
    public void matchView(ApiResponse analyticsList);
    public void matchHeaderHomeTeamSelection(String teamUrl);
    public void matchHeaderAwayTeamSelection(String teamUrl);
    public void matchHeaderPrediction(String predictionId);

    /**
     * Events tab view, plus team selection from the ranking or form widgets and league selection.
     */
    public void matchEvents(ApiResponse analyticsList);
    public void matchEventTeamSelectionRanking(String teamId);
    public void matchEventTeamSelectionForms(String teamId);
    public void matchEventLeagueSelection(String leagueId);

    public void matchCommentsViewItem(ApiResponse analyticsList);

    public void matchPredictionView(ApiResponse analyticsList);
    public void matchPredictionSelect(String predictionId);

    public void matchLiveActionView(ApiResponse analyticsList);
    public void matchLiveActionPlayerItem(String playerId);

    public void matchStatsView(ApiResponse analyticsList);

    /**
     * The lineup view has three player-selection variants: from the list, from the field, and a
     * general selection.
     */
    public void matchLineUpsViewItem(ApiResponse analyticsList);
    public void matchLineUpPlayerSelectionList(String playerId);
    public void matchLineUpPlayerSelectionField(String playerId);
    public void matchLineUpSelection(String playerId);

    public void matchHead2HeadViewItem(ApiResponse analyticsList);
    public void matchHead2HeadMatchItemItem(String matchId);

    public void matchStandingsViewItem(ApiResponse analyticsList);
    /**
     * Knockout selection is keyed by rule name, not an id.
     */
    public void matchStandingsKnockoutSelection(String ruleName);
    public void matchStandingsTeamSelection(String teamId);

    public void matchNewsViewItem(ApiResponse analyticsList);
    /**
     * News selection passes the item's NewsItemType alongside its id.
     */
    public void matchNewsItemSelection(String newsId, NewsItemType type);

    public void matchPageLiveActionPlayIconTapped(ApiResponse analyticsList);
}
