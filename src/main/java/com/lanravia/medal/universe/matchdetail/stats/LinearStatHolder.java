/*
 * Shows one home-versus-away statistic as a title, two numeric labels and two FillView bars. bind
 * formats both values, derives each bar's length against their sum, colors the bars from theme
 * attributes, and runs an overshoot fill animation only when the holder reports its first bind.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.lanravia.medal.R;

import app.theme.AndroidUtils;
import sports.model.MatchSummary;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class LinearStatHolder extends RecyclerView.ViewHolder implements Binder2<MatchSummary> {

    private FillView homeBar;
    private FillView awayBar;
    private TextView titleView;
    private TextView homeText;
    private TextView awayText;

    private LinearStatHolder(View itemView) {
        super(itemView);
        this.homeBar = itemView.findViewById(R.id.bar_home);
        this.awayBar = itemView.findViewById(R.id.bar_away);
        this.titleView = itemView.findViewById(R.id.text_title);
        this.homeText = itemView.findViewById(R.id.text_home);
        this.awayText = itemView.findViewById(R.id.text_away);
    }

    public static LinearStatHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.m_match_detail_match_stat_linear, parent, false);

        return new LinearStatHolder(view);
    }

    @Override
    public void bind(DataHolder<MatchSummary> data) {
        titleView.setText(data.data.title());
        // Locale.US keeps a dot as the decimal separator whatever the device locale; the pattern
        // drops trailing zeros and keeps up to five decimals, so 3.0 shows as 3 and 0.123456 as
        // 0.12346.
        DecimalFormat format = new DecimalFormat("0.#####", new DecimalFormatSymbols(Locale.US));
        homeText.setText(format.format(data.data.home()));
        awayText.setText(format.format(data.data.away()));

        double allLength = data.data.home() + data.data.away();
        // When both sides are zero the sum is replaced by 0.2, so each bar gets the stub of about
        // 0.01 against a total of 0.2.
        if (allLength == 0) {
            allLength = 0.2f;
        }

        double homeLength = barLength(data.data.home(), data.data.away(), allLength);
        double awayLength = barLength(data.data.away(), data.data.home(), allLength);

        int homeColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.mdl_match_detail_match_stats_home_color);
        int awayColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.mdl_match_detail_match_stats_away_color);

        homeBar.draw(homeColor, (float) homeLength, (float) allLength);
        awayBar.draw(awayColor, (float) awayLength, (float) allLength);

        // Later binds only redraw the bars without replaying the fill.
        if (data.isFirstBind()) {
            long duration = 1000;
            homeBar.animateDrawing(100, duration, new OvershootInterpolator());
            awayBar.animateDrawing(100, duration, new OvershootInterpolator());
        }
    }

    // A zero side gets a small stub; otherwise the length is stretched more the closer both sides are.
    private double barLength(double half1, double half2, double all) {
        if (half1 == 0) {
            return all * 0.1f / 2;
        } else {
            // Example: home 3, away 1 gives a factor of 1 + (1 − 2.1 / 4.1) × 0.5 ≈ 1.24, so home
            // ≈ 3.73 and away ≈ 1.24 against a total of 4.
            return half1 * (1 + (1 - (0.1f + Math.abs(half1 - half2)) / (half2 + half1 + 0.1f)) * 0.5);
        }
    }
}
