/*
 * Binds a match row showing only the current score. The constructor resolves a LinearLayout
 * container and two text cells once, and getters expose them to other code. Each bind runs the
 * base holder's bind, repaints the container from the theme, and writes both sides' scores when
 * the match has a score.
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

public class SimpleResultRow extends MatchRowViewHolder {

    /**
     * Repainted on every bind, and the constructor requires this view to be a LinearLayout.
     */
    private final LinearLayout vgResult;
    private final SMTextView tvHomeResult;
    private final SMTextView tvAwayResult;

    /**
     * Each Kotlin null check throws during construction if the inflated layout lacks that id.
     */
    public SimpleResultRow(@NotNull View view) {
        super(view);
        View view2 = view.findViewById(R.id.vg_result);
        Intrinsics.checkExpressionValueIsNotNull(view2, "view.findViewById(R.id.vg_result)");
        this.vgResult = (LinearLayout) view2;
        View view3 = view.findViewById(R.id.tv_home_result);
        Intrinsics.checkExpressionValueIsNotNull(view3, "view.findViewById(R.id.tv_home_result)");
        this.tvHomeResult = (SMTextView) view3;
        View view4 = view.findViewById(R.id.tv_away_result);
        Intrinsics.checkExpressionValueIsNotNull(view4, "view.findViewById(R.id.tv_away_result)");
        this.tvAwayResult = (SMTextView) view4;
    }

    public final LinearLayout getVgResult() {
        return vgResult;
    }

    public final SMTextView getTvHomeResult() {
        return tvHomeResult;
    }

    public final SMTextView getTvAwayResult() {
        return tvAwayResult;
    }

    @Override
    public void bind(@NotNull CalendarMatchItem calendarMatchItem) {
        MatchItem match = calendarMatchItem.getMatch();
        super.bind(calendarMatchItem);
        setResultBackground();
        // A null score skips setScores, so the two cells are not written in this bind.
        GameScore it = match.smBasicMatch().score();
        if (it != null) {
            setScores(it);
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
        vgResult.setBackground(
                (Drawable)
                        AppUtils.DrawableBuilder.builder(Integer.valueOf(0), DensityUtils.toPx(20.0f), readColor, readColor));
    }

    /**
     * Copies each side's score string without parsing it, falling back to "-" when the team score
     * or its string is null. For example, a home score of "3" with no away team score shows "3"
     * and "-".
     */
    private final void setScores(GameScore gameScore) {
        SMTextView sMTextView = tvHomeResult;
        TeamScore homeScore = gameScore.homeScore();
        sMTextView.setText((homeScore != null ? homeScore.score() : null) != null ? (CharSequence) (homeScore != null ? homeScore.score() : null) : (CharSequence) "-");
        SMTextView sMTextView2 = tvAwayResult;
        TeamScore awayScore = gameScore.awayScore();
        sMTextView2.setText((awayScore != null ? awayScore.score() : null) != null ? (CharSequence) (awayScore != null ? awayScore.score() : null) : (CharSequence) "-");
    }
}
