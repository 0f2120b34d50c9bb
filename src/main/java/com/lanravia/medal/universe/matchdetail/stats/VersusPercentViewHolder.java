/*
 * Binds an AggregatedStat into a row showing a title, a subtitle and, for each side, an in/out
 * count line and a percentage equal to in divided by in plus out. create inflates the row layout,
 * and the constructor looks up the six text views once. bind fills those views; on the first bind
 * it animates both percentages up from 0 over two seconds, and otherwise it sets them directly.
 * Each bind first cancels any running animation, so a recycled row does not show values left over
 * from an earlier stat.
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

import java.util.Locale;

public class VersusPercentViewHolder extends RecyclerView.ViewHolder implements Binder2<AggregatedStat> {

    /**
     * These start as empty animators so cancelAnimators has something to cancel on the very first
     * bind; startAnimations replaces them.
     */
    private ValueAnimator homeAnimator = new ValueAnimator();
    private ValueAnimator awayAnimator = new ValueAnimator();

    private TextView titleView;
    private TextView subtitleView;
    private TextView homeValueView;
    private TextView awayValueView;
    private TextView homeSubtitleView;
    private TextView awaySubtitleView;

    private VersusPercentViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        homeValueView = (TextView) itemView.findViewById(R.id.text_home);
        awayValueView = (TextView) itemView.findViewById(R.id.text_away);
        homeSubtitleView = (TextView) itemView.findViewById(R.id.text_home_subtitle);
        awaySubtitleView = (TextView) itemView.findViewById(R.id.text_away_subtitle);
    }

    public static VersusPercentViewHolder create(ViewGroup parent) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches the row
        // itself.
        return new VersusPercentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.m_match_detail_match_stat_versus_percent, parent, false));
    }


    @Override
    public void bind(DataHolder<AggregatedStat> data) {
        final String homeSubtitle;
        final String awaySubtitle;
        // Aggregated stats show "in/(in+out)", otherwise "in/out".
        if (data.data.isAggregated()) {
            // Example: in.home 3 and out.home 1 give "3/4" here and "3/1" in the else branch; the
            // int casts drop any fraction.
            homeSubtitle = (int) data.data.getIn().home()
                    + "/"
                    + (int) (data.data.getIn().home() + data.data.getOut().home());
            awaySubtitle = (int) data.data.getIn().away()
                    + "/"
                    + (int) (data.data.getIn().away() + data.data.getOut().away());
        } else {
            homeSubtitle = (int) data.data.getIn().home()
                    + "/"
                    + (int) data.data.getOut().home();
            awaySubtitle = (int) data.data.getIn().away()
                    + "/"
                    + (int) data.data.getOut().away();
        }

        titleView.setText(data.data.getTitle());
        subtitleView.setText(data.data.getSubtitle());
        homeSubtitleView.setText(homeSubtitle);
        awaySubtitleView.setText(awaySubtitle);

        // Cancelling the animators and removing their listeners before new values are set stops an
        // earlier animation from writing its numbers over this bind's text.
        cancelAnimators();
        // The percentage uses in/(in+out) whether or not the stat is aggregated. With 3.0 and 1.0
        // that is 0.75, shown as 75%; the int cast truncates, so 2/3 shows as 66%.
        final double homeValue = data.data.getIn().home() / (data.data.getIn().home() + data.data.getOut().home());
        final double awayValue = data.data.getIn().away() / (data.data.getIn().away() + data.data.getOut().away());
        // Only the first bind animates; later binds show the final number at once.
        if (data.isFirstBind()) {
            startAnimations((int) (homeValue * 100), (int) (awayValue * 100));
        } else {
            homeValueView.setText(String.format(Locale.US, "%d%%", (int) (homeValue * 100)));
            awayValueView.setText(String.format(Locale.US, "%d%%", (int) (awayValue * 100)));
        }
    }

    private void cancelAnimators() {
        homeAnimator.cancel();
        awayAnimator.cancel();
        homeAnimator.removeAllUpdateListeners();
        awayAnimator.removeAllUpdateListeners();
    }

    private void startAnimations(int homeValue, int awayValue) {
        // OvershootInterpolator runs past the target and then settles back, so the text can
        // briefly read above the final percentage.
        homeAnimator = ValueAnimator.ofInt(0, homeValue)
                .setDuration(2000);
        homeAnimator.setInterpolator(new OvershootInterpolator());
        homeAnimator.addUpdateListener(this::updateHomeValue);
        homeAnimator.start();

        awayAnimator = ValueAnimator.ofInt(0, awayValue)
                .setDuration(2000);
        awayAnimator.setInterpolator(new OvershootInterpolator());
        awayAnimator.addUpdateListener(this::updateAwayValue);
        awayAnimator.start();
    }

    private void updateHomeValue(ValueAnimator animator) {
        // Text is updated only while the view is attached to a window, so animation frames that
        // arrive after the row is detached change nothing.
        if (ViewCompat.isAttachedToWindow(homeValueView)) {
            homeValueView.setText(String.format(Locale.US, "%d%%",
                    (Integer) animator.getAnimatedValue()));
        }
    }

    private void updateAwayValue(ValueAnimator animator) {
        if (ViewCompat.isAttachedToWindow(awayValueView)) {
            awayValueView.setText(String.format(Locale.US, "%d%%",
                    (Integer) animator.getAnimatedValue()));
        }

    }
}
