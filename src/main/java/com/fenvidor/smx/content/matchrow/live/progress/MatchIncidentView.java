/*
 * Places small ball icons along a horizontal strip at positions proportional to each incident's
 * minute. setIncidents posts the work so the view's size is known. measureBounds then records
 * width and height, spreadOverlaps nudges close times apart, and addIncidentViews builds one image
 * view per scoring incident, positioned by incidentX. bind sets the match length used as the time
 * scale and clears existing icons, so the next setIncidents rebuilds them.
 */
package com.fenvidor.smx.content.matchrow.live.progress;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.match.MatchRow;

import incident.IncidentType;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import sports.model.Incident2;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

import java.util.List;

public class MatchIncidentView extends FrameLayout {
    private Paint strokePaint = new Paint();
    private int viewHeight;
    private int usableWidth;
    private int matchDuration;
    private int iconSize = DensityUtils.toPx(12);
    private int referenceTime;

    public MatchIncidentView(Context context) {
        super(context);
        setupLayout();
    }

    public MatchIncidentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupLayout();
    }

    public MatchIncidentView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setupLayout();
    }

    /**
     * Forces left-to-right so x offsets always count from the left edge.
     */
    private void setupLayout() {
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        removeAllViews();
    }

    public void bind(Integer matchDuration, MatchRow match) {
        if (matchDuration == null) return;
        this.matchDuration = matchDuration;
        removeAllViews();
    }

    public void bind(Integer matchDuration) {
        if (matchDuration == null) return;
        this.matchDuration = matchDuration;

        removeAllViews();
    }

    public void setIncidents(List<Incident2> incidents) {
        post(() -> layoutIncidents(incidents));
    }

    private void layoutIncidents(List<Incident2> incidents) {
        measureBounds();
        List<Incident2> spread = spreadOverlaps(incidents);
        addIncidentViews(spread);
    }


    private void measureBounds() {
        this.strokePaint.setStrokeWidth(DensityUtils.DP2);
        this.usableWidth = getWidth() - DensityUtils.toPx(15);
        this.viewHeight = getHeight();
    }

    /**
     * A zero duration is replaced by 90 in the field itself. Minute 45 maps exactly to the middle
     * and other minutes scale linearly. The icon is centred on that point but kept within 0 to
     * usableWidth - iconSize. With usableWidth 300, duration 90 and a 12px icon, minute 30 gives
     * 100 - 6 = 94. Minute 2 gives 6, which is at most 12, so it becomes 0. Minute 89 gives 296,
     * above 288, so it becomes 288.
     */
    private int incidentX(int time) {
        if (matchDuration == 0) {
            matchDuration = 90;
        }

        int timePx;
        if (time == 45) {
            timePx = usableWidth / 2;
        } else {
            timePx = usableWidth * time / matchDuration;
        }

        if (timePx <= iconSize) {
            return 0;
        }
        if (timePx > usableWidth - iconSize) {
            return usableWidth - iconSize;
        }
        return timePx - iconSize / 2;
    }

    private void addIncidentViews(List<Incident2> sorted) {

        if (sorted == null) return;
        // Rebuilding is skipped when the child count already equals the list size, so a list of
        // the same length keeps the icons already drawn.
        if (getChildCount() == sorted.size()) return;
        removeAllViews();
        removeAllViewsInLayout();

        for (int i = 0; i < sorted.size(); i++) {
            Incident2 incident = sorted.get(i);
            if (incident.type().equals(IncidentType.GOAL.getValue()) || incident.type().equals(IncidentType.PENALTY.getValue()) || incident.type().equals(IncidentType.OWN_GOAL.getValue())) {
                // time() must be a plain integer string, or parseInt throws.
                addIncidentView(Integer.parseInt(incident.time()), incident);
            }
        }
    }

    private void addIncidentView(int time, Incident2 incident) {
        String key = incident.type();
        SMImageView smImageView = new SMImageView(getContext());
        smImageView.setLayoutParams(new FrameLayout.LayoutParams(this.iconSize, this.iconSize));
        if (key.equals(IncidentType.GOAL.getValue()) || key.equals(IncidentType.PENALTY.getValue()) || key.equals(IncidentType.OWN_GOAL.getValue())) {
            smImageView.setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorBackground));
            AppUtils.setImageBinder("res://m_ic_match_row_ball", this, smImageView, 1);
        }
        smImageView.setX((float) incidentX(time));
        smImageView.setY((float) (this.viewHeight / 2 - this.iconSize / 2));
        addView(smImageView);
    }

    /**
     * Walks adjacent pairs from the end, in the list's given order, and edits the list in place,
     * so the list must be mutable. When neighbours are under 4 minutes apart, the earlier one is
     * rewritten to the later time minus 2, so [30, 31] becomes [29, 31]. referenceTime keeps its
     * default 0 here, so any incident after the first that falls within 3 of it also moves 2
     * earlier.
     */
    private List<Incident2> spreadOverlaps(List<Incident2> incidents) {
        //If incidents are overlapping
        for (int i = incidents.size() - 1; i > 0; i--) {
            if (i < incidents.size()) {
                if (Math.abs(Integer.parseInt(incidents.get(i).time()) - Integer.parseInt(incidents.get(i - 1).time())) < 4)
                    incidents.set(i - 1, incidents.get(i - 1).toBuilder().time(String.valueOf(Integer.parseInt(incidents.get(i).time()) - 2)).build());
                if (Math.abs(Integer.parseInt(incidents.get(i).time()) - referenceTime) < 4) {
                    int currentTime = Integer.parseInt(incidents.get(i).time());
                    incidents.set(i, incidents.get(i).toBuilder().time(String.valueOf(currentTime - 2)).build());
                }
            }
        }
        return incidents;
    }
}
