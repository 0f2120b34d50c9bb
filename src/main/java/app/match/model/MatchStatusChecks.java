/*
 * Static predicates over a match's raw status string and its forecast, compared against the
 * MatchStatus keys. Each one calls equals on the status, so a null status throws
 * NullPointerException.
 */
package app.match.model;

import app.match.Match;

public class MatchStatusChecks {

    public static boolean canEditForecast(Match match) {
        // A forecast is editable only when the user has entered both scores and the match is not
        // started or scheduled.
        return userForecastMatch(match) &&
                (match.getStatus().equals(MatchStatus.NOT_STARTED.key) ||
                        match.getStatus().equals(MatchStatus.SCHEDULED.key));
    }

    public static  boolean userForecastMatch(Match match)  {
        return (match.getForecast() != null &&
                match.getForecast().awayScore != null &&
                match.getForecast().homeScore != null );
    }

    public static boolean canForecast(Match match) {
        // Requires a match that is not live and a forecast whose status equals one of two
        // ForecastState values.
        return !isMatchLive(match) && match.getForecast() != null && (match.getForecast().status.equals(
                ForecastState.CAN_FORECAST.value) ||
                match.getForecast().status.equals(ForecastState.CAN_EDIT_FORECAST.value));
    }

    public static boolean isMatchLive(Match match) {
        // Live means any status outside the six excluded keys. Half-time states such as
        // firstHalfEnded, and any unrecognised string, therefore count as live.
        return match.getStatus().equals(MatchStatus.INPROGRESS.key) ||

                (!match.getStatus().equals(MatchStatus.CANCELED.key)
                        && !match.getStatus().equals(MatchStatus.INTERRUPTED.key)
                        && !match.getStatus().equals(MatchStatus.POSTPONE.key)
                        && !match.getStatus().equals(MatchStatus.FINAL.key)
                        && !match.getStatus().equals(MatchStatus.NOT_STARTED.key)
                        && !match.getStatus().equals(MatchStatus.SCHEDULED.key));
    }

    public static boolean isMatchLive(String matchState){
        return matchState.equals(MatchStatus.INPROGRESS.key) ||

                (!matchState.equals(MatchStatus.CANCELED.key)
                        && !matchState.equals(MatchStatus.INTERRUPTED.key)
                        && !matchState.equals(MatchStatus.FINAL.key)
                        && !matchState.equals(MatchStatus.NOT_STARTED.key)
                        && !matchState.equals(MatchStatus.SCHEDULED.key)
                        && !matchState.equals(MatchStatus.POSTPONE.key));
    }

    /**
     * Canceled matches count as finished alongside final ones; interrupted and postponed matches
     * do not.
     */
    public static boolean isMatchFinished(String matchState) {
        return  matchState.equals(MatchStatus.FINAL.key)  || matchState.equals(MatchStatus.CANCELED.key);

    }

    public static boolean matchNotStarted(Match match) {
        return match.getStatus().equals(MatchStatus.NOT_STARTED.key)
                || match.getStatus().equals(MatchStatus.SCHEDULED.key);
    }

    public static boolean matchIsCanceled(Match match) {
        return match.getStatus().equals(MatchStatus.CANCELED.key);
    }

    public static boolean matchInterrupted(Match match) {
        return match.getStatus().equals(MatchStatus.INTERRUPTED.key);
    }
}
