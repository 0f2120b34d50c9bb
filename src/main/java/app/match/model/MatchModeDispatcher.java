/*
 * Maps a match's status and start time to exactly one callback on a MatchStatusListener.
 * handleMode parses the status string, tests the cases in a fixed order and returns after the
 * first match, so every status value reaches some callback. The countdown test must come before
 * the not-started test, and the earlier-day test before the intermission test, because both pairs
 * overlap. Times come from the match's play time and the shared server clock.
 */
package app.match.model;

import app.match.Match;

import com.fenvidor.smx.misc.platform.AppServices.ServerClock;

import java.util.Calendar;

public class MatchModeDispatcher {

   private MatchStatusListener listener;
   private Match match;

   public MatchModeDispatcher(Match match, MatchStatusListener listener) {
      this.listener = listener;
      this.match = match;
   }

   public void handleMode() {
      // forValue throws IllegalArgumentException for an unknown status string, and that exception
      // propagates out of handleMode.
      app.match.model.MatchStatus matchStatus = app.match.model.MatchStatus.forValue(match.getStatus());

      if (isCountdownActive(matchStatus)) {
         listener.onMatchCountDown();
         return;
      }

      if (matchStatus == app.match.model.MatchStatus.NOT_STARTED || matchStatus == app.match.model.MatchStatus.SCHEDULED) {
         listener.onMatchNotStarted();
         return;
      }

      if (matchStatus == app.match.model.MatchStatus.CANCELED) {
         listener.onMatchCanceled();
         return;
      }

      // A FINAL match played on the current day fails this test and falls through to
      // isIntermission. It then reports onMatchIsOnButNotPlaying with FINAL's resource instead of
      // onMatchEnded.
      if (isEndedOnEarlierDay(matchStatus)) {
         listener.onMatchEnded(matchStatus.getResourceValue());
         return;
      }

      if (isInProgress(matchStatus)) {
         listener.onMatchIsOnAndPlaying();
         return;
      }

      if (matchStatus == app.match.model.MatchStatus.POSTPONE){
         listener.onMatchPostponed();
         return;
      }

      if (isIntermission(matchStatus)) {
         listener.onMatchIsOnButNotPlaying(matchStatus.getResourceValue());
         return;
      }

   }

   /**
    * True for a not-started or scheduled match whose start is still ahead and less than a day
    * away. A start 3 hours away gives 180 minutes, which is under 1440, so the countdown shows; a
    * start 30 hours away gives 1800, so the match counts as not started. A past start time returns
    * false.
    */
   private boolean isCountdownActive(app.match.model.MatchStatus matchStatus) {

      long timeUntilStart = match.getPlayTime() - ServerClock.getCurrentTime();
      if (timeUntilStart < 0) {
         return false;
      }
      long timeRemaining = timeUntilStart / (1000 * 60);

      return (matchStatus == app.match.model.MatchStatus.NOT_STARTED || matchStatus == app.match.model.MatchStatus.SCHEDULED) && timeRemaining < 24 * 60;
   }

   /**
    * Compares only day-of-year values in the device's default calendar, so the year plays no part.
    * A start time still in the future returns false.
    */
   private boolean isEndedOnEarlierDay(app.match.model.MatchStatus matchStatus) {
      long daysResult = ServerClock.getCurrentTime() - match.getPlayTime();
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(match.getPlayTime());
      int matchDay = getDayOfYear(match.getPlayTime());
      int currentDay = getDayOfYear(ServerClock.getCurrentTime());
      if (daysResult < 0) {
         return false;
      }
      return matchStatus == app.match.model.MatchStatus.FINAL && matchDay != currentDay;
   }

   private int getDayOfYear(Long timeStamp) {
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(timeStamp);
      return cal.get(Calendar.DAY_OF_YEAR);
   }

   private boolean isInProgress(app.match.model.MatchStatus matchStatus) {
      return matchStatus == app.match.model.MatchStatus.INPROGRESS ||
              matchStatus == app.match.model.MatchStatus.GAME_STARTED ||
              matchStatus == app.match.model.MatchStatus.SECOND_HALF_STARTED ||
              matchStatus == app.match.model.MatchStatus.FIRST_EXTRA_TIME_STARTED ||
              matchStatus == app.match.model.MatchStatus.SECOND_EXTRA_TIME_STARTED;
   }

   private boolean isIntermission(app.match.model.MatchStatus matchStatus) {
      return matchStatus == app.match.model.MatchStatus.FINAL ||
              matchStatus == app.match.model.MatchStatus.FIRST_HALF_ENDED ||
              matchStatus == app.match.model.MatchStatus.SECOND_HALF_ENDED ||
              matchStatus == app.match.model.MatchStatus.INTERRUPTED ||
              matchStatus == app.match.model.MatchStatus.FIRST_EXTRA_TIME_ENDED ||
              matchStatus == app.match.model.MatchStatus.SECOND_EXTRA_TIME_ENDED ||
              matchStatus == app.match.model.MatchStatus.PENALTY;

   }
}
