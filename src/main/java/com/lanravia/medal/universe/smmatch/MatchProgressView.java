/*
 * Draws a match timeline on its own canvas: a gray full-length track, an accent part up to the
 * current minute, a dot at that point and a time label under it. Card and goal icons are added as
 * child views along the line. bind must come first, since it sets the duration, the match whose
 * status onDraw reads, and the label view. setTime and setIncidents only store values, while
 * setMatchRealTime also requests a redraw. Each draw recomputes its layout numbers from the
 * measured size, and incident times are adjusted in the caller's list, which is also kept to avoid
 * re-adding icons.
 */
package com.lanravia.medal.universe.smmatch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.match.model.MatchStatus;

import incident.IncidentType;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import sports.model.Incident2;

import app.factory2.DensityUtils;

import app.theme.AndroidUtils;

import java.util.List;

import app.model3.MatchItem;

public class MatchProgressView extends FrameLayout {
    private int sidePadding = DensityUtils.toPx(20);
    private int iconSize = DensityUtils.toPx(12);

    /**
     * One Paint is shared by every draw call. paintWithColor recolors it, so its color has to be
     * set right before each draw that uses it.
     */
    private Paint linePaint = new Paint();
    private int accentColor;
    private int grayColor;

    private int currentMinute;
    private int matchDuration;
    private int centerY;
    private int currentX;
    private int trackWidth;

    private ImageView alarmIcon = new ImageView(getContext());
    private RtlTextView timeText = new RtlTextView(getContext());
    private String timeLabel;

    private List<Incident2> incidents;
    /**
     * Holds the list last passed to adjustTimes. bind resets it to null so the next draw adds
     * icons again.
     */
    private List<Incident2> previousIncidents;
    private MatchItem match;
    private boolean simpleLine = false;

    public MatchProgressView(Context context) {
        super(context);
        init();
    }

