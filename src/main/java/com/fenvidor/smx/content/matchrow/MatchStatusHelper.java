/*
 * Status predicates for match rows, plus a diff of live incidents. Most checks compare a match
 * status string against MatchStatus keys, where the string is either passed in directly or read
 * from a MatchItem's basic match. The MatchItem variants build on one another; for example,
 * isLiveExtraMR relies on isLiveNormalMR, and isFinishAggregationPenaltyMR relies on both the
 * aggregation check and the penalty check. findIncidentDifference is static and reaches the
 * private incident comparison through the INSTANCE singleton.
 */
package com.fenvidor.smx.content.matchrow;

import android.content.Context;

import app.match.MatchRow;
import app.model3.MatchEvents;
import app.model3.MatchItem;
import app.sports.GameScore;
import app.sports.TeamScore;

import com.lanravia.medal.R;

import sports.model.Incident2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MatchStatusHelper {

    /**
     * The only instance, since the constructor is private; the class has no other fields, so every
     * caller shares this one object.
     */
    public static final MatchStatusHelper INSTANCE = new MatchStatusHelper();

    private MatchStatusHelper() {
    }

    /**
     * Returns the localized label for postponed, canceled or interrupted statuses, and null for
     * every other status, for example the FINAL key.
     */
    public final String getTextInterruptedPostPoneCanceled(String matchStatus, Context context) {
        Intrinsics.checkParameterIsNotNull(matchStatus, "matchStatus");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String str = null;
        if (Intrinsics.areEqual(matchStatus, MatchStatus.POSTPONE.key)) {
            str = context.getResources().getString(R.string.mdl_st_common_postponed);
        } else if (Intrinsics.areEqual(matchStatus, MatchStatus.CANCELED.key)) {
            str = context.getResources().getString(R.string.mdl_st_common_canceled);
        } else if (Intrinsics.areEqual(matchStatus, MatchStatus.INTERRUPTED.key)) {
            str = context.getResources().getString(R.string.mdl_st_common_interrupted);
        }
        return str;
    }


    /**
     * True only for postponed and canceled; an interrupted match does not count here, unlike in
     * getTextInterruptedPostPoneCanceled.
     */
    public final boolean isDeprecatedLine(String matchStatus) {
        Intrinsics.checkParameterIsNotNull(matchStatus, "matchStatus");
        return Intrinsics.areEqual(MatchStatus.POSTPONE.key, matchStatus) || Intrinsics.areEqual(MatchStatus.CANCELED.key, matchStatus);
    }

    public final int getTimeMinutes() {
        return 0;
    }

    /**
     * A match counts as live when its status is INPROGRESS or is none of the six known non-live
     * keys (canceled, interrupted, postponed, final, not started, scheduled). So any unlisted key
     * counts as live, and so does a null status, since areEqual accepts null.
     */
    public final boolean isMatchLive(String str) {
        if (Intrinsics.areEqual(str, MatchStatus.INPROGRESS.key)) {
            return true;
        }

        if (!Intrinsics.areEqual(str, MatchStatus.CANCELED.key)) {
            if (!Intrinsics.areEqual(str, MatchStatus.INTERRUPTED.key)) {
                if (!Intrinsics.areEqual(str, MatchStatus.POSTPONE.key)) {
                    if (!Intrinsics.areEqual(str, MatchStatus.FINAL.key)) {
                        if (!Intrinsics.areEqual(str, MatchStatus.NOT_STARTED.key)) {
                            if (!Intrinsics.areEqual(str, MatchStatus.SCHEDULED.key)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public final boolean isNotStartedNormalMR(String str) {
        Intrinsics.checkParameterIsNotNull(str, "status");
        if (!Intrinsics.areEqual(str, MatchStatus.NOT_STARTED.key)) {
            if (!Intrinsics.areEqual(str, MatchStatus.SCHEDULED.key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike isLiveNormalMR, this also requires that the match carries no live properties object.
     */
    public final boolean isLiveNormalWithOutTimeMR(MatchItem smMatch) {
        Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");
        return isMatchLive(smMatch.smBasicMatch().status()) && smMatch.liveMatchProperties() == null;
    }

    public final boolean isNotStartedCanceledMR(String str) {
        Intrinsics.checkParameterIsNotNull(str, "status");
        return Intrinsics.areEqual(str, MatchStatus.CANCELED.key);
    }

    /**
     * Interrupted and postponed both count as postponed here.
     */
    public final boolean isNotStartedPostponedMR(String str) {
        Intrinsics.checkParameterIsNotNull(str, "status");
        if (!Intrinsics.areEqual(str, MatchStatus.INTERRUPTED.key)) {
            if (!Intrinsics.areEqual(str, MatchStatus.POSTPONE.key)) {
                return false;
            }
        }
        return true;
    }


    public final boolean isFinishNormalMR(String str) {
        Intrinsics.checkParameterIsNotNull(str, "status");
        return Intrinsics.areEqual(str, MatchStatus.FINAL.key);
    }

    public final boolean isFinishAggregationMR(MatchItem smMatch) {
        Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");
        // A null status fails the not-null check and throws instead of returning false.
        String status = smMatch.smBasicMatch().status();
        Intrinsics.checkExpressionValueIsNotNull(status, "smMatch.smBasicMatch().status()");
        // An aggregate result is a finished match that carries first-leg info.
        return isFinishNormalMR(status) && smMatch.firstLegInfo() != null;
    }

    /**
     * Finished with a penalty score on either side. A missing score or team score counts as no
     * penalties, and home is checked first, so away is read only when home has none.
     */
    public final boolean isFinishPenaltyMR(MatchItem smMatch) {
        Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");
        String status = smMatch.smBasicMatch().status();
        Intrinsics.checkExpressionValueIsNotNull(status, "smMatch.smBasicMatch().status()");
        if (isFinishNormalMR(status)) {
            GameScore score = smMatch.smBasicMatch().score();
            TeamScore homeScore = null;
            if (score != null) {
                homeScore = score.homeScore();
            }
            if (homeScore != null && homeScore.penaltyScore() != null) {
                return true;
            }
            GameScore score2 = smMatch.smBasicMatch().score();
            TeamScore awayScore = null;
            if (score2 != null) {
                awayScore = score2.awayScore();
            }
            return awayScore != null && awayScore.penaltyScore() != null;
        }
        return false;
    }

    public final boolean isFinishAggregationPenaltyMR(MatchItem smMatch) {
        Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");
        return isFinishAggregationMR(smMatch) && isFinishPenaltyMR(smMatch);
    }

    public final boolean isLiveNormalMR(MatchItem smMatch) {
        Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");
        return isMatchLive(smMatch.smBasicMatch().status());
    }

    public final boolean isLiveSecondHalfEnded(MatchItem smMatch) {
        Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");

        return Intrinsics.areEqual(smMatch.smBasicMatch().status(), MatchStatus.SECOND_HALF_ENDED.key);
    }

    public final boolean isLiveNormalHalfTimeMR(MatchItem smMatch) {
        Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");

        return Intrinsics.areEqual(smMatch.smBasicMatch().status(), MatchStatus.FIRST_HALF_ENDED.key);
    }

    public final boolean isLiveExtraMR(MatchItem smMatch) {
        Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");
        if (!isLiveNormalMR(smMatch)) {
            return false;
        }
        // Besides being live, the status must be one of the four extra-time start or end keys.
        if (!Intrinsics.areEqual(smMatch.smBasicMatch().status(), MatchStatus.FIRST_EXTRA_TIME_STARTED.key)) {
            if (!Intrinsics.areEqual(smMatch.smBasicMatch().status(), MatchStatus.FIRST_EXTRA_TIME_ENDED.key)) {
                if (!Intrinsics.areEqual(smMatch.smBasicMatch().status(), MatchStatus.SECOND_EXTRA_TIME_STARTED.key)) {
                    return Intrinsics.areEqual(smMatch.smBasicMatch().status(), MatchStatus.SECOND_EXTRA_TIME_ENDED.key);
                }
            }
        }
        return true;
    }

    public final boolean isLivePenalty(MatchItem smMatch) {
        Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");
        return Intrinsics.areEqual(smMatch.smBasicMatch().status(), MatchStatus.PENALTY.key);
    }

    /**
     * Returns the incidents of smMatch that are missing from or differ in the match row.
     */

    public static final List<Incident2> findIncidentDifference(
            MatchItem smMatch,
            MatchRow matchRow) {
        Intrinsics.checkParameterIsNotNull(smMatch, "smMatch");
        Intrinsics.checkParameterIsNotNull(matchRow, "matchRow");

        // Stays empty when the match has no live properties or no incident list; otherwise it
        // holds the changed incidents in the match's own order.
        ArrayList result = new ArrayList();
        MatchEvents liveMatchProperties = smMatch.liveMatchProperties();
        if (liveMatchProperties != null) {
            List<Incident2> incidents = liveMatchProperties.incidents();
            if (incidents != null) {

                for (Incident2 incident : incidents) {
                    Intrinsics.checkExpressionValueIsNotNull(incident, "it");
                    if (INSTANCE.isIncidentChanged(incident, matchRow)) {
                        result.add(incident);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Finds the row's first incident with an equal id by a linear scan (two null ids also match),
     * so the diff costs about n times m comparisons. An incident counts as changed when no row
     * incident has its id, or when the found one is not equal by equals. For example, a row
     * lacking id 7 reports incident 7, while an identical incident with id 5 is not reported.
     */
    private boolean isIncidentChanged(Incident2 incident, MatchRow matchRow) {
        Incident2 incident2 = null;
        // A null row incident list means every incoming incident is reported.
        List<Incident2> incidents = matchRow.incident;
        if (incidents != null) {
            for (Incident2 incidentA : incidents) {
                if (Intrinsics.areEqual(incidentA.id(), incident.id())) {
                    incident2 = incidentA;
                    break;
                }
            }
        }
        if (incident2 != null) {
            return !Intrinsics.areEqual(incident, incident2);
        }
        return true;
    }

}
