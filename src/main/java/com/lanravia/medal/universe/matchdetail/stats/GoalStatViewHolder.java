/*
 * RecyclerView row showing in-goal and out-of-goal counts for two sides, each side with a tinted
 * circle whose position is set by a ConstraintLayout guideline. bind() first stops leftover
 * animations, then tints the circles and writes the counts. On a first bind it places the
 * guidelines near the centre and animates them outward; on later binds it jumps them straight to
 * their final positions. In right-to-left layouts, colours and values swap between the home and
 * away views, so the views named home show away data.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

public class GoalStatViewHolder extends RecyclerView.ViewHolder implements Binder2<MatchStats2.OffenceStat> {

    /**
     * The guidelines' guidePercent values, fractions of the parent width, decide where the two
     * circles sit.
     */
    private final Guideline homeGuideline;
    private final Guideline awayGuideline;
    private final View homeCircle;
    private final View awayCircle;
    private final TextView homeInText;
    private final TextView homeOutText;
    private final TextView awayInText;
    private final TextView awayOutText;

    /**
     * Created empty so that cancelAnimations() has objects to act on before the first
     * startAnimations() call.
     */
    private ValueAnimator homeAnimator = new ValueAnimator();
    private ValueAnimator awayAnimator = new ValueAnimator();

    private GoalStatViewHolder(View itemView) {
        super(itemView);
        homeGuideline = itemView.findViewById(R.id.gd_home);
        awayGuideline = itemView.findViewById(R.id.gd_away);
        homeCircle = itemView.findViewById(R.id.home_circle);
        awayCircle = itemView.findViewById(R.id.away_circle);
        homeInText = itemView.findViewById(R.id.text_home_in);
        homeOutText = itemView.findViewById(R.id.text_home_out);
        awayInText = itemView.findViewById(R.id.text_away_in);
        awayOutText = itemView.findViewById(R.id.text_away_out);
    }

    public static GoalStatViewHolder create(ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.m_match_detail_match_stat_goal, parent, false);
        return new GoalStatViewHolder(rootView);
    }

    @Override
    public void bind(DataHolder<MatchStats2.OffenceStat> holder) {
        // Cancelling first stops the animation of an earlier bind of this recycled holder from
        // moving the guidelines after the new positions are set.
        cancelAnimations();
        applyColors();
        bindValues(holder);
        // On a first bind, the home guideline starts at 0.375 and the away guideline at 0.628, and
        // the animations move them to 0.03 and 0.97. Later binds use 0.03 and 0.97 directly, with
        // no animation.
        if (holder.isFirstBind()) {
            setGuidePercents(0.375f, 0.628f);
            startAnimations();
        } else {
            setGuidePercents(0.03f, 0.97f);
        }
    }

    private void cancelAnimations() {
        homeAnimator.cancel();
        awayAnimator.cancel();
        homeAnimator.removeAllUpdateListeners();
        awayAnimator.removeAllUpdateListeners();
    }

    /**
     * mutate() gives each circle its own drawable state, so the colour filter does not carry over
     * to other views that share the same background. The theme colour is multiplied into the
     * existing background.
     */
    private void applyColors() {
        if (RtlUtils.isRtl()) {
            Drawable background = homeCircle.getBackground().mutate();
            background.setColorFilter(ThemeUtils.readColor(homeCircle.getContext(), R.attr.mdl_match_detail_match_stats_away_color), PorterDuff.Mode.MULTIPLY);
            homeCircle.setBackground(background);

            background = awayCircle.getBackground().mutate();
            background.setColorFilter(ThemeUtils.readColor(awayCircle.getContext(), R.attr.mdl_match_detail_match_stats_home_color), PorterDuff.Mode.MULTIPLY);
            awayCircle.setBackground(background);

        } else {
            Drawable background = homeCircle.getBackground().mutate();
            background.setColorFilter(ThemeUtils.readColor(homeCircle.getContext(), R.attr.mdl_match_detail_match_stats_home_color), PorterDuff.Mode.MULTIPLY);
            homeCircle.setBackground(background);

            background = awayCircle.getBackground().mutate();
            background.setColorFilter(ThemeUtils.readColor(awayCircle.getContext(), R.attr.mdl_match_detail_match_stats_away_color), PorterDuff.Mode.MULTIPLY);
            awayCircle.setBackground(background);
        }
    }

    /**
     * The cast to int truncates: 2.9 shows as "2". Both inGoalStat and outOfGoalStat must be
     * non-null, or the call on them throws NullPointerException.
     */
    private void bindValues(DataHolder<MatchStats2.OffenceStat> holder) {
        if (RtlUtils.isRtl()) {
            homeInText.setText(String.valueOf((int) holder.data.inGoalStat().away()));
            homeOutText.setText(String.valueOf((int) holder.data.outOfGoalStat().away()));
            awayInText.setText(String.valueOf((int) holder.data.inGoalStat().home()));
            awayOutText.setText(String.valueOf((int) holder.data.outOfGoalStat().home()));
        } else {
            homeInText.setText(String.valueOf((int) holder.data.inGoalStat().home()));
            homeOutText.setText(String.valueOf((int) holder.data.outOfGoalStat().home()));
            awayInText.setText(String.valueOf((int) holder.data.inGoalStat().away()));
            awayOutText.setText(String.valueOf((int) holder.data.outOfGoalStat().away()));
        }
    }

    /**
     * The params are assigned back through setLayoutParams so the layout is requested again with
     * the new percentages.
     */
    private void setGuidePercents(float homePercent, float awayPercent) {
        ConstraintLayout.LayoutParams homeParams =
                (ConstraintLayout.LayoutParams) homeGuideline.getLayoutParams();
        homeParams.guidePercent = homePercent;
        homeGuideline.setLayoutParams(homeParams);

        ConstraintLayout.LayoutParams awayParams =
                (ConstraintLayout.LayoutParams) awayGuideline.getLayoutParams();
        awayParams.guidePercent = awayPercent;
        awayGuideline.setLayoutParams(awayParams);
    }

    /**
     * Replaces both animator fields, so later cancels reach these running instances. Both
     * animations run for 800 ms after a 600 ms delay. AnticipateOvershootInterpolator first pulls
     * back past the start, then overshoots the end before settling.
     */
    private void startAnimations() {
        homeAnimator = ValueAnimator.ofFloat(0.375f, 0.03f).setDuration(800);
        homeAnimator.setStartDelay(600);
        homeAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        homeAnimator.addUpdateListener(this::updateHomeGuide);
        homeAnimator.start();

        awayAnimator = ValueAnimator.ofFloat(0.628f, 0.97f).setDuration(800);
        awayAnimator.setStartDelay(600);
        awayAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        awayAnimator.addUpdateListener(this::updateAwayGuide);
        awayAnimator.start();
    }

    /**
     * On each animator frame, the current fraction is written into the guideline and the params
     * are applied again, so the layout follows the animation.
     */
    private void updateHomeGuide(ValueAnimator animation) {
        final ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) homeGuideline.getLayoutParams();
        params.guidePercent = (float) animation.getAnimatedValue();
        homeGuideline.setLayoutParams(params);
    }

    private void updateAwayGuide(ValueAnimator animation) {
        final ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) awayGuideline.getLayoutParams();
        params.guidePercent = (float) animation.getAnimatedValue();
        awayGuideline.setLayoutParams(params);
    }
}
