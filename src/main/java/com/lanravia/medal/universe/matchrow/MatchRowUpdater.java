/*
 * Merges fresh match data into an existing MatchRow in place and reports whether anything changed.
 * Both updateMatchInfo overloads feed the same private updaters for status, scores, incidents,
 * status start times, forecast, favorite and active channels. One overload reads from a MatchItem
 * model and the other from another MatchRow. Each updater compares the new values with the row's
 * data, writes only what it accepts, and returns true when it wrote something. The class holds no
 * state and is reached through INSTANCE.
 */
package com.lanravia.medal.universe.matchrow;

import app.model3.MatchItem;

import incident.IncidentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.match.FavoriteItem;
import app.match.Match;
import app.match.MatchRow;
import app.match.MatchScore;

import sports.model.Incident2;

import app.sports.TeamScore;

import app.match.model.MatchStatus;
import app.match.model.MatchStatusChecks;

import kotlin.text.StringsKt;

/**
 * if Match Model updated we call these methods and update matchRow
 */
public final class MatchRowUpdater {
    public static final MatchRowUpdater INSTANCE = new MatchRowUpdater();

    private MatchRowUpdater() {
    }

    public boolean updateMatchInfo(MatchRow matchRow, MatchItem newMatch) {
        if (newMatch == null) {
            return false;
        }
        // Compound |= does not short-circuit, so every updater runs and merges its part even after
        // an earlier one has reported a change.
        boolean hasChanged = false;

        hasChanged |= updateStatus(matchRow, newMatch.smBasicMatch().status());
        // Missing score, live-property or subscription parts are passed as null. The score,
        // incident, start-time and channel updaters then report no change for them.
        hasChanged |= updateScoresFromTeams(matchRow, newMatch.smBasicMatch().score() != null ? newMatch.smBasicMatch().score().homeScore() : null,
                newMatch.smBasicMatch().score() != null ? newMatch.smBasicMatch().score().awayScore() : null);
        hasChanged |= updateIncidents(matchRow,
                newMatch.liveMatchProperties() != null ? newMatch.liveMatchProperties().incidents() : null);
        hasChanged |= updateStatusStartTimes(matchRow,
                (Map) (newMatch.liveMatchProperties() != null ? newMatch.liveMatchProperties().timeStatus() : null));
        hasChanged |= updateForecast(matchRow, newMatch.forecast());
        hasChanged |= updateFavorite(matchRow, FavoriteItem.create(newMatch.subscription() != null ? newMatch.subscription().isSelected() : null,""));
        hasChanged |= updateActiveChannels(matchRow, (newMatch.subscription()!=null ? newMatch.subscription().channels() : null));

        return hasChanged;
    }

    /**
     * Same merge taken from another row. Here the scores arrive as Integers and are not parsed
     * from strings.
     */
    public boolean updateMatchInfo(MatchRow matchRow, MatchRow newMatchRow) {
        if (newMatchRow == null) {
            return false;
        }
        boolean hasChanged = false;

        hasChanged |= updateStatus(matchRow, newMatchRow.data.getStatus());
        hasChanged |= updateScores(matchRow, newMatchRow.data);
        hasChanged |= updateIncidents(matchRow, newMatchRow.incidents());
        hasChanged |= updateStatusStartTimes(matchRow, newMatchRow.data.getStatusStarTime());
        hasChanged |= updateForecast(matchRow, newMatchRow.data.getForecast());

        hasChanged |= updateFavorite(matchRow, newMatchRow.favorite());
        hasChanged |= updateActiveChannels(matchRow, newMatchRow.activeChannelName);

        return hasChanged;
    }

    /**
     * Each incoming incident is checked and, if new, appended before the next one is checked.
     */
    private boolean updateIncidents(MatchRow matchRow, List<? extends Incident2> incidents) {
        if (incidents == null) {
            return false;
        }
        boolean incidentsChanged = false;
        for (Incident2 item : incidents) {
            boolean isNew = updateIncident(matchRow, item);
            incidentsChanged |= isNew;
            //add this new incident to matchRow
            if (isNew) {
                addIncident(matchRow, item);
            }
        }
        return incidentsChanged;
    }

    /**
     * A non-null incident counts as new either as an unseen shootout event or as an unseen
     * live-match incident.
     */
    private boolean updateIncident(MatchRow matchRow, Incident2 newIncident) {
        return newIncident != null
                && (isPenaltyEvent(matchRow, newIncident) || isNewLiveIncident(matchRow, newIncident));
    }

    /**
     * Only penalty, goal and missed-penalty types count, and only when their id is not already in
     * the row's penalty list.
     */
    private boolean isPenaltyEvent(MatchRow matchRow, Incident2 newIncident) {
        //Penalty incident is just for penalty matches.
        return MatchStatus.PENALTY.getKey().equals(matchRow.data.getStatus())
                && (IncidentType.PENALTY.getValue().equals(newIncident.type())
                || IncidentType.GOAL.getValue().equals(newIncident.type())
                || IncidentType.MISSED_PENALTY.getValue().equals(newIncident.type()))
                && (matchRow.penalty == null || !containsIncident(matchRow.penalty, newIncident));
    }

