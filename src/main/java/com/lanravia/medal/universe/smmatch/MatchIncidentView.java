/*
 * Places small card and goal icons along a horizontal strip, one per incident, at an x position
 * proportional to the incident minute. bind stores the match length and clears the icons.
 * setIncidents posts its work to the UI thread, so the measured width is read when the runnable
 * runs, not at call time. That work refreshes the pixel metrics, pulls crowded incident times
 * apart by rewriting entries in the given list, and rebuilds the icons from it. timeToX is the
 * minute-to-pixel mapping used both for currentX and for each icon.
 */
package com.lanravia.medal.universe.smmatch;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.factory2.DensityUtils;

import app.match.MatchRow;

import incident.IncidentType;

import com.lanravia.medal.misc.AppUtils;

import sports.model.Incident2;

import java.util.List;

public class MatchIncidentView extends FrameLayout {
    private MatchRow match;
    private int matchDuration;
    private int trackWidth;
    private int rowY;
    private int currentTime;
    private int currentX;
    private Paint strokePaint = new Paint();
    private int sidePadding = DensityUtils.toPx(20);
    private int iconSize = DensityUtils.toPx(12);
    private List<Incident2> incidents;

    public MatchIncidentView(Context context) {
        super(context);
        setupView();
    }

    public MatchIncidentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public MatchIncidentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        removeAllViews();
    }

    /**
     * A null duration leaves the earlier duration, match and icons untouched. Otherwise every icon
     * is removed, so setIncidents has to be called again after bind to show any.
     */
    public void bind(Integer duration, MatchRow match) {
        if (duration == null)
            return;
        this.matchDuration = duration;
        this.match = match;
        removeAllViews();
    }

    /**
     * The runnable reads the incidents argument when it runs. rowY is always set to toPx(12) in
     * updateMetrics, so the zero check stops the work only if that conversion yields 0.
     */
    public void setIncidents(List<Incident2> incidents) {
        post(new Runnable() {
            @Override
            public void run() {
                updateMetrics();
                if (rowY == 0)
                    return;
                if (currentX > 0 || rowY > 0) {
                    if (incidents != null) {
                        addIncidentViews(shiftOverlappingIncidents(incidents));
                    }
                }
            }
        });
    }

    private void updateMetrics() {
        strokePaint.setStrokeWidth(DensityUtils.DP2);
        trackWidth = getMeasuredWidth() - sidePadding;
        currentX = timeToX(currentTime);
        rowY = DensityUtils.toPx(12);
    }

    /**
     * Minutes below 5 are placed at minute 5. The product is taken before the integer division,
     * and a toPx(10) shift is added near the end of each half for 30- and 90-minute matches. With
     * trackWidth 300 and duration 90: minute 30 gives 100, minute 2 gives 300*5/90 = 16, and
     * minute 42 gives 140 plus toPx(10).
     */
    private int timeToX(int minute) {
        // A duration of 0, whether never bound or bound with 0, is treated as 90, which also keeps
        // the division below from dividing by zero.
        if (matchDuration == 0)
            matchDuration = 90;
        // extra offset for minutes close to the end of each half
        int pausePlus = 0;
        if ((matchDuration == 30 && minute >= 13 && minute <= 15) ||
                (matchDuration == 30 && minute >= 27 && minute < 30) ||
                (matchDuration == 90 && minute >= 40 && minute <= 45) ||
                (matchDuration == 90 && minute >= 85 && minute < 90))
            pausePlus = DensityUtils.toPx(10);
        return (trackWidth * ((minute < 5) ? 5 : minute) / matchDuration) + pausePlus;
    }

    private void addIncidentViews(List<Incident2> incidents) {
        if (incidents == null)
            return;
        // If the strip already has as many children as the list has entries, the icons are kept
        // instead of being rebuilt.
        if (getChildCount() == incidents.size())
            return;
        removeAllViews();
        for (int i = 0; i < incidents.size(); i++) {
            Incident2 incident = incidents.get(i);
            // Only yellow cards, red cards, goals, penalties and own goals get icons. The time
            // string must be a plain integer, or parseInt throws NumberFormatException.
            if (incident.type().equals(IncidentType.YELLOW_CARD.getValue()) || incident.type().equals(IncidentType.RED_CARD.getValue())
                    || incident.type().equals(IncidentType.GOAL.getValue()) || incident.type().equals(IncidentType.PENALTY.getValue())
                    || incident.type().equals(IncidentType.OWN_GOAL.getValue())) {
                int time = Integer.parseInt(incident.time());
                addIncidentView(time, incident);
            }
        }
    }

    private void addIncidentView(int time, Incident2 incident) {
        String type = incident.type();

        ImageView imageView = new ImageView(getContext());
        FrameLayout.LayoutParams scoreLayoutParams = new LayoutParams(iconSize, iconSize);
        imageView.setLayoutParams(scoreLayoutParams);

        if (type.equals(IncidentType.YELLOW_CARD.getValue())) {
            AppUtils.setImageVector(imageView, "m_ic_incident_yellow_card");
        } else if (type.equals(IncidentType.RED_CARD.getValue())) {
            AppUtils.setImageVector(imageView, "m_ic_incident_red_card");
        } else if (type.equals(IncidentType.GOAL.getValue()) || type.equals(IncidentType.PENALTY.getValue()) || type.equals(IncidentType.OWN_GOAL.getValue())) {
            AppUtils.setImageVector(imageView, "m_ic_incident_goal");
        }

        imageView.setX(timeToX(time));
        // rowY and iconSize are both toPx(12), so the top edge of each icon lands at y 0.
        imageView.setY(rowY - iconSize);
        addView(imageView);
    }

    // moves incidents back when they are too close to the next one or to the current minute
    private List<Incident2> shiftOverlappingIncidents(List<Incident2> incidents) {
        // The caller's list is stored and rewritten in place with set, so it must be mutable.
        // Walking from the end, an earlier incident less than 4 minutes from the next one moves to
        // 2 minutes before it, and that moved value is compared again on the next step: 30, 31, 32
        // become 28, 30, 32. Index 0 is never compared with currentTime.
        this.incidents = incidents;
        for (int i = incidents.size() - 1; i > 0; i--) {
            if (i < incidents.size()) {
                if (Math.abs(Integer.parseInt(incidents.get(i).time()) - Integer.parseInt(incidents.get(i - 1).time())) < 4) {
                    int transformedTime = Integer.parseInt(incidents.get(i).time());
                    incidents.set(i - 1, incidents.get(i - 1).toBuilder().time(String.valueOf(transformedTime - 2)).build());
                }
                if (Math.abs(Integer.parseInt(incidents.get(i).time()) - currentTime) < 4) {
                    int transformedTime = Integer.parseInt(incidents.get(i).time());
                    incidents.set(i, incidents.get(i).toBuilder().time(String.valueOf(transformedTime - 2)).build());
                }
            }
        }
        return incidents;
    }
}
