/*
 * Binds a match row showing the current score and penalty-shootout values. The constructor
 * resolves a LinearLayout container and four text cells once. Each bind runs the base holder's
 * bind, repaints the container, and then, when the match has a score, writes the score and penalty
 * cells. A null team score or null string shows as "-".
 */
package app.matchrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvidor.smx.content.matchrow.CalendarMatchItem;
import com.fenvidor.smx.content.matchrow.MatchRowViewHolder;
import com.fenvidor.smx.smviews.SMTextView;
import com.lanravia.medal.R;

import app.factory2.DensityUtils;
import app.model3.MatchItem;
import app.sports.GameScore;
import app.sports.TeamScore;
import app.theme.AndroidUtils;
import com.lanravia.medal.misc.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class PenaltyScoreRow
        extends MatchRowViewHolder {
    /**
     * Repainted on every bind, and the constructor requires this view to be a LinearLayout.
     */
    private final LinearLayout resultContainer;
    private final SMTextView homeResult;
    private final SMTextView awayResult;
    /**
     * Shows each side's penalty value from the current score, or "-" when that side has none.
     */
    private final SMTextView penaltyHome;
    private final SMTextView penaltyAway;

    /**
     * Each Kotlin null check throws during construction if the layout lacks that id, so bind can
     * use every field directly.
     */
    public PenaltyScoreRow(@NotNull View view) {
        super(view);
        View view2 = view.findViewById(R.id.vg_result);
        Intrinsics.checkExpressionValueIsNotNull(view2, "view.findViewById(R.id.vg_result)");
        this.resultContainer = (LinearLayout) view2;
        View view3 = view.findViewById(R.id.tv_home_result);
        Intrinsics.checkExpressionValueIsNotNull(view3, "view.findViewById(R.id.tv_home_result)");
        this.homeResult = (SMTextView) view3;
        View view4 = view.findViewById(R.id.tv_away_result);
        Intrinsics.checkExpressionValueIsNotNull(view4, "view.findViewById(R.id.tv_away_result)");
        this.awayResult = (SMTextView) view4;
        View view5 = view.findViewById(R.id.tv_penalty_home_score);
        Intrinsics.checkExpressionValueIsNotNull(view5, "view.findViewById(R.id.tv_penalty_home_score)");
        this.penaltyHome = (SMTextView) view5;
        View view6 = view.findViewById(R.id.tv_penalty_away_score);
        Intrinsics.checkExpressionValueIsNotNull(view6, "view.findViewById(R.id.tv_penalty_away_score)");
        this.penaltyAway = (SMTextView) view6;
    }

    @Override
    public void bind(@NotNull CalendarMatchItem calendarMatchItem) {
        MatchItem match = calendarMatchItem.getMatch();
        super.bind(calendarMatchItem);
        setResultBackground();
        // When the score is null, neither the score cells nor the penalty cells are written in
        // this bind.
        GameScore it = match.smBasicMatch().score();
        if (it != null) {
            setScores(it);
        }
        // A second lookup feeds the penalty cells, and they are filled whenever a score exists.
        GameScore it2 = match.smBasicMatch().score();
        if (it2 != null) {
            setPenaltyScores(it2);
        }
    }

    /**
     * Colours the container from the theme's sectionBackground attribute, passed twice to the
     * builder alongside 20dp converted to pixels.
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
     * Copies each side's score string without parsing it, so any text is shown as is, with "-" for
     * a missing team score or string.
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
     * Nothing checks whether a shootout happened, so a scored match without penalty values shows
     * "-" for both sides.
     */
    private final void setPenaltyScores(GameScore gameScore) {
        SMTextView sMTextView = penaltyHome;
        TeamScore homeScore = gameScore.homeScore();
        sMTextView.setText((homeScore != null ? homeScore.penaltyScore() : null) != null ? (CharSequence) (homeScore != null ? homeScore.penaltyScore() : null) : (CharSequence) "-");
        SMTextView sMTextView2 = penaltyAway;
        TeamScore awayScore = gameScore.awayScore();
        sMTextView2.setText((awayScore != null ? awayScore.penaltyScore() : null) != null ? (CharSequence) (awayScore != null ? awayScore.penaltyScore() : null) : (CharSequence) "-");
    }
}
