/*
 * Draws a horizontal match timeline inside a FrameLayout. It paints a gray track, an accent
 * stretch up to the current minute and a marker circle, and it places child views for the time
 * label, a clock icon and incident icons. bind sets the match length and row, clears old children
 * and adds the label; setIncidents and setTime only store values, while setMatchRealTime also
 * requests a redraw. Each onDraw first recomputes the geometry from the measured size, then paints
 * on the canvas and positions or adds the child views. match must be bound before the first draw,
 * because the time label reads its status.
 */
package com.lanravia.medal.universe.matchrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.match.MatchRow;

import app.factory2.DensityUtils;

import app.match.model.MatchStatus;

import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import incident.IncidentType;

import sports.model.Incident2;

import java.util.List;

public class MatchProgressView extends FrameLayout {
    /**
     * A single Paint serves every shape; tintPaint recolors it in place, so each draw call uses
     * the color set just before it.
     */
    private Paint paint = new Paint();

    private List<Incident2> incidents;
    /**
     * The list last passed to spaceOutIncidents, kept so later draws skip adding icons again; bind
     * resets it to null so the next draw adds icons afresh.
     */
    private List<Incident2> drawnIncidents;
    private int matchRealTime;
    private int totalMinutes;

    private int centerY;
    private int minuteX;
    /**
     * Recomputed by measure() on each draw: trackPadding is the left end of the track, and
     * trackWidth, the measured width minus that padding, is both its right end and its scale.
     */
    private int trackWidth, trackPadding;
    private ImageView clockIcon = new ImageView(getContext());
    private RtlTextView timeLabel = new RtlTextView(getContext());
    private String time;
    private int iconSize;
    private MatchRow match;

    private int accentColor = ThemeUtils.readColor(getContext(), R.attr.colorAccent);
    private int grayColor = getContext().getResources().getColor(R.color.mdl_nc_generic_gray_72);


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
        setWillNotDraw(false);
        trackPadding = DensityUtils.toPx(20);
        iconSize = DensityUtils.toPx(12);
        /* the timeline always runs left to right */
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * A null totalMinutes returns before any state changes, so the previous binding stays. After
     * this call timeLabel is the only child.
     */
    public void bind(Integer totalMinutes, MatchRow match) {
        if (totalMinutes == null) return;
        this.totalMinutes = totalMinutes;
        this.match = match;
        clockIcon.setLayoutParams(new LayoutParams(iconSize, iconSize));
        removeAllViews();
        drawnIncidents = null;
        timeLabel.setTextSize(DensityUtils.toPx(3));
        addView(timeLabel);
    }

