/*
 * Shows a match row's forecast badge in one of two modes: a score mode with home and away values
 * around a short prediction label, coloured by the prediction, or a narrower "lower prediction"
 * prompt on yellow. Each constructor inflates the layout and caches the root and three text views.
 * bind then stores the match, reads its forecast and picks the mode. Both modes resize the root
 * through setRootSize and restyle the same three labels. Both also attach a click handler to the
 * result label that passes the stored match to PredictionUtils.predictionClicked.
 */
package com.fenvidor.smx.content.matchrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.HashMap;

import app.factory2.DensityUtils;
import app.match.MatchScore;
import app.model3.MatchItem;
import app.prediction.ui.PredictionUtils;
import kotlin.jvm.internal.Intrinsics;
import app.match.model.ForecastState;
import app.match.model.MatchStatus;
import app.theme.AndroidUtils;

public final class MatchRowPredictionView extends LinearLayout {

    /**
     * Middle label in score mode and the only visible label in prompt mode; it is the only child
     * that ever gets a click listener.
     */
    private RtlTextView resultForecastView;
    private RtlTextView awayForecastView;
    private RtlTextView homeForecastView;
    /**
     * Set by bind and read by both modes when they build the click listener; no listener is
     * attached while it is null.
     */
    private MatchItem match;

    public final MatchItem getMatch() {
        return match;
    }

    public final void setMatch(MatchItem matchItem) {
        this.match = matchItem;
    }

    public final LinearLayout getRoot() {
        return root;
    }

    /**
     * Replacing the root changes which view setRootSize resizes on the next bind.
     */
    public final void setRoot(LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    private LinearLayout root;

    /**
     * Every constructor calls initViews, so a view built in code or inflated from XML has its
     * children and cached fields ready before bind.
     */
    public MatchRowPredictionView(Context context) {
        super(context);
        initViews();
    }

    public MatchRowPredictionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MatchRowPredictionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates into this view itself, so the ids looked up next are children of this
        // LinearLayout; each cast throws ClassCastException if the layout holds another view type
        // under that id.
        inflate(getContext(), R.layout.m_match_row_prediction_view, this);
        root = (LinearLayout) findViewById(R.id.vg_forecast_result);
        resultForecastView = (RtlTextView) findViewById(R.id.tv_result_forecast);
        awayForecastView = (RtlTextView) findViewById(R.id.tv_away_forecast);
        homeForecastView = (RtlTextView) findViewById(R.id.tv_home_forecast);
    }

    /**
     * Returns false only when score mode is chosen but both scores are null, in which case the
     * whole view is GONE; every other path returns true.
     */
    public final boolean bind(MatchItem match) {
        MatchScore forecastModel;
        String prediction;
        Integer homeScore;
        Integer awayScore;
        String matchStatus;

        Intrinsics.checkParameterIsNotNull(match, "match");
        this.match = match;

        // The container is marked non-clickable; taps are handled only by the listener each mode
        // puts on the result label.
        setClickable(false);

        homeScore = null;
        awayScore = null;
        forecastModel = match.forecast();
        // A missing forecast is treated as CAN_FORECAST with no scores, which leads to the prompt
        // unless the match is final.
        if (forecastModel == null) {
            forecastModel = new MatchScore(ForecastState.CAN_FORECAST.getValue(), null, null);
        }

        prediction = forecastModel.status;
        if (forecastModel.homeScore != null) {
            homeScore = forecastModel.homeScore;
        }

        if (forecastModel.awayScore != null) {
            awayScore = forecastModel.awayScore;
        }

        // Score mode is chosen when the match status equals the FINAL key, or when the forecast
        // status is neither CAN_FORECAST nor a CAN_EDIT_FORECAST with both scores null. For
        // example, CAN_FORECAST on an unfinished match gives the prompt. CAN_EDIT_FORECAST with
        // home 2 and away null gives scores. CAN_FORECAST on a final match gives score mode, which
        // then hides the view because both scores are null.
        if ((!Intrinsics.areEqual(prediction, ForecastState.CAN_FORECAST.getValue())
                && (!Intrinsics.areEqual(prediction, ForecastState.CAN_EDIT_FORECAST.getValue())
                || homeScore != null || awayScore != null))
                || (Intrinsics.areEqual(match.smBasicMatch().status(), MatchStatus.FINAL.getKey()))) {
            matchStatus = match.smBasicMatch().status();
            Intrinsics.checkExpressionValueIsNotNull(matchStatus, "match.smBasicMatch().status()");
            return showScores(homeScore, awayScore, prediction, matchStatus);
        }

        return showLowerPrediction();
    }

