/*
 * Hosts a live progress bar between a home and an away incident strip, all found by id in one
 * inflated layout. Incidents arrive as one list and are split by isHome, so each strip gets only
 * its own team's entries. Times go straight to the progress bar.
 */
package com.lanravia.medal.universe.smmatch;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.LinearLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.smmatch.liveprogress.LiveProgressBar;
import com.lanravia.medal.universe.smmatch.liveprogress.LiveProgressType;

import sports.model.Incident2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model3.MatchItem;

public class MatchLiveView extends LinearLayout {

    private LiveProgressBar liveProgressbar;
    private MatchIncidentView homeIncidentView;
    private MatchIncidentView awayIncidentView;

    public MatchLiveView(Context context) {
        super(context);
        initViews(context);
    }

    public MatchLiveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    public MatchLiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        removeAllViews();
        inflateLayout(context);
        homeIncidentView = (MatchIncidentView) findViewById(R.id.v_home_match_incident);
        liveProgressbar = (LiveProgressBar) findViewById(R.id.v_liveProgressbar);
        awayIncidentView = (MatchIncidentView) findViewById(R.id.v_away_match_incident);
    }

    private void inflateLayout(Context context) {
        inflate(context, R.layout.mdl_sm_match_row_calendar_medal_live_view, this);
    }

    /**
     * Forwards the match and progress type to the bar only while this view has at most one direct
     * child.
     */
    public void bind(Long realTime, LiveProgressType liveProgressType, MatchItem matchRow) {
        if (getChildCount() > 1)
            return;
        liveProgressbar.bind(matchRow);
        liveProgressbar.setLiveProgressType(liveProgressType);
    }

    public void setIncident(List<Incident2> incidents2) {
        if (incidents2 == null)
            return;
        // splitByTeam never returns null, so both strips receive a list on every call, even when
        // it is empty.
        Pair<List<Incident2>, List<Incident2>> pairIncidents = splitByTeam(incidents2);
        if (pairIncidents.first != null)
            homeIncidentView.setIncidents(pairIncidents.first);
        if (pairIncidents.second != null)
            awayIncidentView.setIncidents(pairIncidents.second);
    }

    /**
     * Every incident goes to exactly one side: isHome true goes home and anything else goes away.
     * Input order is kept within each list.
     */
    private Pair<List<Incident2>, List<Incident2>> splitByTeam(List<Incident2> incidents2) {
        List<Incident2> homeIncidents = new ArrayList<>();
        List<Incident2> awayIncidents = new ArrayList<>();
        for (Incident2 incident2 : incidents2) {
            if (incident2.isHome()) {
                homeIncidents.add(incident2);
            } else {
                awayIncidents.add(incident2);
            }
        }
        return Pair.create(homeIncidents, awayIncidents);
    }

    public void setRealTime(long time) {
        // Milliseconds are truncated to whole minutes, so 125000 ms gives 2.
        setTime(msToMinutes(time));
    }

    public void setTime(int time) {
        if (liveProgressbar == null) {
            // Fetched lazily here if the bar was not found when the view was built.
            liveProgressbar = (LiveProgressBar) findViewById(R.id.v_liveProgressbar);
        }
        // If the bar is still missing after the lookup, the time is dropped without error.
        if (liveProgressbar != null)
            liveProgressbar.setPercentTime(time);
    }

    private int msToMinutes(long time) {
        return (int) TimeUnit.MILLISECONDS.toMinutes(time);
    }
}
