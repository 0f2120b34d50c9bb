/*
 * Picks and builds the RecyclerView row for a calendar match. getMatchViewHolderType first asks
 * hasPrediction whether the row should be a prediction variant. It then tests the match against
 * MatchStatusHelper predicates to choose a MatchRowType2 code, and matchViewHolderBuilder turns
 * that code into an inflated layout wrapped in a view holder. The methods share no state and agree
 * only through the integer codes, so a code handled in one must be handled in the other, or it
 * falls to the builder's not-started default.
 */
package com.fenvidor.smx.content.matchrow;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.match.MatchScore;
import app.match.model.ForecastState;

import com.lanravia.medal.R;

import kotlin.jvm.internal.Intrinsics;

import app.model3.MatchItem;

public final class MatchRowKt {
    /**
     * Compares viewType against each MatchRowType2 value in turn and takes the first equal branch.
     * Any code with no branch here, such as 17 or 117, reaches the final else.
     */
    public static final RecyclerView.ViewHolder matchViewHolderBuilder(ViewGroup parent, int viewType) {
        // Throws at once on a null parent, since both getContext and inflate below need it.
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Half-time rows inflate the same layout as the MR_LIVE_NORMAL branch further down and
        // differ only in the holder class, so the holder, not the layout file, decides how the row
        // is bound.
        if (viewType == MatchRowType2.MR_LIVE_NORMAL_HALF_TIME.getValue()) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params but leaves RecyclerView to attach the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_live_normal, parent, false);
            // Throws if inflate returned null; the quoted text is only the error message.
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ve_normal, parent, false)");
            return new matchrowholder.HalfTimeViewHolder(view);
        } else if (viewType == MatchRowType2.MR_LIVE_NORMAL_WITH_OUT_TIME.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_live_normal_with_out_time, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_out_time, parent, false)");
            return new matchrowholder.LiveMatchViewHolder(view);
        } else if (viewType == MatchRowType2.MR_NOT_STARTED_NORMAL.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_not_started_normal, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ed_normal, parent, false)");
            return new app.ui.matchrow.GameTimeMatchRow(view);
        } else if (viewType == MatchRowType2.MR_NOT_STARTED_CANCELED.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_not_started_canceled, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_canceled, parent, false)");
            return new app.ui.matchrow.StatusMatchRow(view);
        } else if (viewType == MatchRowType2.MR_NOT_STARTED_POSTPONED.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_not_started_postponed, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…postponed, parent, false)");
            return new app.ui.matchrow.StatusMatchRowAlt(view);
        } else if (viewType == MatchRowType2.MR_FINISH_NORMAL.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_finished_normal, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ed_normal, parent, false)");
            return new app.matchrow.SimpleResultRow(view);
        } else if (viewType == MatchRowType2.MR_FINISH_AGGREGATION.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_finished_aggregation, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…gregation, parent, false)");
            return new app.matchrow.AggregateScoreRow(view);
        } else if (viewType == MatchRowType2.MR_FINISH_PENALTY.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_finished_penalty, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…d_penalty, parent, false)");
            return new app.matchrow.PenaltyScoreRow(view);
        } else if (viewType == MatchRowType2.MR_FINISH_AGGREGATION_PENALTY.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_finished_aggregation_penalty, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…n_penalty, parent, false)");
            return new app.matchrow.AggregatePenaltyRow(view);
        } else if (viewType == MatchRowType2.MR_LIVE_NORMAL.getValue()) {
            // Same layout as the half-time branch above; only LiveMatchViewHolder2 sets these rows
            // apart.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_live_normal, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ve_normal, parent, false)");
            return new matchrowholder.LiveMatchViewHolder2(view);
        } else if (viewType == MatchRowType2.MR_LIVE_EXTRA.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_live_extra, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ive_extra, parent, false)");
            return new matchrowholder.SecondHalfViewHolder(view);
        } else if (viewType == MatchRowType2.MR_LIVE_PENALTY.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_live_penalty, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…e_penalty, parent, false)");
            return new matchrowholder.PenaltyMatchRowViewHolder(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_LIVE_NORMAL_HALF_TIME.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_live_normal_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new matchrowholder.LivePredictionHolder(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_LIVE_NORMAL_WITH_OUT_TIME.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_live_normal_with_out_time_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new matchrowholder.PredictionLiveHolder(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_NOT_STARTED_NORMAL.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_not_started_normal_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new app.ui.matchrow.PredictionMatchRow(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_NOT_STARTED_CANCELED.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_not_started_canceled_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new app.ui.matchrow.PredictionStatusMatchRow(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_NOT_STARTED_POSTPONED.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_not_started_postponed_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new app.ui.matchrow.PredictionStatusMatchRowAlt(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_FINISH_NORMAL.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_finished_normal_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new app.matchrow.SimplePredictionRow(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_FINISH_AGGREGATION.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_finished_aggregation_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new app.matchrow.AggregatePredictionRow(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_FINISH_PENALTY.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_finished_penalty_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new app.matchrow.PenaltyPredictionRow(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_FINISH_AGGREGATION_PENALTY.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_finished_aggregation_penalty_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new app.matchrow.AggregatePenaltyPredictionRow(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_LIVE_NORMAL.getValue()) {
            // Shares its layout with MR_PREDICTION_LIVE_NORMAL_HALF_TIME above, so again only the
            // holder separates the two.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_live_normal_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new matchrowholder.ScheduledPredictionHolder(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_LIVE_EXTRA.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_live_extra_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new matchrowholder.UpcomingPredictionHolder(view);
        } else if (viewType == MatchRowType2.MR_PREDICTION_LIVE_PENALTY.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_live_penalty_prediction, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…rediction, parent, false)");
            return new matchrowholder.FinishedPredictionHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_row_not_started_normal, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…ed_normal, parent, false)");
            return new app.ui.matchrow.GameTimeMatchRow(view);
        }
    }

    /**
     * Decides whether a match uses the prediction row variant. The result is true when either
     * forecast score is non-null. It is also true when the forecast status is CAN_FORECAST, or
     * CAN_EDIT_FORECAST with both scores null, and the match status is not FINAL's key. For
     * example, with no forecast on a NOTSTARTED match the result is true; on a FINAL match it is
     * false; a forecast with a home score of 2 gives true even when the match is FINAL.
     */
    public static final boolean hasPrediction(CalendarMatchItem matchItem) {
        Intrinsics.checkParameterIsNotNull(matchItem, "cSMMatch");
        MatchItem match = matchItem.getMatch();
        Integer awayScore = null;
        MatchScore forecast = match.forecast();
        // A missing forecast is replaced by one with CAN_FORECAST status and no scores. The check
        // below then needs no null handling, and a match without a forecast still counts as
        // predictable until it is final.
        MatchScore matchScore = forecast != null ? forecast : new MatchScore(ForecastState.CAN_FORECAST.getValue(), null, null);
        // Compared with areEqual, so a null status simply matches neither forecast state.
        String status = matchScore.status;
        Integer homeScore;
        // A null score stays null and means nothing was entered; a single non-null score is enough
        // to make the method return true, whatever the status.
        if (matchScore.homeScore != null) {
            homeScore = matchScore.homeScore;
        } else {
            homeScore = null;
        }
        if (matchScore.awayScore != null) {
            awayScore = matchScore.awayScore;
        }
        // An open forecast on a match that is not final, or any entered score, counts as a prediction
        return (Intrinsics.areEqual(status, ForecastState.CAN_FORECAST.getValue())
                || Intrinsics.areEqual(status, ForecastState.CAN_EDIT_FORECAST.getValue()) && homeScore == null && awayScore == null)
                && !Intrinsics.areEqual(match.smBasicMatch().status(), MatchStatus.FINAL.getKey())
                || homeScore != null || awayScore != null;
    }

    /**
     * Picks the MatchRowType2 code for a row. All twelve plain checks run before the twelve
     * prediction checks, and each one is gated on hasPrediction. In effect only the plain group
     * can match when there is no prediction, only the prediction group when there is, and within a
     * group the first true predicate in listed order wins.
     */
    public static final int getMatchViewHolderType(CalendarMatchItem matchItem) {
        Intrinsics.checkParameterIsNotNull(matchItem, "cSMMatch");
        MatchItem match = matchItem.getMatch();
        // Some predicates take only this status string and others the whole match, so the status
        // is read once and shared.
        String status = match.smBasicMatch().status();
        // Throws if the status is null, so no predicate below ever sees a null status.
        Intrinsics.checkExpressionValueIsNotNull(status, "smMatch.smBasicMatch().status()");
        // Computed once up front because every branch below depends on it.
        boolean hasPrediction = hasPrediction(matchItem);
        // Half-time and without-time are tested before isLiveNormalMR near the end. A match that
        // satisfies one of them and also isLiveNormalMR gets the more specific code.
        if (MatchStatusHelper.INSTANCE.isLiveNormalHalfTimeMR(match) && !hasPrediction) {
            return MatchRowType2.MR_LIVE_NORMAL_HALF_TIME.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isLiveNormalWithOutTimeMR(match) && !hasPrediction) {
            return MatchRowType2.MR_LIVE_NORMAL_WITH_OUT_TIME.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isNotStartedNormalMR(status) && !hasPrediction) {
            return MatchRowType2.MR_NOT_STARTED_NORMAL.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isNotStartedCanceledMR(status) && !hasPrediction) {
            return MatchRowType2.MR_NOT_STARTED_CANCELED.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isNotStartedPostponedMR(status) && !hasPrediction) {
            return MatchRowType2.MR_NOT_STARTED_POSTPONED.getValue();
        }
        // Aggregation-with-penalty is tested before penalty-only and aggregation-only. If a match
        // meets more than one of these predicates the combined row wins, so keep this order when
        // adding checks.
        if (MatchStatusHelper.INSTANCE.isFinishAggregationPenaltyMR(match) && !hasPrediction) {
            return MatchRowType2.MR_FINISH_AGGREGATION_PENALTY.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isFinishPenaltyMR(match) && !hasPrediction) {
            return MatchRowType2.MR_FINISH_PENALTY.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isFinishAggregationMR(match) && !hasPrediction) {
            return MatchRowType2.MR_FINISH_AGGREGATION.getValue();
        }
        // Tried only after the three richer finished variants, so it catches finished matches that
        // none of those matched.
        if (MatchStatusHelper.INSTANCE.isFinishNormalMR(status) && !hasPrediction) {
            return MatchRowType2.MR_FINISH_NORMAL.getValue();
        }
        // Live penalty and live extra are checked ahead of isLiveNormalMR for the same first-match
        // reason.
        if (MatchStatusHelper.INSTANCE.isLivePenalty(match) && !hasPrediction) {
            return MatchRowType2.MR_LIVE_PENALTY.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isLiveExtraMR(match) && !hasPrediction) {
            return MatchRowType2.MR_LIVE_EXTRA.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isLiveNormalMR(match) && !hasPrediction) {
            return MatchRowType2.MR_LIVE_NORMAL.getValue();
        }
        // The prediction group follows in the same order as the plain group. With hasPrediction
        // false, none of these can match either, and control falls through to the default.
        if (MatchStatusHelper.INSTANCE.isLiveNormalHalfTimeMR(match) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_LIVE_NORMAL_HALF_TIME.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isLiveNormalWithOutTimeMR(match) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_LIVE_NORMAL_WITH_OUT_TIME.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isNotStartedNormalMR(status) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_NOT_STARTED_NORMAL.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isNotStartedCanceledMR(status) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_NOT_STARTED_CANCELED.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isNotStartedPostponedMR(status) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_NOT_STARTED_POSTPONED.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isFinishAggregationPenaltyMR(match) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_FINISH_AGGREGATION_PENALTY.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isFinishPenaltyMR(match) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_FINISH_PENALTY.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isFinishAggregationMR(match) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_FINISH_AGGREGATION.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isFinishNormalMR(status) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_FINISH_NORMAL.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isLivePenalty(match) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_LIVE_PENALTY.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isLiveExtraMR(match) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_LIVE_EXTRA.getValue();
        }
        if (MatchStatusHelper.INSTANCE.isLiveNormalMR(match) && hasPrediction) {
            return MatchRowType2.MR_PREDICTION_LIVE_NORMAL.getValue();
        }
        // Fallback when no predicate matches, with or without a prediction. Because this is the
        // plain finished code, a match with a prediction gets the non-prediction finished row
        // here.
        return MatchRowType2.MR_FINISH_NORMAL.getValue();
    }
}
