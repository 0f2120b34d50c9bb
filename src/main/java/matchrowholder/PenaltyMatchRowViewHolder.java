/*
 * Penalty-shootout match row that extends the second-half row with a penalty event strip and
 * separate penalty score texts. The constructor finds the three penalty views once. bind lets the
 * parent fill the row, sets fixed extra-time progress values, binds the penalty list from the live
 * properties, restyles the result box, and writes regular and penalty scores for both teams. The
 * timer hooks are overridden to do nothing beyond a null check.
 */
package matchrowholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenvidor.smx.content.matchrow.CalendarMatchItem;
import com.fenvidor.smx.smviews.SMTextView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.smmatch.MatchRowPenaltyView;

import app.model3.MatchItem;
import app.model3.MatchEvents;
import kotlin.jvm.internal.Intrinsics;
import app.sports.GameScore;
import app.sports.TeamScore;
import app.theme.AndroidUtils;
import app.factory2.DensityUtils;

public class PenaltyMatchRowViewHolder extends SecondHalfViewHolder {

    private final MatchRowPenaltyView penaltyView;
    private final SMTextView homePenaltyScore;
    private final SMTextView awayPenaltyScore;

    public PenaltyMatchRowViewHolder(View view) {
        super(view);
        // Each lookup must succeed in the inflated layout; a missing id makes the null check throw
        // during construction.
        View child = view.findViewById(R.id.v_penalty);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.v_penalty)");
        this.penaltyView = (MatchRowPenaltyView) child;
        child = view.findViewById(R.id.tv_penalty_home_score);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.tv_penalty_home_score)");
        this.homePenaltyScore = (SMTextView) child;
        child = view.findViewById(R.id.tv_penalty_away_score);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.tv_penalty_away_score)");
        this.awayPenaltyScore = (SMTextView) child;
    }

    @Override
    public void bind(CalendarMatchItem calendarMatchItem) {
        Intrinsics.checkParameterIsNotNull(calendarMatchItem, "calendarMatchItem");
        MatchItem match = calendarMatchItem.getMatch();
        super.bind(calendarMatchItem);
        // These fixed values replace whatever the parent's bind set for the extra-time progress,
        // since they run after super.bind.
        this.getVLiveProgressExtra().setTextTime("30");
        this.getVLiveProgressExtra().setNumberExtra(25);
        MatchRowPenaltyView penaltyRow = this.penaltyView;
        // Live properties are required: a match without them throws here instead of binding the
        // penalty list.
        MatchEvents properties = match.liveMatchProperties();
        if (properties == null) {
            Intrinsics.throwNpe();
        }

        penaltyRow.bind(properties.penalties());
        this.setResultBackground();
        // Both score steps are skipped when the match has no score, leaving whatever text the
        // views already hold.
        GameScore score = match.smBasicMatch().score();
        if (score != null) {
            GameScore it = score;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            this.setScores(it);
        }

        score = match.smBasicMatch().score();
        if (score != null) {
            GameScore it = score;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            this.bindPenaltyScores(it);
        }

    }

    @Override
    public void getPercentTime(int i) {

    }

    /**
     * Does not call super, so time text is only checked for null here.
     */
    @Override
    public void getTime(String time) {
        Intrinsics.checkParameterIsNotNull(time, "time");
    }

    private void setResultBackground() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        android.content.Context context = itemView.getContext();
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.sectionBackground);
        // The theme's sectionBackground colour is passed for both colour arguments, with 20 dp
        // converted to pixels by DensityUtils.
        Drawable background = (Drawable) AppUtils.DrawableBuilder.builder(0, DensityUtils.toPx(20.0F), color, color);
        this.getVgResult().setBackground(background);
    }


    private void setScores(GameScore score) {
        SMTextView resultView = this.getTvHomeResult();
        TeamScore teamScore = score.homeScore();
        // A missing team score and a missing score text both show as "-"; for example, a null
        // homeScore leaves the home result reading "-".
        String value = teamScore != null ? teamScore.score() : null;
        CharSequence text = (CharSequence) (value != null ? value : "-");
        resultView.setText(text);
        resultView = this.getTvAwayResult();
        teamScore = score.awayScore();
        value = teamScore != null ? teamScore.score() : null;
        Object awayText = value != null ? value : "-";
        resultView.setText((CharSequence) awayText);
    }

    private void bindPenaltyScores(GameScore score) {
        SMTextView homeScoreView = this.homePenaltyScore;
        TeamScore homeTeamScore = score.homeScore();
        // Penalty scores fall back to "-" in the same way, separately for each team.
        String penaltyScoreHome = homeTeamScore != null ? homeTeamScore.penaltyScore() : null;
        if (penaltyScoreHome == null) {
            penaltyScoreHome = "-";
        }
        homeScoreView.setText((CharSequence) penaltyScoreHome);
        SMTextView awayScoreView = this.awayPenaltyScore;
        TeamScore awayTeamScore = score.awayScore();
        String penaltyScoreAway = awayTeamScore != null ? awayTeamScore.penaltyScore() : null;
        if (penaltyScoreAway == null) {
            penaltyScoreAway = "-";
        }
        awayScoreView.setText((CharSequence) penaltyScoreAway);
    }

}
