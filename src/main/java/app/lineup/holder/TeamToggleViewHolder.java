/*
 * Renders a two-label home/away switch for a RecyclerView row and reports taps to a callback. bind
 * stores the row and callback, sets the names, draws the accent outline, attaches click handling
 * and then paints the side the row marks as selected. The accent color read while drawing the
 * outline is reused for the selection fills, so that step must come first. Taps flip homeSelected
 * and notify the callback.
 */
package app.lineup.holder;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import app.factory2.DensityUtils;
import app.lineup.adapter.TeamSelectionCallback;
import app.lineup.item.MatchRow;
import app.theme.AndroidUtils;

/**
 * This {@link RecyclerView.ViewHolder} used for the toggle view which is used for two team(home team and away team)
 * selection. the style of this ViewHolder is as follows
 * <p>
 * Home-Name | Away-Name
 */
public class TeamToggleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RtlTextView homeTextView;
    private RtlTextView awayTextView;
    private TeamSelectionCallback listener;
    /**
     * Set in updateTitleBackground and read by updateSelection. It is 0 until bind has run.
     */
    private int accentColor;
    private MatchRow row;
    /**
     * Starts on home; set by bind from the row and by onClick from the tapped label.
     */
    private boolean homeSelected = true;

    public TeamToggleViewHolder(View itemView) {
        super(itemView);
        homeTextView = (RtlTextView) itemView.findViewById(R.id.tv_home_team);
        awayTextView = (RtlTextView) itemView.findViewById(R.id.tv_away_team);
    }

    /**
     * Order matters here: updateTitleBackground sets accentColor before updateSelection uses it.
     * Calling bind again on a recycled holder replaces the row, the callback and the selection.
     */
    public void bind(MatchRow row, TeamSelectionCallback listener) {
        this.row = row;
        this.listener = listener;
        // The away name is passed first because setTeamNames takes the away team before the home
        // team.
        setTeamNames(row.getAwayName(), row.getHomeName());
        updateTitleBackground();
        handleClickListeners();
        homeSelected = row.isHomeSelected();
        updateSelection(homeSelected);

    }

    private void setTeamNames(String awayTeam, String homeTeam) {
        homeTextView.setText(homeTeam);
        awayTextView.setText(awayTeam);
    }

    /**
     * Outlines the whole title group with a 1dp accent stroke and 2dp rounded corners. A new
     * drawable is built on every bind.
     */
    private void updateTitleBackground() {
        accentColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorAccent);
        GradientDrawable bg = new GradientDrawable();
        bg.setStroke(DensityUtils.DP1, accentColor);
        LinearLayout v = (LinearLayout) itemView.findViewById(R.id.vg_title);
        bg.setCornerRadius(DensityUtils.DP2);
        v.setBackground(bg);
    }

    /**
     * Builds one drawable filled with the accent color and one filled with the theme background.
     * Both get the same 1dp accent stroke, and the tapped side gets the filled one.
     */
    private void updateSelection(boolean homeSelected) {
        GradientDrawable selectedBg = new GradientDrawable();
        selectedBg.setStroke(DensityUtils.DP1, accentColor);
        selectedBg.setColor(accentColor);
        GradientDrawable unselectedBg = new GradientDrawable();
        unselectedBg.setStroke(DensityUtils.DP1, accentColor);
        unselectedBg.setColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorBackground));
        if (homeSelected) {
            applySelectedShapes(selectedBg, unselectedBg);
        } else
            applyUnselectedShapes(selectedBg, unselectedBg);
    }

    private void applyUnselectedShapes(GradientDrawable selectedBg, GradientDrawable unselectedBg) {
        // The radius is DP2 + DP1. setCornerRadii takes x,y pairs for top-left, top-right,
        // bottom-right and bottom-left. defaultCorners rounds indices 2 to 5, which are the right
        // corners, and flippedCorners rounds 0, 1, 6 and 7, which are the left corners.
        int r = (DensityUtils.DP2 + DensityUtils.DP1);
        float[] defaultCorners = new float[8];
        defaultCorners[2] = r;
        defaultCorners[3] = r;
        defaultCorners[4] = r;
        defaultCorners[5] = r;
        float[] flippedCorners = new float[8];
        flippedCorners[0] = r;
        flippedCorners[1] = r;
        flippedCorners[6] = r;
        flippedCorners[7] = r;
        awayTextView.setBackground(selectedBg);
        awayTextView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorPrimaryInverse));
        // With away selected in left-to-right layout, away gets the right corners rounded and home
        // gets the left corners. Under RTL the two are swapped.
        selectedBg.setCornerRadii(RtlUtils.isRtl() ? flippedCorners : defaultCorners);
        homeTextView.setBackground(unselectedBg);
        homeTextView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorAccent));
        unselectedBg.setCornerRadii(RtlUtils.isRtl() ? defaultCorners : flippedCorners);

    }

    /**
     * This mirrors applyUnselectedShapes. Home gets the filled drawable and inverse text, and away
     * gets the outlined drawable and accent text.
     */
    private void applySelectedShapes(GradientDrawable selectedBg, GradientDrawable unselectedBg) {
        int r = (DensityUtils.DP2 + DensityUtils.DP1);
        float[] defaultCorners = new float[8];
        defaultCorners[2] = r;
        defaultCorners[3] = r;
        defaultCorners[4] = r;
        defaultCorners[5] = r;
        float[] flippedCorners = new float[8];
        flippedCorners[0] = r;
        flippedCorners[1] = r;
        flippedCorners[6] = r;
        flippedCorners[7] = r;
        homeTextView.setBackground(selectedBg);
        homeTextView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.textColorPrimaryInverse));
        // With home selected in left-to-right layout, home gets flippedCorners, rounding the left
        // side. Under RTL it gets the right side.
        selectedBg.setCornerRadii(RtlUtils.isRtl() ? defaultCorners : flippedCorners);
        awayTextView.setBackground(unselectedBg);
        awayTextView.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(), R.attr.colorAccent));
        // The negated check gives away the opposite corners from home. For example, in
        // left-to-right layout away gets defaultCorners, rounding its right side.
        unselectedBg.setCornerRadii(!RtlUtils.isRtl() ? defaultCorners : flippedCorners);
    }

    /**
     * Both labels share this holder as their listener, and onClick tells them apart by identity.
     */
    public void handleClickListeners() {
        homeTextView.setOnClickListener(this);
        awayTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Before bind supplies a callback, taps are ignored and homeSelected does not change.
        if (listener == null)
            return;
        // The tapped label becomes the selection. The views are not restyled here.
        if (v == awayTextView) {
            homeSelected = false;
            listener.onAwayClicked();
        } else {
            homeSelected = true;
            listener.onHomeClicked();
        }

    }
}
