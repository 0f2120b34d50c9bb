/*
 * Maps match-detail screen actions to analytics, but only matchView sends an event: a "view_item"
 * built from the match row inside the response's cover. The other methods send nothing, and
 * matchNewsItemSelection only rejects a null news type. Every lookup in matchView walks a
 * null-checked chain, so a missing response, cover, row, team or league leaves that field null
 * instead of throwing.
 */
package analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.MatchDetailTracker;
import app.news.binder.NewsItemType;
import app.geo.ChannelItem;
import app.match.Match;
import app.match.MatchRow;
import app.match.TeamInfo;
import sports.model.ApiResponse;
import sports.model.Cover;
import kotlin.jvm.internal.Intrinsics;

public final class MatchTracker implements MatchDetailTracker {

   @Override
   public void matchEvents(ApiResponse matchData) {
   }

   @Override
   public void matchNewsViewItem(ApiResponse matchData) {
   }

   @Override
   public void matchNewsItemSelection(String itemId, NewsItemType newsItemType) {
      Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
   }

   @Override
   public void matchLiveActionView(ApiResponse matchData) {
   }

   @Override
   public void matchLiveActionPlayerItem(String itemId) {
   }

   @Override
   public void matchCommentsViewItem(ApiResponse matchData) {
   }

   @Override
   public void matchLineUpsViewItem(ApiResponse matchData) {
   }

   @Override
   public void matchLineUpSelection(String selectedTeam) {
   }

   @Override
   public void matchLineUpPlayerSelectionField(String playerId) {
   }

   @Override
   public void matchLineUpPlayerSelectionList(String playerId) {
   }

   @Override
   public void matchHead2HeadViewItem(ApiResponse matchData) {
   }

   @Override
   public void matchHead2HeadMatchItemItem(String matchId) {
   }

   @Override
   public void matchStatsView(ApiResponse matchData) {
   }

   @Override
   public void matchStandingsViewItem(ApiResponse matchData) {
   }

   @Override
   public void matchStandingsTeamSelection(String teamId) {
   }

   @Override
   public void matchStandingsKnockoutSelection(String matchId) {
   }

   @Override
   public void matchView(ApiResponse matchData) {
      AnalyticsBundle bundle = new AnalyticsBundle();
      // Stays null unless both the row and its match data exist.
      Long playTime = null;
      Cover cover;
      MatchRow current;
      // Worked example: a cover whose row has id "m1", home team "t1", away team "t2" and league
      // "l1" yields item_id=m1, origin=t1, destination=t2 and item_location_id=l1.
      if(matchData != null && (cover = matchData.cover()) != null) {
         current = cover.matchRow();
      } else {
         current = null;
      }
      bundle.putString("item_category", "match");
      // When there is no row, null is stored; EventTracker only forwards String and Integer
      // values, so a null kept in the bundle is dropped from the sent event.
      bundle.putString("item_id", current != null ? current.id() : null);

      Match homeMatch;
      TeamInfo homeTeam;
      String homeTeamId;
      if(current != null && (homeMatch = current.data()) != null && (homeTeam = homeMatch.getHomeTeam()) != null) {
         homeTeamId = homeTeam.teamId();
      } else {
         homeTeamId = null;
      }

      // The home team's id is stored under "origin" and the away team's under "destination".
      bundle.putString("origin", homeTeamId);
      Match awayMatch;
      TeamInfo awayTeam;
      String awayTeamId;
      if(current != null && (awayMatch = current.data()) != null && (awayTeam = awayMatch.getAwayTeam()) != null) {
         awayTeamId = awayTeam.teamId();
      } else {
         awayTeamId = null;
      }

      bundle.putString("destination", awayTeamId);
      ChannelItem league;
      String leagueId;
      // The league is read from the row's league field, not from the match data.
      if(current != null && (league = current.league) != null) {
         leagueId = league.id();
      } else {
         leagueId = null;
      }

      bundle.putString("item_location_id", leagueId);
      Match statusMatch;
      String status;
      if(current != null && (statusMatch = current.data()) != null) {
         status = statusMatch.getStatus();
      } else {
         status = null;
      }

      // The match status string is stored under "item_name".
      bundle.putString("item_name", status);
      if(current != null) {
         Match timeMatch = current.data();
         if(timeMatch != null) {
            playTime = timeMatch.getPlayTime();
         }
      }

      // The play time goes through putStringDate; if that produces a yyyy-MM-dd string,
      // EventTracker sends it as date_start_date instead of string_start_date.
      bundle.putStringDate("start_date", playTime);
      // A fixed value, identical for every match view.
      bundle.putString("travel_class", "unknown");
      EventTracker.INSTANCE.track("view_item", bundle.getBundle());
   }

   @Override
   public void matchHeaderHomeTeamSelection(String teamId) {
   }

   @Override
   public void matchHeaderAwayTeamSelection(String teamId) {
   }

   @Override
   public void matchHeaderPrediction(String matchId) {
   }

   @Override
   public void matchEventTeamSelectionRanking(String teamId) {
   }

   @Override
   public void matchEventTeamSelectionForms(String teamId) {
   }

   @Override
   public void matchEventLeagueSelection(String leagueId) {
   }

   @Override
   public void matchPredictionView(ApiResponse matchData) {
   }

   @Override
   public void matchPredictionSelect(String packageId) {
   }

   @Override
   public void matchPageLiveActionPlayIconTapped(ApiResponse matchData) {
   }

}
