/*
 * Draws a row of small numbered oval dots, one per match, each coloured by that match's forecast
 * status, with a thin line between neighbouring dots. The view forces left-to-right layout and
 * centres one horizontal LinearLayout inside itself. bind clears that row, works out the width
 * left on screen after padding, adds each dot and divider through DotRow, and then numbers the
 * dots from 1. bindWitchMatchRow reaches the same path by turning each MatchRow into a
 * PartialMatch that carries only a status.
 */
package com.lanravia.medal.universe.rewardpackages;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.factory2.DensityUtils;
import app.match.MatchRow;
import app.prediction.ui.PredictionUtils;
import app.theme.AndroidUtils;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.MainActivity;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import launch.LaunchManager;

import java.util.ArrayList;
import java.util.List;

public class SituationInPackageView extends RelativeLayout {
    private LinearLayout container;
    private int availableWidth;

    public SituationInPackageView(Context context) {
        super(context);
        init();
    }

    public SituationInPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SituationInPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor. Forcing LTR keeps dot 1 on the left even under a
     * right-to-left locale.
     */
    private void init() {
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        setGravity(Gravity.CENTER);
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        addView(container);
    }

    /**
     * Rebuilds the row from scratch on each call, so binding twice does not stack dots.
     */
    public void bind(List<RewardPackage.PartialMatch> partialMatches) {
        if (container != null) {
            container.removeAllViews();
        }

        if (container == null || container.getChildCount() > 0) {
            return;
        }

        int paddingWidth = 0;
        if (getParent() instanceof ViewGroup) {
            paddingWidth += ((ViewGroup) getParent()).getPaddingLeft();
            paddingWidth += ((ViewGroup) getParent()).getPaddingRight();
        }

        // Width for the whole row: the screen width minus this view's horizontal padding, the
        // parent's horizontal padding and DensityUtils.toPx(20.0F). For example, a 1080px screen
        // with no padding and that value at 60 leaves 1020.
        availableWidth = getScreenWidth() -
                (getPaddingLeft() +
                        getPaddingRight() + paddingWidth +
                        DensityUtils.toPx(20.0F));

        // Each index gets a fresh DotRow over the same list and width, and the index decides
        // whether a divider follows the dot.
        for (int i = 0; i < partialMatches.size(); i++) {
            new DotRow(partialMatches, container, availableWidth).addDot(i);
        }
        numberTextViews();
    }

    /**
     * The id is empty and both teams are null because the dots read only forecastStatus.
     */
    public void bindWitchMatchRow(List<MatchRow> matchRows) {
        List<RewardPackage.PartialMatch> partialMatches = new ArrayList<>();
        for (MatchRow matchRow : matchRows) {
            partialMatches.add(RewardPackage.PartialMatch.create("", null, null, matchRow.data().getForecast().status));
        }
        bind(partialMatches);
    }

    /**
     * Requires LaunchManager.getCurrent() to be a MainActivity, because any other object makes the
     * cast throw ClassCastException.
     */
    public int getScreenWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = ((MainActivity) LaunchManager.getCurrent()).getWindowManager().getDefaultDisplay();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Holds the list, the target row and the width for one bind. All dots share one size, and all
     * dividers share one width, because the width depends only on the list size and the available
     * width.
     */
    private class DotRow {

        int dotSize = DensityUtils.toPx(15.0F);

        LinearLayout container;
        List<RewardPackage.PartialMatch> matches;
        int availableWidth;

        DotRow(List<RewardPackage.PartialMatch> partialMatches, LinearLayout container, int availableWidth) {
            this.matches = partialMatches;
            this.container = container;
            this.availableWidth = availableWidth;
        }

        void addDot(int index) {
            RtlTextView textView = new RtlTextView(getContext());
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);


            int hp = DensityUtils.DP4;

            // Shrinks the margin around each dot from DP4 to DP1 once there are more than six
            // matches, leaving room for the extra dots.
            if (matches.size() > 6) {
                hp = DensityUtils.DP1;
            }
            params.setMargins(hp, hp, hp, hp);
            textView.setLayoutParams(params);
            RewardPackage.PartialMatch match = matches.get(index);
            textView.setBackground(AppUtils.DrawableBuilder.builderOvalType(
                    PredictionUtils.getPredictionColor(
                            getContext(),
                            match.forecastStatus(),
                            AndroidUtils.SystemUtils.ThemeUtils.readColor(
                                    getContext(),
                                    R.attr.colorForeground))));
            container.setGravity(Gravity.CENTER);
            container.addView(textView);

            // Every dot except the last is followed by a divider, so n matches give 2n-1 children
            // in the row.
            if (matches.size() == 1 || matches.size() - 1 == index) {
                return;
            }

            addDivider(params);

        }

        private void addDivider(LinearLayout.LayoutParams params) {
            View view = new View(getContext());
            view.setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorForeground));
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    dividerWidth(), DensityUtils.toPx(1.0F));
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params1);
            container.addView(view);
        }

        int dividerWidth() {

            // 60% of the width left per slot after the dots, counting at least six slots
            int constant = matches.size() <= 6 ? 6 : matches.size();
            // Divides before multiplying, so truncation happens first. With availableWidth 1000
            // and dotSize 45, four matches use six slots: (1000 - 270) / 6 = 121, times 6 is 726,
            // and divided by 10 is 72. Ten matches give (1000 - 450) / 10 = 55, which ends as 33.
            return (availableWidth - constant * dotSize) / constant * 6 / 10;
        }

    }

    /**
     * Counts only TextView children and skips the plain View dividers, so the dots read 1, 2, 3
     * from left to right.
     */
    private void numberTextViews() {
        int counter = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof TextView) {
                RtlTextView textView = (RtlTextView) container.getChildAt(i);
                textView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground));
                counter++;
                textView.setTextSize(DensityUtils.toPx(3.0F));
                textView.setGravity(Gravity.CENTER);
                textView.setText(String.valueOf(counter));
            }
        }
    }
}
