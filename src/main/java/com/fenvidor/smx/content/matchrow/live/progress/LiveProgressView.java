/*
 * Draws a live match's elapsed-time bar: a thin accent strip whose width follows the current
 * minute, a time label riding at its end, and goal icons handled by MatchIncidentView. Callers set
 * the label with setTextTime and the position with setNumberNormal (90-minute scale) or
 * setNumberExtra (60-unit scale). Each defers its work with a post, so it runs after layout when
 * getWidth() is known. incidentBind keeps only goal, penalty and own-goal incidents before handing
 * them over.
 */
package com.fenvidor.smx.content.matchrow.live.progress;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import incident.IncidentType;

import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.SMTextView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import sports.model.Incident2;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveProgressView extends FrameLayout {

    private View progressBackground;
    private View progressForeground;
    private SMTextView tvLiveTime;
    private MatchIncidentView incidentView;
    int progressWidth ;
    private int x;

    public LiveProgressView(Context context) {
        super(context);
        init(context);
    }

    public LiveProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public LiveProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    /**
     * The strip gets a divider-colored drawable and is then given the accent one that stays, while
     * the outer container keeps the divider color as the track; the foreground and the label start
     * hidden.
     */
    public void init(Context context) {
        inflate(context, R.layout.m_match_row_live_progress, this);
        incidentView = findViewById(R.id.v_incident);
        tvLiveTime = findViewById(R.id.tv_live_time);
        tvLiveTime.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.colorAccent));
        progressBackground = findViewById(R.id.v_progress_background);
        progressForeground = findViewById(R.id.v_progress_foreground);

        View vgProgress = findViewById(R.id.vg_progress);
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(context, android.R.attr.divider);

        progressBackground.setBackground(AppUtils.DrawableBuilder.builder(0, DensityUtils.DP4, color, color));
        vgProgress.setBackground(AppUtils.DrawableBuilder.builder(0, DensityUtils.DP4, color, color));

        int colorAccent = AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.colorAccent);
        progressBackground.setBackground(AppUtils.DrawableBuilder.builder(0, DensityUtils.DP4, colorAccent, colorAccent));
        progressForeground.setVisibility(View.INVISIBLE);
        setInvisibleTvLiveTime();
    }

    public void setInvisibleTvLiveTime() {
        tvLiveTime.setVisibility(View.INVISIBLE);
    }

    public void setNumberNormal(int minute) {
        post(() -> updateProgress(minute));
    }

    private void updateProgress(int minute) {

        // Maps the minute onto the content width minus 30dp on a 90-minute scale; with 330px of
        // content and 30dp at 30px, minute 45 gives 45*300/90 = 150, and minute 100 gives 333,
        // past the scale.
        int x = (minute * (getWidth() - (getPaddingLeft() + getPaddingRight()) - DensityUtils.toPx(30)) / 90);
        progressWidth = (getWidth() - (getPaddingLeft() + getPaddingRight())+ DensityUtils.toPx(15));
        int labelX = x + DensityUtils.toPx(15);
        // A "90+" label is wider, so it is pulled back 18dp instead of DP4; the text checked is
        // whatever setTextTime applied before this ran.
        if (tvLiveTime.getText().toString().contains("90+")) {
            tvLiveTime.setX(clampOffset(labelX, DensityUtils.toPx(18)));
        } else {
            tvLiveTime.setX(clampOffset(labelX, DensityUtils.DP4));
        }

        progressBackground.setLayoutParams(progressLayoutParams(x));
        // Only the first update fades the label in; later calls just move it.
        if (tvLiveTime.getVisibility() == View.VISIBLE) return;
        AppServices.AnimationHelper.visibilityByAnimation(tvLiveTime, View.VISIBLE, 1000);
    }


    public void setNumberExtra(int number) {
        // new Handler() binds to the calling thread's Looper, so the caller's thread must have
        // one.
        Handler handler = new Handler();
        handler.post(() -> updateExtraProgress(number));
    }

    private void updateExtraProgress(int number) {

        progressWidth = getWidth() - (getPaddingLeft() + getPaddingRight());
        // Extra time uses 60 units over the full content width with no 30dp reserve and no
        // clamping: 300px and number 30 give x = 150, and the label is shown at once without
        // animation.
        int x = (number * progressWidth / 60);
        tvLiveTime.setX(x);
        progressBackground.setLayoutParams(progressLayoutParams(x));
        tvLiveTime.setVisibility(View.VISIBLE);
    }

    public void setTextTime(String time) {
        Handler handler = new Handler();
        handler.post(() -> applyTextTime(time));
    }

    private void applyTextTime(String time) {
        tvLiveTime.setText(time);

        // Half time pins the bar to minute 45 through a second post, which runs after this text is
        // set.
        if (time.equals("HT")) {
            setNumberNormal(45);
        }

    }

    private LayoutParams progressLayoutParams(int width) {
        LayoutParams layoutParams = new LayoutParams(width, DensityUtils.toPx(4));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    public void incidentBind(List<Incident2> incidents) {

        // A null list leaves the icons already shown unchanged.
        if (incidents == null) return;
        List<Incident2> incident = new ArrayList<>();

        for (Incident2 item : incidents) {
            if(item.type().equals(IncidentType.GOAL.getValue()) ||
                    item.type().equals(IncidentType.PENALTY.getValue()) ||
                    item.type().equals(IncidentType.OWN_GOAL.getValue())) {
                incident.add(item);
            }
        }
        incidentView.setIncidents(incident);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("x",x);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // The cast assumes the Bundle built by onSaveInstanceState, with the parent's state under
        // "instanceState".
        Bundle bundle = (Bundle) state;
        x = bundle.getInt("x");
        super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
    }

    /**
     * Shifts the label left by maxWidth only when offset is positive and larger than maxWidth, and
     * keeps the result at least 1: (165, 18) gives 147, (10, 18) stays 10, and (0, 4) or any
     * negative offset gives 1.
     */
    private int clampOffset(int offset, int maxWidth) {
        if (offset > 0) {
            if (maxWidth < offset) {
                offset -= maxWidth;
            }
        }else {
            offset = 1;
        }
        if (offset < 1) {
            offset = 1;
        }
        return offset;
    }
}