    /**
     * For a live match, an absent incident field makes every incident new. Otherwise the id is
     * looked up in incidents(), and requireNonNull throws NullPointerException if that call
     * returns null.
     */
    private boolean isNewLiveIncident(MatchRow matchRow, Incident2 newIncident) {
        return MatchStatusChecks.isMatchLive(matchRow.data)
                && (matchRow.incident == null || !containsIncident(Objects.requireNonNull(matchRow.incidents()), newIncident));
    }

    /**
     * Matching is by id through Objects.equals, so two incidents with null ids count as the same.
     */
    private boolean containsIncident(List<? extends Incident2> incidents, Incident2 newIncident) {
        for (Incident2 incident : incidents) {
            if (Objects.equals(newIncident.id(), incident.id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * isPenaltyEvent is run again to pick the list. The item is not stored yet, so it gives the
     * same answer it gave in updateIncident. Other items go to the incident list behind an
     * equals-based duplicate check.
     */
    private void addIncident(MatchRow matchRow, Incident2 item) {
        if (isPenaltyEvent(matchRow, item)) {
            if (matchRow.penalty == null) {
                matchRow.penalty = new ArrayList<>();
            }
            //noinspection ConstantConditions
            matchRow.penalty.add(item);
        } else {
            if (matchRow.incident == null) matchRow.incident = new ArrayList<>();
            if (matchRow.incident.contains(item)) return;
            matchRow.incident.add(item);
        }
    }

    /**
     * A null status is ignored, and a status equal to the stored one reports no change.
     */
    private boolean updateStatus(MatchRow matchRow, String newStatus) {
        boolean changed = isStatusChanged(matchRow, newStatus);
        if (changed) {
            matchRow.data.setStatus(newStatus);
        }
        return changed;
    }

    private boolean isStatusChanged(MatchRow matchRow, String newStatus) {
        return newStatus != null && !newStatus.equals(matchRow.data.getStatus());
    }

    private boolean updateScores(MatchRow matchRow, Match matchTransientData) {
        boolean scoreChanged = hasScoreChanged(matchRow,
                matchTransientData.getHomeScore(),
                matchTransientData.getAwayScore(),
                matchTransientData.getHomePenaltiesScore(),
                matchTransientData.getAwayPenaltiesScore());
        if (scoreChanged) {
            matchRow.data.setAwayScore(matchTransientData.getAwayScore());
            matchRow.data.setHomeScore(matchTransientData.getHomeScore());
            matchRow.data.setHomePenaltiesScore(matchTransientData.getHomePenaltiesScore());
            matchRow.data.setAwayPenaltiesScore(matchTransientData.getAwayPenaltiesScore());
        }
        return scoreChanged;
    }

    /**
     * Team scores arrive as strings and are parsed with toIntOrNull, so a missing or non-numeric
     * value becomes null. A null main score on either side makes hasScoreChanged false and leaves
     * the stored scores untouched.
     */
    private boolean updateScoresFromTeams(MatchRow matchRow, TeamScore homeTeamScore, TeamScore awayTeamScore) {
        boolean scoreChanged = hasScoreChanged(matchRow,
                homeTeamScore != null && homeTeamScore.score() != null ? StringsKt.toIntOrNull(homeTeamScore.score()) : null,
                awayTeamScore != null && awayTeamScore.score() != null ? StringsKt.toIntOrNull(awayTeamScore.score()) : null,
                homeTeamScore != null && homeTeamScore.penaltyScore() != null ? StringsKt.toIntOrNull(homeTeamScore.penaltyScore()) : null,
                awayTeamScore != null && awayTeamScore.penaltyScore() != null ? StringsKt.toIntOrNull(awayTeamScore.penaltyScore()) : null);
        // Once a change is accepted all four values are written, so a null penalty score here
        // clears a stored one. Example: stored 1-0 with penalties 3-2 and new "1","1" without
        // penalty strings; the away score differs, so the row becomes 1-1 with both penalty scores
        // null.
        if (scoreChanged) {
            matchRow.data.setAwayScore(awayTeamScore != null && awayTeamScore.score() != null ? StringsKt.toIntOrNull(awayTeamScore.score()) : null);
            matchRow.data.setHomeScore(homeTeamScore != null && homeTeamScore.score() != null ? StringsKt.toIntOrNull(homeTeamScore.score()) : null);
            matchRow.data.setHomePenaltiesScore(homeTeamScore != null && homeTeamScore.penaltyScore() != null ? StringsKt.toIntOrNull(homeTeamScore.penaltyScore()) : null);
            matchRow.data.setAwayPenaltiesScore(awayTeamScore != null && awayTeamScore.penaltyScore() != null ? StringsKt.toIntOrNull(awayTeamScore.penaltyScore()) : null);
        }
        return scoreChanged;
    }

    /**
     * Both main scores must be present. A change in either main score counts, while a penalty
     * score counts only when its new value is non-null and differs from the stored one.
     */
    private boolean hasScoreChanged(MatchRow matchRow, Integer homeScore, Integer awayScore
            , Integer homePenaltiesScore, Integer awayPenaltiesScore) {
        return awayScore != null
                && homeScore != null
                && (!Objects.equals(awayScore, matchRow.data.getAwayScore())
                || !Objects.equals(homeScore, matchRow.data.getHomeScore())
                || (homePenaltiesScore != null
                && !Objects.equals(homePenaltiesScore, matchRow.data.getHomePenaltiesScore()))
                || (awayPenaltiesScore != null
                && !Objects.equals(awayPenaltiesScore, matchRow.data.getAwayPenaltiesScore())));
    }

    /**
     * A null map reports no change. Each value is unboxed to long, so a null time in the map
     * throws NullPointerException.
     */
    private boolean updateStatusStartTimes(MatchRow matchRow, Map<String, Long> newTimes) {
        if (newTimes == null) {
            return false;
        }
        boolean timesChanged = isStatusStartTimeChanged(matchRow, newTimes);
        if (timesChanged) {
            if (matchRow.data.getStatusStarTime() == null) {
                matchRow.data.setStatusStarTime(new HashMap<>());
            }
        }
        // Entries are copied even when no change was found, which adds or overwrites keys; stored
        // keys missing from newTimes stay. The stored map is created only on a change, and with a
        // non-null stored map absent that happens for any non-empty newTimes.
        for (Map.Entry<String, Long> statusToTime : newTimes.entrySet()) {
            String key = statusToTime.getKey();
            long value = statusToTime.getValue();
            Map<String, Long> statusStartTimes = matchRow.data.getStatusStarTime();
            if (statusStartTimes != null) {
                statusStartTimes.put(key, value);
            }
        }
        return timesChanged;
    }

    /**
     * An empty map never counts as a change, even when the stored map holds entries.
     */
    private boolean isStatusStartTimeChanged(MatchRow matchRow, Map<String, Long> newTimes) {
        return newTimes != null && !newTimes.isEmpty()
                && !newTimes.equals(matchRow.data.getStatusStarTime());
    }

    /**
     * Status and both scores go into a new MatchScore when the row has none. Otherwise they are
     * written into the existing object in place, so any other holder of that object sees the new
     * values.
     */
    private boolean updateForecast(MatchRow matchRow, MatchScore newForecast) {
        if (matchForecastDataChange(matchRow, newForecast)) {
            if (matchRow.data.getForecast() == null) {
                matchRow.data.setForecast(new MatchScore(newForecast.status, newForecast.homeScore, newForecast.awayScore));
            } else {
                //noinspection ConstantConditions
                matchRow.data.getForecast().awayScore = newForecast.awayScore;
                //noinspection ConstantConditions
                matchRow.data.getForecast().homeScore = newForecast.homeScore;
                //noinspection ConstantConditions
                matchRow.data.getForecast().status = newForecast.status;
            }
            return true;
        }
        return false;
    }

    /**
     * Needs a row and both new forecast scores. Then a missing stored forecast, or any difference
     * in away score, home score or status, counts as a change. A null new status is allowed and is
     * compared like any other value.
     */
    public boolean matchForecastDataChange(MatchRow matchRow, MatchScore newForecast) {
        return matchRow != null && newForecast != null
                && (newForecast.awayScore != null && newForecast.homeScore != null)
                && ((matchRow.data.getForecast() == null)
                || !Objects.equals(newForecast.awayScore, matchRow.data.getForecast().awayScore)
                || !Objects.equals(newForecast.homeScore, matchRow.data.getForecast().homeScore)
                || !Objects.equals(newForecast.status, matchRow.data.getForecast().status));
    }

    /**
     * The favorite is replaced when the row has none or holds a different one. An equal favorite
     * reports no change.
     */
    private boolean updateFavorite(MatchRow matchRow, FavoriteItem newFavorite) {
        if (newFavorite == null) {
            return false;
        }

        if (matchRow.favorite() != null && Objects.equals(newFavorite, matchRow.favorite)) {
            return false;
        }

        matchRow.favorite = newFavorite;

        return true;
    }

    /**
     * Any non-null list replaces the stored one and reports a change without comparing contents.
     * So whenever channels are passed, updateMatchInfo returns true.
     */
    private boolean updateActiveChannels(MatchRow matchRow, List<String> activeChannelsName) {
        if (matchRow == null || activeChannelsName == null) {
            return false;
        }

        matchRow.activeChannelName = activeChannelsName;

        return true;
    }
}