    private boolean showScores(Integer homeScore,
                               Integer awayScore,
                               String prediction,
                               String matchStatus) {
        int predColor;
        Drawable background1;
        Drawable background2;
        // The root is resized to 100 by 23 dp before the empty check, so even a hidden view leaves
        // the root at the score-mode size.
        setRootSize(100F, 23F);

        String homeScoreStr = "-";
        String awayScoreStr = "-";
        // A null score becomes a dash, so home 1 and away null give the strings "1" and "-".
        homeScoreStr = (homeScore == null) ? null : String.valueOf(homeScore);
        if (homeScoreStr == null) {
            homeScoreStr = "-";
        }
        awayScoreStr = (awayScore == null) ? null : String.valueOf(awayScore);
        if (awayScoreStr == null) {
            awayScoreStr = "-";
        }

        // Both scores null means nothing to show: the whole view is hidden and bind reports false.
        if (homeScore == null && awayScore == null) {
            setVisibility(View.GONE);
            return false;
        }

        // All three labels are made visible again because prompt mode hides the two score labels
        // and bind can run again on the same view.
        setVisibility(View.VISIBLE);
        if (awayForecastView != null) {
            awayForecastView.setVisibility(View.VISIBLE);
        }

        if (homeForecastView != null) {
            homeForecastView.setVisibility(View.VISIBLE);
        }

        if (resultForecastView != null) {
            resultForecastView.setVisibility(View.VISIBLE);
        }

        if (resultForecastView != null) {
            // Clears the 1 dp top and 4 dp bottom padding that prompt mode puts on the result
            // label.
            resultForecastView.setPadding(0, 0, 0, 0);
        }

        // The scores are shown crosswise: the away view gets the home score and the home view the away score.
        if (awayForecastView != null) {
            awayForecastView.setText(homeScoreStr);
        }

        if (resultForecastView != null) {
            resultForecastView.setText(PredictionUtils.getPredictionShortText(prediction));
        }

        if (resultForecastView != null) {
            resultForecastView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), android.R.attr.textColorSecondary));
        }

        if (homeForecastView != null) {
            homeForecastView.setText(awayScoreStr);
        }

        Context receiver = getContext();
        Intrinsics.checkExpressionValueIsNotNull(receiver, "context");
        // Generic yellow is passed in as the fallback; the resulting color is shared by both score
        // backgrounds and the outer background.
        predColor = PredictionUtils.getPredictionColor(receiver, prediction, ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_yellow));
        if (awayForecastView != null) {
            // The two builder calls pass DP16 and 0 in swapped positions, so the away and home
            // score backgrounds are mirror images of each other in the same prediction color.
            background1 = (Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(DensityUtils.DP1), 0,
                    DensityUtils.DP16, DensityUtils.DP16, 0, DensityUtils.DP2, predColor);
            awayForecastView.setBackground(background1);
        }

        if (homeForecastView != null) {
            background2 = (Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(DensityUtils.DP1), DensityUtils.DP16,
                    0, 0, DensityUtils.DP16, DensityUtils.DP2, predColor);
            homeForecastView.setBackground(background2);
        }

        Context receiver1 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(receiver1, "context");
        int textColorResId = PredictionUtils.getPredictionTextColorResource(receiver1, matchStatus);
        if (resultForecastView != null) {
            // Text size is set in each mode so either mode fully overrides what the other left
            // behind.
            resultForecastView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
        }

        if (awayForecastView != null) {
            awayForecastView.setTextColor(textColorResId);
        }

        if (homeForecastView != null) {
            homeForecastView.setTextColor(textColorResId);
        }

        if (resultForecastView != null) {
            // Removes the yellow background that prompt mode puts on the result label.
            resultForecastView.setBackground(null);
        }

        // The match is copied into a final local so the listener keeps the match from this bind
        // even if the field is reassigned later.
        final MatchItem matchItem = match;
        if (matchItem != null && resultForecastView != null) {
            resultForecastView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    Intrinsics.checkExpressionValueIsNotNull(v, "v");
                    PredictionUtils.predictionClicked(matchItem, v, false);
                }
            });
        }

        setBackground((Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(DensityUtils.DP1), DensityUtils.DP16, predColor));

        return true;
    }

    /**
     * Prompt mode shows only the result label, with a localized string in white on yellow, and
     * narrows the root to 80 by 23 dp; it always returns true.
     */
    private boolean showLowerPrediction() {
        Drawable drawable;
        final MatchItem matchItem;

        setRootSize(80F, 23F);

        setVisibility(View.VISIBLE);
        // Score labels are hidden rather than cleared, so their old text and backgrounds stay
        // until score mode shows them again.
        if (awayForecastView != null) {
            awayForecastView.setVisibility(View.GONE);
        }

        if (homeForecastView != null) {
            homeForecastView.setVisibility(View.GONE);
        }

        if (resultForecastView != null) {
            resultForecastView.setVisibility(View.VISIBLE);
        }

        if (resultForecastView != null) {
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            resultForecastView.setText(context.getResources().getText(R.string.mdl_st_common_lower_prediction));
        }

        if (resultForecastView != null) {
            resultForecastView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
        }

        if (resultForecastView != null) {
            resultForecastView.setPadding(0, DensityUtils.DP1, 0, DensityUtils.DP4);
        }

        if (resultForecastView != null) {
            resultForecastView.setTextColor(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_white));
        }

        int bgColor = ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_yellow);
        if (resultForecastView != null) {
            drawable = (Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(0), DensityUtils.DP16, bgColor, bgColor);
            resultForecastView.setBackground(drawable);
        }

        // The outer background is built with color 0 here, where score mode uses the prediction
        // color.
        setBackground((Drawable) AppUtils.DrawableBuilder.builder(Integer.valueOf(DensityUtils.DP1), DensityUtils.DP4, 0));

        matchItem = match;
        if (matchItem != null && resultForecastView != null) {
            resultForecastView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    Intrinsics.checkExpressionValueIsNotNull(v, "v");
                    PredictionUtils.predictionClicked(matchItem , v, false);
                }
            });
        }

        return true;
    }

    /**
     * Converts the dp sizes to pixels and writes them into the root's existing layout params, then
     * reassigns those params. Reassigning makes the root request a new layout, which editing the
     * params object alone does not do. With no root, nothing changes.
     */
    private final void setRootSize(float widthDp, float heightDp) {
        ViewGroup.LayoutParams layoutParams = null;
        ViewGroup.LayoutParams rootLayoutParams = (root == null) ? null : root.getLayoutParams();
        layoutParams = rootLayoutParams;
        if (layoutParams != null) {
            layoutParams.width = DensityUtils.toPx(widthDp);
        }

        if (layoutParams != null) {
            layoutParams.height = DensityUtils.toPx(heightDp);
        }

        if (root != null) {
            root.setLayoutParams(layoutParams);
        }
    }
    /**
     * Lookup cache keyed by view id, created on first use.
     */
    private HashMap viewCache;
    /**
     * Empties the cache so later lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null)
            viewCache.clear();
    }

    /**
     * Returns the cached view for an id and calls findViewById on a miss. A null result is stored
     * too but still reads as a miss, so an absent id is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View)this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