    /**
     * Stores the list without redrawing, so it appears on the next draw. spaceOutIncidents later
     * replaces entries through set, so the list must be mutable.
     */
    public void setIncidents(List<Incident2> incidents) {
        this.incidents = incidents;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMatchRealTime(int matchRealTime) {
        this.matchRealTime = matchRealTime;
        // Requests a redraw so the marker and the accent line move to the new minute.
        invalidate();
    }

    private void measure() {
        paint.setStrokeWidth(DensityUtils.DP2);
        // For example, a 340 px wide view with a 40 px padding gives trackWidth 300.
        trackWidth = getMeasuredWidth() - trackPadding;
        minuteX = minuteToX(matchRealTime);
        centerY = getMeasuredHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        measure();
        // A measured height of 0 or 1 px gives centerY 0, as before layout, and then nothing is
        // drawn.
        if (centerY == 0) {
            return;
        }
        drawTimeline(canvas, trackWidth, minuteX, centerY, trackPadding);
        drawMarker(canvas, minuteX, centerY);
        drawTimeLabel(minuteX, centerY);
        /* incident icons */
        if (minuteX > 0 || centerY > 0) {
            if (incidents != null) {
                // The icons are not added again when the same list was already spaced out since the
                // last bind, which removes the icons. Otherwise every draw would stack another set
                // of icons.
                if (incidents.equals(drawnIncidents))
                    return;
                drawIncidents(spaceOutIncidents(incidents));
            }
        }
    }

    private int minuteToX(int v) {
        // A length of 0, as before bind, is stored back as 90, so the default also holds for later
        // calls.
        if (totalMinutes == 0) totalMinutes = 90;
        int extra = 0;
        // Minutes just before each half ends, 13–15 and 27–29 of 30 or 40–45 and 85–89 of 90, are
        // pushed 10 dp further right; other lengths get no shift.
        if ((totalMinutes == 30 && (v >= 13 && v <= 15)) || (totalMinutes == 30 && (v >= 27 && v < 30))) {
            extra = DensityUtils.toPx(10);
        }
        if ((totalMinutes == 90 && (v >= 40 && v <= 45)) || (totalMinutes == 90 && (v >= 85 && v < 90))) {
            extra = DensityUtils.toPx(10);
        }

        // Minutes under 5 are placed as if at minute 5. With trackWidth 300 and 90 minutes, minute
        // 30 gives 30*300/90 = 100, minute 2 gives 5*300/90 = 16 after integer division, and
        // minute 42 gives 140 plus 10 dp.
        return v < 5 ? 5 * trackWidth / totalMinutes + extra : v * trackWidth / totalMinutes + extra;
    }

    private void drawIncidents(List<Incident2> incidents) {

        if (incidents == null) return;
        for (int i = 0; i < incidents.size(); i++) {

            Incident2 incident = incidents.get(i);

            // Only yellow cards, red cards, goals, penalties and own goals get icons; other types
            // are skipped. Their time must parse as an int, or parseInt throws
            // NumberFormatException.
            if (incident.type().equals(IncidentType.YELLOW_CARD.getValue())
               || incident.type().equals(IncidentType.RED_CARD.getValue())
               || incident.type().equals(IncidentType.GOAL.getValue())
               || incident.type().equals(IncidentType.PENALTY.getValue())
               || incident.type().equals(IncidentType.OWN_GOAL.getValue()))
            {
                drawIncidentIcon(Integer.parseInt(incident.time()), incident);
            }
        }
    }


    private void drawIncidentIcon(int time, Incident2 incident) {
        String type = incident.type();
        // Each call creates a new ImageView and adds it as a child; only the removeAllViews in
        // bind takes these icons away.
        ImageView icon = new ImageView(getContext());
        icon.setLayoutParams(new LayoutParams(iconSize, iconSize));

        if (type.equals(IncidentType.YELLOW_CARD.getValue())) {
            AppUtils.setImageVector(icon, "m_ic_incident_yellow_card");
        } else if (type.equals(IncidentType.RED_CARD.getValue())) {
            AppUtils.setImageVector(icon, "m_ic_incident_red_card");
        } else if (type.equals(IncidentType.GOAL.getValue()) || type.equals(IncidentType.PENALTY.getValue()) || type.equals(IncidentType.OWN_GOAL.getValue())) {
            AppUtils.setImageVector(icon, "m_ic_incident_goal");
        }
        icon.setX(minuteToX(time));
        icon.setY(centerY - iconSize / 2);
        addView(icon);
    }

    private void drawClock(int x, int y) {
        // The clock sits 5 dp left of the marker and 10 dp below the line.
        clockIcon.setImageDrawable(clockIcon.getContext().getResources().getDrawable(R.drawable.ic_m_alarm_clock));
        clockIcon.setX(x - DensityUtils.toPx(5));
        clockIcon.setY(y + DensityUtils.toPx(10));
        // clockIcon is removed before it is added at index 0. This way clockIcon never has two
        // parents when it is already a child, and timeLabel stays.
        removeView(clockIcon);
        addView(clockIcon, 0);
    }

    private void drawTimeLabel(int x, int y) {
        int padding = DensityUtils.toDp(10);

        // With a time set, the label shifts left by 2 dp per character to sit under the marker; a
        // three-character time shifts it 6 dp. The label is placed 5 dp below the line.
        if (time != null)
            padding = DensityUtils.toPx(time.length() * 2);
        timeLabel.setX(x - padding);
        timeLabel.setY(DensityUtils.toPx(5) + y);

        timeLabel.setText(time);
        // The clock appears only for the four half-ended and extra-time-ended statuses; this reads
        // match, so bind must have supplied one.
        if (match.data().getStatus().equals(MatchStatus.FIRST_HALF_ENDED.getKey()) ||
            match.data().getStatus().equals(MatchStatus.SECOND_HALF_ENDED.getKey()) ||
            match.data().getStatus().equals(MatchStatus.FIRST_EXTRA_TIME_ENDED.getKey()) ||
            match.data().getStatus().equals(MatchStatus.SECOND_EXTRA_TIME_ENDED.getKey())) {
            drawClock(x, y);
        }
    }

    private void drawMarker(Canvas canvas, int x, int y) {
        int color = accentColor;
        /* for halftime */
        if (matchRealTime == (totalMinutes / 2)) {
            color = grayColor;
        }
        canvas.drawCircle(x, y, DensityUtils.toPx(5), tintPaint(color));
    }

    private void drawTimeline(Canvas canvas, int trackWidth, int currentTimeX, int centerY, int trackPadding) {
        // The full gray track is painted first and the accent stretch over it, so this order keeps
        // the progress visible; dots of radius DP1 mark both ends.
        canvas.drawLine(trackPadding, centerY, trackWidth, centerY, tintPaint(grayColor));
        canvas.drawLine(trackPadding, centerY, currentTimeX, centerY, tintPaint(accentColor));
        canvas.drawCircle(trackPadding, centerY, DensityUtils.DP1, tintPaint(accentColor));
        canvas.drawCircle(trackWidth, centerY, DensityUtils.DP1, tintPaint(grayColor));
    }

    private boolean simpleLine = false;

    public void setSimpleLine(boolean b) {
        simpleLine = b;
    }

    private Paint tintPaint(int color) {
        paint.setColor(color);
        return paint;
    }

    /**
     * Moves incidents that lie close to the next one or to the current minute
     * two minutes back, so their icons do not overlap.
     **/
    private List<Incident2> spaceOutIncidents(List<Incident2> incidents) {
        // drawnIncidents gets the same list object that is then changed in place, so the equals
        // check in onDraw matches it on the next draw.
        this.drawnIncidents = incidents;
        // Walks from the last incident down to the second. If an incident is fewer than 4 minutes
        // from the one before it, that earlier one moves to this one's time minus 2, so times 19
        // and 20 become 18 and 20. An incident fewer than 4 minutes from the current minute moves
        // 2 minutes back. Index 0 is never checked against the current minute.
        for (int i = incidents.size() - 1; i > 0; i--) {
            if (i >= incidents.size()) continue;

            if (Math.abs(Integer.parseInt(incidents.get(i).time()) - Integer.parseInt(incidents.get(i - 1).time())) < 4) {
                int time = Integer.parseInt(incidents.get(i).time());
                incidents.set(i - 1, incidents.get(i - 1).toBuilder().time(String.valueOf(time - 2)).build());
            }
            if (Math.abs(Integer.parseInt(incidents.get(i).time()) - matchRealTime) < 4) {
                int time = Integer.parseInt(incidents.get(i).time());
                incidents.set(i, incidents.get(i).toBuilder().time(String.valueOf(time - 2)).build());
            }
        }

        return incidents;
    }
}