    public MatchProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A FrameLayout skips onDraw by default; clearing this flag lets the track, dot and label
        // be drawn.
        setWillNotDraw(false);
        accentColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorAccent);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        grayColor = getContext().getResources().getColor(R.color.mdl_nc_generic_gray_72);
    }

    /**
     * A null duration is ignored. Otherwise all children are cleared, the time label is re-added
     * as the only child, and previousIncidents is reset so icons are drawn afresh.
     */
    public void bind(Integer duration, MatchItem matchRow) {
        if (duration == null)
            return;
        this.matchDuration = duration;
        this.match = matchRow;
        alarmIcon.setLayoutParams(new LayoutParams(iconSize, iconSize));
        removeAllViews();
        previousIncidents = null;
        timeText.setTextSize(DensityUtils.toPx(3));
        addView(timeText);
    }

    public void setIncidents(List<Incident2> incidents) {
        this.incidents = incidents;
    }

    /**
     * Only stores the label, which appears on the next draw, for example the one setMatchRealTime
     * triggers through invalidate.
     */
    public void setTime(String time) {
        timeLabel = time;
    }

    public void setMatchRealTime(int time) {
        currentMinute = time;
        invalidate();
    }

    private void updateMetrics() {
        linePaint.setStrokeWidth(DensityUtils.DP2);
        trackWidth = getMeasuredWidth() - sidePadding;
        currentX = timeToX(currentMinute);
        // centerY is half the measured height, so a height below 2 pixels gives 0 and onDraw stops
        // after this step.
        centerY = getMeasuredHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateMetrics();
        if (centerY == 0)
            return;
        drawTrack(canvas, trackWidth, currentX, centerY, sidePadding);
        drawDot(canvas, currentX, centerY);
        drawTimeLabel(currentX, centerY);
        if (currentX > 0 || centerY > 0) {
            if (incidents != null) {
                // adjustTimes stores the same list object it mutates, so a repeated draw with the
                // same list skips re-adding icons until bind clears the children and the stored
                // list. Without this, each draw would add another set of icons.
                if (incidents.equals(previousIncidents)) {
                    return;
                }
                drawIncidents(adjustTimes(incidents));
            }
        }
    }

    /**
     * For a 30-minute match on a 200 px track, minute 14 gives 200*14/30 = 93 plus toPx(10), while
     * minute 20 gives 133 with no extra shift.
     */
    private int timeToX(int minute) {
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

    private void drawIncidents(List<Incident2> incidents) {
        if (incidents == null)
            return;
        for (int i = 0; i < incidents.size(); i++) {
            Incident2 incident = incidents.get(i);
            // Only yellow cards, red cards, goals, penalties and own goals become icons. A time
            // that is not a plain integer makes parseInt throw.
            if (incident.type().equals(IncidentType.YELLOW_CARD.getValue()) || incident.type().equals(IncidentType.RED_CARD.getValue())
                    || incident.type().equals(IncidentType.GOAL.getValue()) || incident.type().equals(IncidentType.PENALTY.getValue())
                    || incident.type().equals(IncidentType.OWN_GOAL.getValue())) {
                int time = Integer.parseInt(incident.time());
                addIncidentIcon(time, incident);
            }
        }
    }

    private void addIncidentIcon(int time, Incident2 incident) {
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
        // Icons are centered vertically on the track line.
        imageView.setY(centerY - (iconSize / 2));
        addView(imageView);
    }

    /**
     * Moves the alarm icon to child 0 on each call, so repeated draws keep one alarm icon beside
     * the time text instead of stacking alarm icons.
     */
    private void drawAlarmIcon(int centeredTextX, int centeredTextY) {
        alarmIcon.setImageDrawable(alarmIcon.getContext().getResources().getDrawable(R.drawable.ic_m_alarm_clock));
        alarmIcon.setX(centeredTextX - DensityUtils.toPx(5));
        alarmIcon.setY(centeredTextY + DensityUtils.toPx(10));
        removeView(alarmIcon);
        addView(alarmIcon, 0);
    }

    private void drawTimeLabel(int currentX, int currentY) {
        // The label is moved left by toPx of twice its length, so a 3-character label moves left
        // by toPx(6). With no label the shift is toDp(10).
        int textOffset = DensityUtils.toDp(10);
        if (timeLabel != null)
            textOffset = DensityUtils.toPx(timeLabel.length() * 2);
        timeText.setX(currentX - textOffset);
        timeText.setY(DensityUtils.toPx(5) + currentY);
        timeText.setText(timeLabel);
        // match must already be set by bind, because its status is read on every draw. The alarm
        // icon is shown only for the four half-ended or extra-time-ended statuses.
        if (MatchStatus.FIRST_HALF_ENDED.getKey().equals(match.smBasicMatch().status()) ||
                MatchStatus.SECOND_HALF_ENDED.getKey().equals(match.smBasicMatch().status()) ||
                MatchStatus.FIRST_EXTRA_TIME_ENDED.getKey().equals(match.smBasicMatch().status()) ||
                MatchStatus.SECOND_EXTRA_TIME_ENDED.getKey().equals(match.smBasicMatch().status()))
            drawAlarmIcon(currentX, currentY);
    }

    private void drawDot(Canvas canvas, int currentX, int currentY) {
        // The dot is gray exactly at half the duration (minute 45 of 90, minute 15 of 30) and
        // accent-colored at every other minute.
        int dotColor = currentMinute == (matchDuration / 2) ? grayColor : accentColor;
        canvas.drawCircle(currentX, currentY, DensityUtils.toPx(5), paintWithColor(dotColor));
    }

    private void drawTrack(Canvas canvas, int trackWidth, int currentX, int centerY, int sidePadding) {
        // The gray full track is drawn first and the accent part over it, so progress shows on
        // top. Small circles mark both ends.
        canvas.drawLine(sidePadding, centerY, trackWidth, centerY, paintWithColor(grayColor));
        canvas.drawLine(sidePadding, centerY, currentX, centerY, paintWithColor(accentColor));
        canvas.drawCircle(sidePadding, centerY, DensityUtils.DP1, paintWithColor(accentColor));
        canvas.drawCircle(trackWidth, centerY, DensityUtils.DP1, paintWithColor(grayColor));
    }

    public void setSimpleLine(boolean simpleLine) {
        this.simpleLine = simpleLine;
    }

    private Paint paintWithColor(int color) {
        linePaint.setColor(color);
        return linePaint;
    }

    // moves incidents back when they are too close to the next one or to the current minute
    private List<Incident2> adjustTimes(List<Incident2> incidents) {
        // The list is stored before it is changed, so onDraw's equality check matches it on the
        // next draw; it must be mutable. Walking backwards, a predecessor less than 4 minutes away
        // moves to 2 minutes before its successor. Then the successor moves back 2 if it is within
        // 4 minutes of currentMinute: 10, 12 with currentMinute 13 become 10, 10. Index 0 is never
        // checked against currentMinute.
        previousIncidents = incidents;
        for (int i = incidents.size() - 1; i > 0; i--) {
            if (i < incidents.size()) {
                if (Math.abs(Integer.parseInt(incidents.get(i).time()) - Integer.parseInt(incidents.get(i - 1).time())) < 4) {
                    int transformedTime = Integer.parseInt(incidents.get(i).time());
                    incidents.set(i - 1, incidents.get(i - 1).toBuilder().time(String.valueOf(transformedTime - 2)).build());
                }
                if (Math.abs(Integer.parseInt(incidents.get(i).time()) - currentMinute) < 4) {
                    int transformedTime = Integer.parseInt(incidents.get(i).time());
                    incidents.set(i, incidents.get(i).toBuilder().time(String.valueOf(transformedTime - 2)).build());
                }
            }
        }
        return incidents;
    }

}
