/*
 * Binds a match row that shows the current score plus a two-leg aggregate total. The constructor
 * resolves the result container and four text cells once. Each bind runs the base holder's bind,
 * repaints the container and blanks every cell. Then, if the match has a score, it writes both
 * sides' scores, and when first-leg info also exists it writes the summed totals. A missing score
 * string shows as "-", while a missing aggregate input leaves that total empty.
 */
package app.matchrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.content.matchrow.CalendarMatchItem;
import com.fenvidor.smx.content.matchrow.MatchRowViewHolder;
import com.fenvidor.smx.smviews.SMTextView;
import com.lanravia.medal.R;

import app.factory2.DensityUtils;
import app.model3.MatchItem;
import app.model3.PlayInfo;
import app.sports.GameScore;
import app.sports.TeamScore;
import app.theme.AndroidUtils;
import com.lanravia.medal.misc.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class AggregateScoreRow
        extends MatchRowViewHolder {
    /**
     * Repainted on every bind, and the constructor requires this view to be a ViewGroup.
     */
    private final ViewGroup resultContainer;
    private final SMTextView homeResult;
    private final SMTextView awayResult;
    /**
     * Each total is written only when both of its inputs exist, otherwise it keeps the blank set
     * in bind.
     */
    private final SMTextView aggHome;
    private final SMTextView aggAway;

    /**
     * Every lookup is checked by the Kotlin null check, so a layout missing any id throws here
     * rather than at bind time. Each cast requires the matching view type.
     */
    public AggregateScoreRow(@NotNull View view) {
        super(view);
        View view2 = view.findViewById(R.id.vg_result);
        Intrinsics.checkExpressionValueIsNotNull(view2, "view.findViewById(R.id.vg_result)");
        this.resultContainer = (ViewGroup) view2;
        View view3 = view.findViewById(R.id.tv_home_result);
        Intrinsics.checkExpressionValueIsNotNull(view3, "view.findViewById(R.id.tv_home_result)");
        this.homeResult = (SMTextView) view3;
        View view4 = view.findViewById(R.id.tv_away_result);
        Intrinsics.checkExpressionValueIsNotNull(view4, "view.findViewById(R.id.tv_away_result)");
        this.awayResult = (SMTextView) view4;
        View view5 = view.findViewById(R.id.tv_agg_home_score);
        Intrinsics.checkExpressionValueIsNotNull(view5, "view.findViewById(R.id.tv_agg_home_score)");
        this.aggHome = (SMTextView) view5;
        View view6 = view.findViewById(R.id.tv_agg_away_score);
        Intrinsics.checkExpressionValueIsNotNull(view6, "view.findViewById(R.id.tv_agg_away_score)");
        this.aggAway = (SMTextView) view6;
    }

    @Override
    public void bind(@NotNull CalendarMatchItem calendarMatchItem) {
        MatchItem match = calendarMatchItem.getMatch();
        super.bind(calendarMatchItem);
        setResultBackground();
        // Blanking comes first because holders are reused for other matches. A match with no score
        // would otherwise display the previous match's numbers.
        homeResult.setText("");
        awayResult.setText("");
        aggHome.setText("");
        aggAway.setText("");
        // The aggregate depends on both a current score and first-leg info, so a single-leg match
        // keeps both total cells empty.
        GameScore it = match.smBasicMatch().score();
        if (it != null) {
            setScores(it);
            PlayInfo it2 = match.firstLegInfo();
            if (it2 != null) {
                setAggregateScores(it, it2);
            }
        }
    }

    /**
     * Builds the background from the theme's sectionBackground colour, passed twice to the builder
     * with 20dp converted to pixels.
     */
    private final void setResultBackground() {
        Context context = itemView.getContext();
        int readColor =
                AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.sectionBackground);
        resultContainer.setBackground(
                (Drawable)
                        AppUtils.DrawableBuilder.builder(Integer.valueOf(0), DensityUtils.toPx(20.0f), readColor, readColor));
    }

    /**
     * Shows each side's score string as given, or "-" when the team score or its string is null.
     * No parsing happens here.
     */
    private final void setScores(GameScore gameScore) {
        SMTextView sMTextView = homeResult;
        TeamScore homeScore = gameScore.homeScore();
        sMTextView.setText((homeScore != null ? homeScore.score() : null) != null ? (CharSequence) (homeScore != null ? homeScore.score() : null) : (CharSequence) "-");
        SMTextView sMTextView2 = awayResult;
        TeamScore awayScore = gameScore.awayScore();
        sMTextView2.setText((awayScore != null ? awayScore.score() : null) != null ? (CharSequence) (awayScore != null ? awayScore.score() : null) : (CharSequence) "-");
    }

    /**
     * Parses four score strings with Integer.parseInt, and a null team score or string becomes
     * null. Text that is not a plain integer throws NumberFormatException out of bind.
     */
    private final void setAggregateScores(GameScore gameScore, PlayInfo playInfo) {
        TeamScore teamHomeScorefirstScore = gameScore.homeScore();
        Integer intValueFirstHomeScore = (teamHomeScorefirstScore != null ? teamHomeScorefirstScore.score() : null) != null ? Integer.parseInt((teamHomeScorefirstScore != null ? teamHomeScorefirstScore.score() : null)) : null;
        TeamScore teamAwayScorefirstScore = gameScore.awayScore();
        Integer intValueFirstAwayScore = (teamAwayScorefirstScore != null ? teamAwayScorefirstScore.score() : null) != null ? Integer.parseInt((teamAwayScorefirstScore != null ? teamAwayScorefirstScore.score() : null)) : null;
        TeamScore teamHomeScoresecondScore = playInfo.score().homeScore();
        Integer intValueSecondHomeScore = (teamHomeScoresecondScore != null ? teamHomeScoresecondScore.score() : null) != null ? Integer.parseInt((teamHomeScoresecondScore != null ? teamHomeScoresecondScore.score() : null)) : null;
        TeamScore teamAwayScoresecondScore = playInfo.score().awayScore();
        Integer intValueSecondAwayScore = (teamAwayScoresecondScore != null ? teamAwayScoresecondScore.score() : null) != null ? Integer.parseInt((teamAwayScoresecondScore != null ? teamAwayScoresecondScore.score() : null)) : null;
        // Sides are swapped in the first leg, so each team's total adds its score from the opposite side there
        if (intValueFirstHomeScore != null && intValueSecondAwayScore != null) {
            SMTextView sMTextView = aggHome;
            int intValue2 = intValueFirstHomeScore.intValue();
            sMTextView.setText(String.valueOf(intValue2 + intValueSecondAwayScore.intValue()));
        }
        // The away total mirrors the home one and stays blank if either part is null.
        if (intValueFirstAwayScore != null && intValueSecondHomeScore != null) {
            SMTextView sMTextView2 = aggAway;
            int intValue3 = intValueFirstAwayScore.intValue();
            sMTextView2.setText(String.valueOf(intValue3 + intValueSecondHomeScore.intValue()));
        }
    }
}
