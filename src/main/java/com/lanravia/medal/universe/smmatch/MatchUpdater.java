/*
 * Merges fresh match data into an immutable MatchItem and reports whether anything changed. Both
 * updateMatchInfo overloads run the same fixed chain of steps: status, scores, incidents,
 * penalties, time status, forecast, subscription and channels. Each step takes the item built by
 * the step before and returns a Pair of a change flag and the resulting item. A ChangeFlagSetter
 * or ChangeFlagSetterAlt shares the flag and the current Pair through Ref holders and ORs each
 * step's flag into the total. Most steps hand back the same item when the incoming value is null
 * or equal, while updateTimeStatus and the incident upserts edit maps and lists reached through
 * the item in place.
 */
package com.lanravia.medal.universe.smmatch;

import android.util.Pair;

import app.match.FavoriteItem;
import app.match.MatchRow;
import app.match.MatchScore;

import app.model3.MatchEvents;
import app.model3.MatchItem;
import app.model3.Match;

import app.sports.ChannelSubscription;
import app.sports.GameScore;
import app.sports.TeamScore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import sports.model.Incident2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MatchUpdater {
    /**
     * Single shared instance, set in the static block; the class has no other fields, so all state
     * travels in the arguments and return values.
     */
    public static final MatchUpdater INSTANCE;

    private MatchUpdater() {}

    /**
     * Applies a MatchRow to match. The returned flag is true when at least one step reported a
     * change, and the item is the output of the last step. Each step must read the second slot of
     * the previous Pair, not the original match, or the earlier updates would be lost.
     */
    public final Pair<Boolean, MatchItem> updateMatchInfo(MatchItem match, MatchRow newMatchRow) {
        Intrinsics.checkParameterIsNotNull(match, "match");
        Intrinsics.checkParameterIsNotNull(newMatchRow, "newMatchRow");
        Ref.BooleanRef changed = new Ref.BooleanRef();
        changed.element = false;
        Ref.ObjectRef result = new Ref.ObjectRef();
        // updateMatchStatus treats a null status as no change, so the other steps still run.
        result.element = this.updateMatchStatus(match, newMatchRow.data.getStatus());
        // setChanged reads changed and result through their Ref holders, so calling applyFlag
        // right after each assignment picks up that step's flag; skipping one call would drop that
        // step's change report from the total.
        ChangeFlagSetterAlt setChanged = new ChangeFlagSetterAlt(changed, result);
        setChanged.applyFlag();
        result.element = this.updateScoresFromRow((MatchItem) ((Pair) result.element).second, newMatchRow.data);
        setChanged.applyFlag();
        // Incidents and penalties go through the same merge method; the boolean picks which list
        // of the live properties is read and written.
        result.element = this.updateMatchIncident((MatchItem) ((Pair) result.element).second, newMatchRow.incidents(), false);
        setChanged.applyFlag();
        result.element = this.updateMatchIncident((MatchItem) ((Pair) result.element).second, newMatchRow.penalty(), true);
        setChanged.applyFlag();
        result.element = this.updateTimeStatus((MatchItem) ((Pair) result.element).second, newMatchRow.data.getStatusStarTime());
        setChanged.applyFlag();
        result.element = this.updateForecast((MatchItem) ((Pair) result.element).second, newMatchRow.data.getForecast());
        setChanged.applyFlag();
        // Subscription must run before channels: updateSubscription may replace the subscription
        // with one whose channels are null, and updateChannels then writes the row's channels back
        // in when the row carries any.
        result.element = this.updateSubscription((MatchItem) ((Pair) result.element).second, newMatchRow.favorite());
        setChanged.applyFlag();
        result.element = this.updateChannels((MatchItem) ((Pair) result.element).second, newMatchRow.activeChannelName);
        setChanged.applyFlag();
        return new Pair<>(changed.element, (MatchItem) ((Pair) result.element).second);
    }

    /**
     * Same chain as the MatchRow overload, but the new values come from another MatchItem. A
     * missing score, live properties or subscription is passed on as null, which the incident,
     * time and channel steps treat as nothing to apply. Scores go through updateScores, which
     * parses the TeamScore strings.
     */
    public final Pair<Boolean, MatchItem> updateMatchInfo(MatchItem match, MatchItem newMatchRow) {
        Intrinsics.checkParameterIsNotNull(match, "match");
        Intrinsics.checkParameterIsNotNull(newMatchRow, "newMatchRow");
        Ref.BooleanRef changed = new Ref.BooleanRef();
        changed.element = false;
        Ref.ObjectRef result = new Ref.ObjectRef();
        result.element = this.updateMatchStatus(match, newMatchRow.smBasicMatch().status());
        ChangeFlagSetter setChanged = new ChangeFlagSetter(changed, result);
        setChanged.applyFlag();
        result.element = this.updateScores((MatchItem) ((Pair) result.element).second, newMatchRow.smBasicMatch().score() != null ? newMatchRow.smBasicMatch().score().homeScore(): null, newMatchRow.smBasicMatch().score() != null ? newMatchRow.smBasicMatch().score().awayScore(): null);
        setChanged.applyFlag();
        result.element = this.updateMatchIncident((MatchItem) ((Pair) result.element).second, newMatchRow.liveMatchProperties() != null ? newMatchRow.liveMatchProperties().incidents(): null, false);
        setChanged.applyFlag();
        result.element = this.updateMatchIncident((MatchItem) ((Pair) result.element).second, newMatchRow.liveMatchProperties() != null ? newMatchRow.liveMatchProperties().penalties(): null, true);
        setChanged.applyFlag();
        result.element = this.updateTimeStatus((MatchItem) ((Pair) result.element).second, newMatchRow.liveMatchProperties() != null ? newMatchRow.liveMatchProperties().timeStatus(): null);
        setChanged.applyFlag();
        result.element = this.updateForecast((MatchItem) ((Pair) result.element).second, newMatchRow.forecast());
        setChanged.applyFlag();
        // With no subscription, false is passed as the selected value; updateSubscription ignores
        // an unselected favorite when the stored match has no subscription either.
        result.element = this.updateSubscription((MatchItem) ((Pair) result.element).second, FavoriteItem.create(newMatchRow.subscription() != null ? newMatchRow.subscription().isSelected(): false, ""));
        setChanged.applyFlag();
        result.element = this.updateChannels((MatchItem) ((Pair) result.element).second, newMatchRow.subscription() != null ? newMatchRow.subscription().channels(): null);
        setChanged.applyFlag();

        return new Pair<>(changed.element, (MatchItem) ((Pair) result.element).second);
    }

    /**
     * Merges incoming incidents, or penalties when penalty is true, by id. Each incoming item is
     * compared with equals against the stored item with the same id. A new id or a differing item
     * is upserted into the local MatchEvents and marks the result changed. Example: stored ids 1
     * and 2, incoming 2' (differs from 2) and 3, gives the list 1, 2', 3 and true.
     */
    public final Pair<Boolean, MatchItem> updateMatchIncident(MatchItem match, List<? extends Incident2> incidents, boolean penalty) {
        Intrinsics.checkParameterIsNotNull(match, "match");
        MatchEvents liveMatchProperties = match.liveMatchProperties();
        boolean changed = false;
        // A null list means nothing to merge, so match itself comes back with false.
        if (incidents != null) {
            for (Incident2 it : incidents) {
                // look up the incident with the same id in the current match
                Incident2 incidentInMatch = null;
                if (penalty) {
                    MatchEvents liveMatchProperties1 = match.liveMatchProperties();
                    List<Incident2> penalties = liveMatchProperties1 != null ? liveMatchProperties1.penalties() : null;
                    if (penalties != null) {
                        for (Incident2 existing : penalties) {
                            if (Intrinsics.areEqual(existing.id(), it.id())) {
                                incidentInMatch = existing;
                                break;
                            }
                        }
                    }
                } else {
                    MatchEvents liveMatchProperties1 = match.liveMatchProperties();
                    List<Incident2> incidents2 = liveMatchProperties1 != null ? liveMatchProperties1.incidents() : null;
                    if (incidents2 != null) {
                        for (Incident2 existing : incidents2) {
                            if (Intrinsics.areEqual(existing.id(), it.id())) {
                                incidentInMatch = existing;
                                break;
                            }
                        }
                    }
                }
                // areEqual is true only when a stored item with that id exists and equals the
                // incoming one, so an unknown id (incidentInMatch still null) always counts as a
                // change.
                if (!Intrinsics.areEqual(incidentInMatch, it)) {
                    changed = true;
                    if (penalty) {
                        // If the incoming list repeats an id, the later item is the one left
                        // stored, since each upsert replaces by id.
                        liveMatchProperties = MatchUpdater.INSTANCE.upsertPenalty(liveMatchProperties, it);
                    } else {
                        liveMatchProperties = MatchUpdater.INSTANCE.upsertIncident(liveMatchProperties, it);
                    }
                }
            }
        }
        // The item is rebuilt only when some incident was upserted; otherwise match itself is
        // returned with false.
        return changed ? new Pair<>(true, match.toBuilder().liveMatchProperties(liveMatchProperties).build()) : new Pair<>(false, match);
    }

    /**
     * Replaces the incident with the same id, or adds it, and returns a MatchEvents built with the
     * resulting list. The replacement is appended at the end, so an updated incident moves to the
     * last position: stored a, b, c with a new b gives a, c, b. With no MatchEvents at all, a
     * fresh empty one gets a one-item list.
     */
    private MatchEvents upsertIncident(MatchEvents liveMatchProperties, Incident2 incident) {
        List<Incident2> incidents;
        if (liveMatchProperties != null) {
            // The list returned by incidents() is edited directly with remove and add rather than
            // copied first; a null list is replaced by a new ArrayList.
            incidents = liveMatchProperties.incidents();
            if (incidents == null) {
                incidents = new ArrayList<>();
            }
            if (incidents != null) {
                Incident2 removeThis = null;

                // Only the first item with a matching id is removed, so any later stored
                // duplicates of that id stay in the list.
                for (Incident2 checkIt: incidents) {
                    if (Intrinsics.areEqual(checkIt.id(), incident.id())) {
                        removeThis = checkIt;
                        break;
                    }
                }
                if (removeThis != null) {
                    if (incidents == null) {
                        Intrinsics.throwNpe();
                    }
                    incidents.remove(removeThis);
                }
            }

            if (incidents == null) {
                Intrinsics.throwNpe();
            }

            incidents.add(incident);
        } else {
            incidents = new ArrayList<>();
            liveMatchProperties = MatchEvents.builder().build();
            incidents.add(incident);
        }

        if(liveMatchProperties == null) {
            Intrinsics.throwNpe();
        }

        MatchEvents liveMatchProperties1 = liveMatchProperties.toBuilder().incidents(incidents).build();
        Intrinsics.checkExpressionValueIsNotNull(liveMatchProperties1, "liveMatchProperties!!.to…idents(incidents).build()");
        return liveMatchProperties1;
    }

    /**
     * Same replace-or-append as upsertIncident, but on the penalties list. A matching id is
     * removed and the new penalty is appended at the end. A missing MatchEvents or penalties list
     * starts from a new empty one.
     */
    private MatchEvents upsertPenalty(MatchEvents liveMatchProperties, Incident2 incident) {
        List<Incident2> penalties;
        if (liveMatchProperties != null) {
            penalties = liveMatchProperties.penalties();
            if (penalties == null) {
                penalties = new ArrayList<>();
            }
            if (penalties != null) {

                Incident2 removeThis = null;

                for (Incident2 checkIt: penalties) {
                    if (Intrinsics.areEqual(checkIt.id(), incident.id())) {
                        removeThis = checkIt;
                        break;
                    }
                }
                if (removeThis != null) {
                    if (penalties == null) {
                        Intrinsics.throwNpe();
                    }
                    penalties.remove(removeThis);
                }

            }

            if (penalties == null) {
                Intrinsics.throwNpe();
            }

            penalties.add(incident);
        } else {
            penalties = new ArrayList<>();
            liveMatchProperties = MatchEvents.builder().build();
            penalties.add(incident);
        }

        if(liveMatchProperties == null) {
            Intrinsics.throwNpe();
        }

        MatchEvents liveMatchProperties1 = liveMatchProperties.toBuilder().penalties(penalties).build();
        Intrinsics.checkExpressionValueIsNotNull(liveMatchProperties1, "liveMatchProperties!!.to…alties(incidents).build()");
        return liveMatchProperties1;
    }

    /**
     * A null or equal status returns the same instance with false.
     */
    public final Pair<Boolean, MatchItem> updateMatchStatus(MatchItem match, String status) {
        Intrinsics.checkParameterIsNotNull(match, "match");
        if (status == null) {
            return new Pair<>(false, match);
        }
        // A status equal to the stored one under equals is no change; otherwise the basic match is
        // rebuilt with the new status and wrapped in a new item.
        if (this.isStatusChanged(match, status)) {
            Match smMatch = match.smBasicMatch().toBuilder().status(status).build();
            match.toBuilder().smBasicMatch(smMatch).build();
            return new Pair<>(true, match.toBuilder().smBasicMatch(smMatch).build());
        } else {
            return new Pair<>(false, match);
        }
    }

    private boolean isStatusChanged(MatchItem match, String newStatus) {
        // Compares with areEqual, so a stored null status against any non-null newStatus counts as
        // changed.
        return newStatus == null ? false : !Intrinsics.areEqual(newStatus, match.smBasicMatch().status());
    }

    /**
     * Parses the TeamScore strings to Integers for matchResultChange. When that reports a change,
     * it writes every non-null incoming string back into the score, not only the one that
     * differed. A score string that is not a decimal integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    private Pair<Boolean, MatchItem> updateScores(MatchItem match, TeamScore homeScore, TeamScore awayScore) {
        Integer homeScoreValue = homeScore != null && homeScore.score() != null ? Integer.parseInt(homeScore.score()) : null;
        // a missing away score counts as 0 here, unlike the other values
        Integer awayScoreValue = awayScore != null && awayScore.score() != null ? Integer.parseInt(awayScore.score()) : 0;
        Integer homePenaltyScoreValue = homeScore != null && homeScore.penaltyScore() != null ? Integer.parseInt(homeScore.penaltyScore()) : null;
        Integer awayPenaltyScoreValue = awayScore != null && awayScore.penaltyScore() != null ? Integer.parseInt(awayScore.penaltyScore()) : null;
        boolean changed = this.matchResultChange(
                match,
                homeScoreValue,
                awayScoreValue,
                homePenaltyScoreValue,
                awayPenaltyScoreValue);
        Match smMatch = match.smBasicMatch();
        Intrinsics.checkExpressionValueIsNotNull(smMatch, "match.smBasicMatch()");
        // Writes go in the order away, home, home penalty, away penalty. Each block reads
        // smMatch.score() again, so it keeps what the earlier blocks wrote.
        if (changed) {
            String it;
            if (awayScore != null && (it = awayScore.score()) != null) {
                GameScore score = smMatch.score();
                if (score == null) {
                    // With no stored score, a GameScore with both teams at "0" is created first.
                    // Example: no stored score and only home "2" incoming ends as home "2", away
                    // "0".
                    score = GameScore.builder().homeScore(TeamScore.builder().score("0").build()).awayScore(TeamScore.builder().score("0").build()).build();
                }
                smMatch = smMatch.toBuilder().score(
                        score.toBuilder().awayScore(
                                score.awayScore().toBuilder().score(it.toString()).build()
                        ).build()
                ).build();
                Intrinsics.checkExpressionValueIsNotNull(smMatch, "smMatch.toBuilder()\n    …build()).build()).build()");
            }

            if (homeScore != null && (it = homeScore.score()) != null) {
                GameScore score = smMatch.score();
                if (score == null) {
                    score = GameScore.builder().homeScore(TeamScore.builder().score("0").build()).awayScore(TeamScore.builder().score("0").build()).build();
                }
                smMatch = smMatch.toBuilder().score(
                        score.toBuilder().homeScore(
                                score.homeScore().toBuilder().score(it.toString()).build()
                        ).build()
                ).build();
                Intrinsics.checkExpressionValueIsNotNull(smMatch, "smMatch.toBuilder()\n    …build()).build()).build()");
            }

            if (homeScore != null && (it = homeScore.penaltyScore()) != null) {
                GameScore score = smMatch.score();
                if (score == null) {
                    score = GameScore.builder().homeScore(TeamScore.builder().score("0").build()).awayScore(TeamScore.builder().score("0").build()).build();
                }

                smMatch = smMatch.toBuilder().score(
                        score.toBuilder().homeScore(
                                score.homeScore().toBuilder().penaltyScore(it.toString()).build()
                        ).build()
                ).build();
                Intrinsics.checkExpressionValueIsNotNull(smMatch, "smMatch.toBuilder()\n    …build()).build()).build()");
            }

            if (awayScore != null && (it = awayScore.penaltyScore()) != null) {
                GameScore score = smMatch.score();
                if (score == null) {
                    score = GameScore.builder().homeScore(TeamScore.builder().score("0").build()).awayScore(TeamScore.builder().score("0").build()).build();
                }

                smMatch = smMatch.toBuilder().score(
                        score.toBuilder().awayScore(
                                score.awayScore().toBuilder().penaltyScore(it.toString()).build()
                        ).build()
                ).build();
                Intrinsics.checkExpressionValueIsNotNull(smMatch, "smMatch.toBuilder()\n    …build()).build()).build()");
            }
        }

        // Unlike the other steps, the item is rebuilt even when changed is false, so only the flag
        // tells the caller whether anything differed.
        return new Pair<>(changed, match.toBuilder().smBasicMatch(smMatch).build());
    }

    /**
     * Same as updateScores, but the row already holds Integers. Nothing is parsed on the way in,
     * and values are written back with String.valueOf. A null row value is neither compared nor
     * written, and no value defaults to 0 here.
     */
    private Pair<Boolean, MatchItem> updateScoresFromRow(MatchItem match, app.match.Match row) {
        Integer homeScoreValue = row.getHomeScore();
        Integer awayScoreValue = row.getAwayScore();
        Integer homePenaltyScoreValue = row.getHomePenaltiesScore();
        Integer awayPenaltyScoreValue = row.getAwayPenaltiesScore();
        boolean changed = this.matchResultChange(
                match,
                homeScoreValue,
                awayScoreValue,
                homePenaltyScoreValue,
                awayPenaltyScoreValue);
        Match smMatch = match.smBasicMatch();
        Intrinsics.checkExpressionValueIsNotNull(smMatch, "match.smBasicMatch()");
        if (changed) {
            Integer it;
            if ((it = awayScoreValue) != null) {
                GameScore score = smMatch.score();
                if (score == null) {
                    score = GameScore.builder().homeScore(TeamScore.builder().score("0").build()).awayScore(TeamScore.builder().score("0").build()).build();
                }
                smMatch = smMatch.toBuilder().score(
                        score.toBuilder().awayScore(
                                score.awayScore().toBuilder().score(String.valueOf(it.intValue())).build()
                        ).build()
                ).build();
                Intrinsics.checkExpressionValueIsNotNull(smMatch, "smMatch.toBuilder()\n    …build()).build()).build()");
            }

            if ((it = homeScoreValue) != null) {
                GameScore score = smMatch.score();
                if (score == null) {
                    score = GameScore.builder().homeScore(TeamScore.builder().score("0").build()).awayScore(TeamScore.builder().score("0").build()).build();
                }
                smMatch = smMatch.toBuilder().score(
                        score.toBuilder().homeScore(
                                score.homeScore().toBuilder().score(String.valueOf(it.intValue())).build()
                        ).build()
                ).build();
                Intrinsics.checkExpressionValueIsNotNull(smMatch, "smMatch.toBuilder()\n    …build()).build()).build()");
            }

            if ((it = homePenaltyScoreValue) != null) {
                GameScore score = smMatch.score();
                if (score == null) {
                    score = GameScore.builder().homeScore(TeamScore.builder().score("0").build()).awayScore(TeamScore.builder().score("0").build()).build();
                }

                smMatch = smMatch.toBuilder().score(
                        score.toBuilder().homeScore(
                                score.homeScore().toBuilder().penaltyScore(String.valueOf(it.intValue())).build()
                        ).build()
                ).build();
                Intrinsics.checkExpressionValueIsNotNull(smMatch, "smMatch.toBuilder()\n    …build()).build()).build()");
            }

            if ((it = awayPenaltyScoreValue) != null) {
                GameScore score = smMatch.score();
                if (score == null) {
                    score = GameScore.builder().homeScore(TeamScore.builder().score("0").build()).awayScore(TeamScore.builder().score("0").build()).build();
                }

                smMatch = smMatch.toBuilder().score(
                        score.toBuilder().awayScore(
                                score.awayScore().toBuilder().penaltyScore(String.valueOf(it.intValue())).build()
                        ).build()
                ).build();
                Intrinsics.checkExpressionValueIsNotNull(smMatch, "smMatch.toBuilder()\n    …build()).build()).build()");
            }
        }
        return new Pair<>(changed, match.toBuilder().smBasicMatch(smMatch).build());

    }

    /**
     * Returns true as soon as one supplied value differs from the stored one, checking away, home,
     * home penalty and away penalty in that order. A null argument skips its check, and stored
     * strings are parsed to Integers before comparing. Example: stored away "1" and home "0", with
     * away 1 and home 2 passed in, finds away equal, then home 0 against 2, so it returns true.
     */
    public final boolean matchResultChange(MatchItem match, Integer homeScore, Integer awayScore, Integer homePenaltyScore, Integer awayPenaltyScore) {
        Intrinsics.checkParameterIsNotNull(match, "match");
        boolean changed = false;
        if (awayScore != null) {
            GameScore currentScore = match.smBasicMatch().score();
            String score = (String) null;
            if (currentScore != null) {
                TeamScore teamScore = currentScore.awayScore();
                if (teamScore != null) {
                    score = teamScore.score();
                }
            }
            // A stored null score, or no score object at all, compares as null, so any non-null
            // incoming value counts as a change.
            changed = !Intrinsics.areEqual(awayScore, score != null ? Integer.parseInt(score) : null);
        }

        if (!changed) {
            if (homeScore != null) {
                GameScore currentScore = match.smBasicMatch().score();
                String score = (String) null;
                if (currentScore != null) {
                    TeamScore teamScore = currentScore.homeScore();
                    if (teamScore != null) {
                        score = teamScore.score();
                    }
                }
                changed = !Intrinsics.areEqual(homeScore, score != null ? Integer.parseInt(score) : null);
            }

            if (!changed) {
                if (homePenaltyScore != null) {
                    GameScore currentScore = match.smBasicMatch().score();
                    String penaltyScore = (String) null;
                    if (currentScore != null) {
                        TeamScore teamScore = currentScore.homeScore();
                        if (teamScore != null) {
                            String it = teamScore.penaltyScore();
                            // an empty penalty score counts as no penalty score
                            if (it != null && it.length() > 0)  {
                                penaltyScore = it;
                            }
                        }
                    }
                    // Example: a stored home penalty of "" counts as null, so an incoming 3 is a
                    // change and parseInt is never called on the empty string.
                    changed = !Intrinsics.areEqual(homePenaltyScore, penaltyScore != null ? Integer.parseInt(penaltyScore) : null);
                }

                if (!changed) {
                    if (awayPenaltyScore != null) {
                        GameScore currentScore = match.smBasicMatch().score();
                        String penaltyScore = (String) null;
                        if (currentScore != null) {
                            TeamScore teamScore = currentScore.awayScore();
                            if (teamScore != null) {
                                String it = teamScore.penaltyScore();
                                if (it != null && it.length() > 0) {
                                    penaltyScore = it;
                                }
                            }
                        }
                        changed = !Intrinsics.areEqual(awayPenaltyScore, penaltyScore != null ? Integer.parseInt(penaltyScore) : null);
                    }
                }
            }
        }

        return changed;
    }

    /**
     * Merges a map of time values into the item's live properties. When the maps differ, it first
     * makes sure live properties and a timeStatus HashMap exist, rebuilding the item where needed.
     * Then every incoming entry is put into that map. A null map returns match unchanged with
     * false.
     */
    private Pair<Boolean, MatchItem> updateTimeStatus(MatchItem match, Map<String, Long> timeStatus) {
        if (timeStatus != null) {
            boolean changed = MatchUpdater.INSTANCE.isTimeStatusChanged(match, timeStatus);
            if (changed) {
                if (match.liveMatchProperties() == null) {
                    match = match.toBuilder().liveMatchProperties(MatchEvents.builder().build()).build();
                    Intrinsics.checkExpressionValueIsNotNull(match, "smMatch.toBuilder().live…uilder().build()).build()");
                }

                MatchEvents liveMatchProperties = match.liveMatchProperties();
                // A new empty HashMap is attached only when none exists, so the put loop below has
                // a map to write into.
                if ((liveMatchProperties != null ? liveMatchProperties.timeStatus() : null) == null) {
                    MatchItem.MatchItemBuilder matchBuilder = match.toBuilder();
                    MatchEvents withTimeStatus = null;
                    MatchEvents currentProperties = match.liveMatchProperties();
                    if (currentProperties != null) {
                        MatchEvents.Builder propertiesBuilder = currentProperties.toBuilder();
                        if (propertiesBuilder != null) {
                            MatchEvents.Builder timeStatusBuilder = propertiesBuilder.timeStatus(new HashMap<>());
                            if (timeStatusBuilder != null) {
                                withTimeStatus = timeStatusBuilder.build();
                            }
                        }
                    }
                    match = matchBuilder.liveMatchProperties(withTimeStatus).build();
                    Intrinsics.checkExpressionValueIsNotNull(match, "smMatch.toBuilder().live…                ).build()");
                }
            }

            // copies the new values into the match's own time status map in place
            for (Map.Entry<String, Long> entry : timeStatus.entrySet()) {
                // When changed is false, the incoming map is either empty or equal to the stored
                // one, so these puts write nothing new.
                String key = entry.getKey();
                // Unboxing with longValue throws NullPointerException if the incoming map holds a
                // null value.
                long minutes = entry.getValue().longValue();
                MatchEvents liveMatchProperties = match.liveMatchProperties();
                if (liveMatchProperties != null) {
                    HashMap<String, Long> matchTimeStatus = liveMatchProperties.timeStatus();
                    if (matchTimeStatus != null) {
                        matchTimeStatus.put(key, minutes);
                    }
                }
            }

            // The flag was taken before the puts, so it reflects the difference from the map as it
            // was stored before this call.
            return new Pair<>(changed, match);
        } else {
            return new Pair<>(false, match);
        }
    }

    /**
     * An empty or null incoming map never counts as a change. Otherwise the two maps are compared
     * with equals, so a missing stored map counts as a change, and so does a stored map with extra
     * keys, such as stored {a=1, b=2} against incoming {a=1}.
     */
    private boolean isTimeStatusChanged(MatchItem match, Map<String, Long> timeStatus) {
        boolean changed = false;
        if (timeStatus != null && !timeStatus.isEmpty()) {
            MatchEvents liveMatchProperties = match.liveMatchProperties();
            Map<String, Long> currentTimeStatus;
            if (liveMatchProperties != null) {
                currentTimeStatus = liveMatchProperties.timeStatus();
            } else {
                currentTimeStatus = null;
            }

            changed = !Intrinsics.areEqual(timeStatus, currentTimeStatus);
            return changed;
        } else {
            return changed;
        }
    }

    private Pair<Boolean, MatchItem> updateForecast(MatchItem match, MatchScore forecast) {
        // The incoming MatchScore is stored as is, not copied field by field.
        return this.isForecastChanged(match, forecast) ? new Pair<>(true, match.toBuilder().forecast(forecast).build()) : new Pair<>(false, match);
    }

    /**
     * A forecast counts only when it has both scores; a null forecast, or one missing either
     * score, is never a change. It is a change when the match has no forecast, or when the away
     * score, home score or status differ under equals. Example: stored 1-0 against incoming 1-0
     * with the same status returns false.
     */
    private boolean isForecastChanged(MatchItem match, MatchScore forecast) {
        boolean changed = false;
        if (match != null && forecast != null && forecast.awayScore != null && forecast.homeScore != null) {
            MatchScore currentForecast = match.forecast();
            if (currentForecast != null) {
                if (Intrinsics.areEqual(forecast.awayScore, currentForecast.awayScore)) {
                    if (Intrinsics.areEqual(forecast.homeScore, currentForecast.homeScore)) {
                        if (Intrinsics.areEqual(forecast.status, currentForecast.status)) {
                            return changed;
                        }
                    }
                }
            }
            changed = true;
        }

        return changed;
    }

    /**
     * Follows only the selected flag of favorite. A null favorite or a null isSelected gives no
     * change, and an unselected favorite for a match with no subscription gives none either, so no
     * empty subscription is created. When the flag differs from the stored one, the subscription
     * is replaced by a new one with that flag and null channels.
     */
    private Pair<Boolean, MatchItem> updateSubscription(MatchItem match, FavoriteItem favorite) {
        Boolean unchanged = false;
        if (favorite != null) {
            Boolean checked = favorite.isSelected();
            if (checked == null) {
                return new Pair<>(unchanged, match);
            } else if (match.subscription() == null && !checked.booleanValue()) {
                return new Pair<>(unchanged, match);
            } else {
                Boolean changedExceptEmpty = favorite.isSelected();
                ChannelSubscription subscription = match.subscription();
                return !Intrinsics.areEqual(changedExceptEmpty, subscription != null ? subscription.isSelected() : null) ? new Pair<>(true, match.toBuilder().subscription(new ChannelSubscription(checked.booleanValue(), (List) null)).build()) : new Pair<>(unchanged, match);
            }
        } else {
            return new Pair<>(unchanged, match);
        }
    }

    private Pair<Boolean, MatchItem> updateChannels(MatchItem match, List<String> channels) {
        // Rebuilds the subscription with the incoming channels only when isChannelsChanged finds a
        // new channel, keeping the stored selected flag, or false when there is no subscription.
        return this.isChannelsChanged(match, channels) ? new Pair<>(true, match.toBuilder().subscription(new ChannelSubscription(match.subscription() != null ? match.subscription().isSelected(): false, channels)).build()) : new Pair<>(false, match);
    }

    /**
     * Only additions count: null lists are read as empty, and hasNewChannel checks whether an
     * incoming channel is absent from the stored ones. Example: stored A, B against incoming A
     * gives false, so the removal is not applied; incoming A, C gives true and the list becomes A,
     * C.
     */
    private boolean isChannelsChanged(MatchItem match, List<String> channels) {
        ChannelSubscription subscription = match.subscription();
        // Both sides null returns false before any empty lists are made.
        if ((subscription != null ? subscription.channels() : null) == null && channels == null) {
            return false;
        }
        ChannelSubscription currentSubscription = match.subscription();
        List<String> currentChannels;
        if (currentSubscription == null || (currentChannels = currentSubscription.channels()) == null) {
            currentChannels = new ArrayList<>();
        }
        return this.hasNewChannel(currentChannels, channels == null ? new ArrayList<String>() : channels);
    }

    // true when some channel of channelsSM is missing from channelsMatch
    private boolean hasNewChannel(List<String> channelsMatch, List<String> channelsSM) {
        // Nested scan, so the cost grows with the product of both list sizes; an empty channelsSM
        // returns false at once.
        for (String channel : channelsSM) {
            boolean found = false;
            for (String c : channelsMatch) {
                if (Intrinsics.areEqual(channel, c)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return true;
            }
        }

        return false;
    }

    static {
        // Created eagerly in the static initializer, so INSTANCE is set before any method can run.
        INSTANCE = new MatchUpdater();
    }
}
