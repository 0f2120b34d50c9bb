/*
 * Row showing ball possession for two sides as two percentage labels and a two-slice pie chart.
 * bind() fills both the labels and the chart from the same rounded values. On a first bind, the
 * labels count up from 0 and the chart plays its animation; later binds set the text directly and
 * only redraw the chart. The two ValueAnimator fields are reused across binds and cleared before
 * each new use.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.util.Locale;

import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

public class PieStatViewHolder extends RecyclerView.ViewHolder
        implements Binder2<MatchStats2.SummaryStat> {
    private TextView homeText;
    private TextView awayText;
    private PieChartView pieChart;
    /**
     * These same instances are reconfigured on every first bind. Replacing them here would leave
     * earlier listeners attached.
     */
    private ValueAnimator homeAnimator = new ValueAnimator();
    private ValueAnimator awayAnimator = new ValueAnimator();

    private PieStatViewHolder(View itemView) {
        super(itemView);
        pieChart = itemView.findViewById(R.id.pie_chart);
        homeText = itemView.findViewById(R.id.text_home);
        awayText = itemView.findViewById(R.id.text_away);
    }

    public static PieStatViewHolder create(ViewGroup parent) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.m_match_detail_match_stat_pie, parent, false);
        return new PieStatViewHolder(itemView);
    }

    @Override
    public void bind(DataHolder<MatchStats2.SummaryStat> holder) {
        bindPossession(holder);
        bindChart(holder);
    }

    private void bindPossession(DataHolder<MatchStats2.SummaryStat> holder) {
        // Home is rounded up and away down. For example, 50.4 and 49.6 become 51 and 49, so
        // whole-number inputs that sum to 100 still show 100.
        final int homeValue = (int) Math.ceil(holder.data.possession().home());
        final int awayValue = (int) Math.floor(holder.data.possession().away());

        if (holder.isFirstBind()) {
            animateCount(homeAnimator, homeValue, homeText);
            animateCount(awayAnimator, awayValue, awayText);
        } else {
            cancelAnimator(homeAnimator);
            cancelAnimator(awayAnimator);
            homeText.setText(String.format(Locale.US, "%d%%", homeValue));
            awayText.setText(String.format(Locale.US, "%d%%", awayValue));
        }
    }

    /**
     * Old listeners are removed first so a previous bind cannot keep writing to the label.
     * setIntValues makes the animated value an Integer, which matches the cast in setAnimatedText.
     * The overshoot interpolator can briefly show a number above the target before settling.
     */
    private void animateCount(ValueAnimator animator, int target, TextView view) {
        cancelAnimator(animator);
        animator.setIntValues(0, target);
        animator.setDuration(2000);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(animation -> {
            setAnimatedText(view, animation);
        });
        animator.start();
    }

    /**
     * Frames that arrive while the label is detached from a window are ignored.
     */
    private static void setAnimatedText(TextView view, ValueAnimator animation) {
        if (ViewCompat.isAttachedToWindow(view)) {
            view.setText(String.format(Locale.US, "%d%%", (int) animation.getAnimatedValue()));
        }
    }

    private void cancelAnimator(ValueAnimator animator) {
        animator.cancel();
        animator.removeAllUpdateListeners();
    }

    /**
     * The chart is cleared first so slices do not pile up when the holder is rebound. The order in
     * which the two slices are added is reversed in right-to-left layouts.
     */
    private void bindChart(DataHolder<MatchStats2.SummaryStat> holder) {
        pieChart.clear();
        final int homeValue = (int) Math.ceil(holder.data.possession().home());
        final int awayValue = (int) Math.floor(holder.data.possession().away());
        if (RtlUtils.isRtl()) {
            pieChart.addPie(new StatSegment(
                    homeValue,
                    ThemeUtils.readColor(itemView.getContext(), R.attr.mdl_match_detail_match_stats_home_color),
                    16
            ));
            pieChart.addPie(new StatSegment(
                    awayValue,
                    ThemeUtils.readColor(itemView.getContext(), R.attr.mdl_match_detail_match_stats_away_color),
                    16
            ));
        } else {
            pieChart.addPie(new StatSegment(
                    awayValue,
                    ThemeUtils.readColor(itemView.getContext(), R.attr.mdl_match_detail_match_stats_away_color),
                    16
            ));
            pieChart.addPie(new StatSegment(
                    homeValue,
                    ThemeUtils.readColor(itemView.getContext(), R.attr.mdl_match_detail_match_stats_home_color),
                    16
            ));
        }
        // Uses the same first-bind rule as the labels: the chart animates only once per data item
        // and otherwise is just redrawn.
        if (holder.isFirstBind()) {
            pieChart.animateChart(1600, 250, new OvershootInterpolator());
        } else {
            pieChart.invalidate();
        }

    }
}
