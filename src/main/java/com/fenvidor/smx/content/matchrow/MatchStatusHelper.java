package com.fenvidor.smx.content.matchrow;

import android.content.Context;

import app.match.MatchRow;
import app.model3.MatchEvents;
import model.MatchItem;
import app.sports.GameScore;
import app.sports.TeamScore;

import com.lanravia.medal.R;

import sports.model.Incident2;

import java.util.ArrayList;
import java.util.List;

import pc.RPN_2;

/**
 * Stateless status checks on status keys and match items; access them through INSTANCE.
 */
public final class MatchStatusHelper {

    public static final MatchStatusHelper INSTANCE = new MatchStatusHelper();

    private MatchStatusHelper() {
    }

    /**
     * Returns the localized label for postponed, canceled or interrupted. Any other status,
     * including in-progress, gives null.
     */
    public final String getTextInterruptedPostPoneCanceled(String matchStatus, Context context) {
        RPN_2.checkParameterIsNotNull(matchStatus, "matchStatus");
        RPN_2.checkParameterIsNotNull(context, "context");
        String str = null;
        if (RPN_2.areEqual(matchStatus, MatchStatus.POSTPONE.key)) {
            str = context.getResources().getString(R.string.mdl_st_common_postponed);
        } else if (RPN_2.areEqual(matchStatus, MatchStatus.CANCELED.key)) {
            str = context.getResources().getString(R.string.mdl_st_common_canceled);
        } else if (RPN_2.areEqual(matchStatus, MatchStatus.INTERRUPTED.key)) {
            str = context.getResources().getString(R.string.mdl_st_common_interrupted);
        }
        return str;
    }


    /**
     * True only for postponed or canceled; interrupted does not count.
     */
    public final boolean isDeprecatedLine(String matchStatus) {
        RPN_2.checkParameterIsNotNull(matchStatus, "matchStatus");
        return RPN_2.areEqual(MatchStatus.POSTPONE.key, matchStatus) || RPN_2.areEqual(MatchStatus.CANCELED.key, matchStatus);
    }

    public final int getTimeMinutes() {
        return 0;
    }

    /**
     * Live is decided by exclusion. INPROGRESS, and any status that differs from the six not-live
     * keys checked below, counts as live, so an unknown or new status key is treated as live.
     */
    public final boolean isMatchLive(String str) {
        if (RPN_2.areEqual(str, MatchStatus.INPROGRESS.key)) {
            return true;
        }

        if (!RPN_2.areEqual(str, MatchStatus.CANCELED.key)) {
            if (!RPN_2.areEqual(str, MatchStatus.INTERRUPTED.key)) {
                if (!RPN_2.areEqual(str, MatchStatus.POSTPONE.key)) {
                    if (!RPN_2.areEqual(str, MatchStatus.FINAL.key)) {
                        if (!RPN_2.areEqual(str, MatchStatus.NOT_STARTED.key)) {
                            if (!RPN_2.areEqual(str, MatchStatus.SCHEDULED.key)) {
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
        RPN_2.checkParameterIsNotNull(str, "status");
        if (!RPN_2.areEqual(str, MatchStatus.NOT_STARTED.key)) {
            if (!RPN_2.areEqual(str, MatchStatus.SCHEDULED.key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Live by status, but with no liveMatchProperties attached to the match.
     */
    public final boolean isLiveNormalWithOutTimeMR(MatchItem smMatch) {
        RPN_2.checkParameterIsNotNull(smMatch, "smMatch");
        return isMatchLive(smMatch.smBasicMatch().status()) && smMatch.liveMatchProperties() == null;
    }

    public final boolean isNotStartedCanceledMR(String str) {
        RPN_2.checkParameterIsNotNull(str, "status");
        return RPN_2.areEqual(str, MatchStatus.CANCELED.key);
    }

    /**
     * Both interrupted and postponed return true.
     */
    public final boolean isNotStartedPostponedMR(String str) {
        RPN_2.checkParameterIsNotNull(str, "status");
        if (!RPN_2.areEqual(str, MatchStatus.INTERRUPTED.key)) {
            if (!RPN_2.areEqual(str, MatchStatus.POSTPONE.key)) {
                return false;
            }
        }
        return true;
    }


    public final boolean isFinishNormalMR(String str) {
        RPN_2.checkParameterIsNotNull(str, "status");
        return RPN_2.areEqual(str, MatchStatus.FINAL.key);
    }

    /**
     * Finished, and the match carries firstLegInfo.
     */
    public final boolean isFinishAggregationMR(MatchItem smMatch) {
        RPN_2.checkParameterIsNotNull(smMatch, "smMatch");
        String status = smMatch.smBasicMatch().status();
        RPN_2.checkExpressionValueIsNotNull(status, "smMatch.smBasicMatch().status()");
        return isFinishNormalMR(status) && smMatch.firstLegInfo() != null;
    }

    /**
     * Finished, and either side has a penaltyScore. A null score or a null team score counts as
     * having no penalty score.
     */
    public final boolean isFinishPenaltyMR(MatchItem smMatch) {
        RPN_2.checkParameterIsNotNull(smMatch, "smMatch");
        String status = smMatch.smBasicMatch().status();
        RPN_2.checkExpressionValueIsNotNull(status, "smMatch.smBasicMatch().status()");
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
        RPN_2.checkParameterIsNotNull(smMatch, "smMatch");
        return isFinishAggregationMR(smMatch) && isFinishPenaltyMR(smMatch);
    }

    public final boolean isLiveNormalMR(MatchItem smMatch) {
        RPN_2.checkParameterIsNotNull(smMatch, "smMatch");
        return isMatchLive(smMatch.smBasicMatch().status());
    }

    public final boolean isLiveSecondHalfEnded(MatchItem smMatch) {
        RPN_2.checkParameterIsNotNull(smMatch, "smMatch");

        return RPN_2.areEqual(smMatch.smBasicMatch().status(), MatchStatus.SECOND_HALF_ENDED.key);
    }

    public final boolean isLiveNormalHalfTimeMR(MatchItem smMatch) {
        RPN_2.checkParameterIsNotNull(smMatch, "smMatch");

        return RPN_2.areEqual(smMatch.smBasicMatch().status(), MatchStatus.FIRST_HALF_ENDED.key);
    }

    /**
     * The match must pass isMatchLive first. It must then be in one of the four first or second
     * extra-time started or ended statuses.
     */
    public final boolean isLiveExtraMR(MatchItem smMatch) {
        RPN_2.checkParameterIsNotNull(smMatch, "smMatch");
        if (!isLiveNormalMR(smMatch)) {
            return false;
        }
        if (!RPN_2.areEqual(smMatch.smBasicMatch().status(), MatchStatus.FIRST_EXTRA_TIME_STARTED.key)) {
            if (!RPN_2.areEqual(smMatch.smBasicMatch().status(), MatchStatus.FIRST_EXTRA_TIME_ENDED.key)) {
                if (!RPN_2.areEqual(smMatch.smBasicMatch().status(), MatchStatus.SECOND_EXTRA_TIME_STARTED.key)) {
                    return RPN_2.areEqual(smMatch.smBasicMatch().status(), MatchStatus.SECOND_EXTRA_TIME_ENDED.key);
                }
            }
        }
        return true;
    }

    public final boolean isLivePenalty(MatchItem smMatch) {
        RPN_2.checkParameterIsNotNull(smMatch, "smMatch");
        return RPN_2.areEqual(smMatch.smBasicMatch().status(), MatchStatus.PENALTY.key);
    }

    /**
     * Returns the incidents of smMatch that are missing from or differ in the match row.
     */

    public static final List<Incident2> findIncidentDifference(
            MatchItem smMatch,
            MatchRow matchRow) {
        RPN_2.checkParameterIsNotNull(smMatch, "smMatch");
        RPN_2.checkParameterIsNotNull(matchRow, "matchRow");

        // The result is always a new list, empty when the match has no live properties or no
        // incidents. It keeps the order of the match's incidents.
        ArrayList result = new ArrayList();
        MatchEvents liveMatchProperties = smMatch.liveMatchProperties();
        if (liveMatchProperties != null) {
            List<Incident2> incidents = liveMatchProperties.incidents();
            if (incidents != null) {

                for (Incident2 incident : incidents) {
                    RPN_2.checkExpressionValueIsNotNull(incident, "it");
                    if (INSTANCE.isIncidentChanged(incident, matchRow)) {
                        result.add(incident);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Finds the first row incident with the same id and compares it by equality. An incident with
     * no such id, or with no row incident list at all, counts as changed.
     */
    private boolean isIncidentChanged(Incident2 incident, MatchRow matchRow) {
        Incident2 incident2 = null;
        List<Incident2> incidents = matchRow.incident;
        if (incidents != null) {
            for (Incident2 incidentA : incidents) {
                if (RPN_2.areEqual(incidentA.id(), incident.id())) {
                    incident2 = incidentA;
                    break;
                }
            }
        }
        if (incident2 != null) {
            return !RPN_2.areEqual(incident, incident2);
        }
        return true;
    }

}
