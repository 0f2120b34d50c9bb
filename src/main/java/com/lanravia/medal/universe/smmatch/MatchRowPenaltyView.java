/*
 * Shows a penalty shootout as two rows of five markers, home on the start side and away on the end
 * side. Each marker is tinted by the outcome of the matching kick, in list order. Every bind first
 * resets all markers to gray, so the view reflects only the latest list.
 */
package com.lanravia.medal.universe.smmatch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;
import android.widget.ImageView;

import incident.IncidentType;

import com.lanravia.medal.R;

import sports.model.Incident2;

import java.util.ArrayList;
import java.util.List;

public class MatchRowPenaltyView extends FrameLayout {

    /**
     * Every loop stops at MAX_ICONS, so only the first five array slots, the ones filled in init,
     * are ever used.
     */
    private static final int MAX_ICONS = 5;
    private ImageView[] startIcons = new ImageView[6];
    private ImageView[] endIcons = new ImageView[6];
    /**
     * Resolved in every constructor before init; the reset loop and colorForType read them.
     */
    int greenColor;
    int grayColor;
    int redColor;

    public MatchRowPenaltyView(Context context) {
        super(context);
        greenColor = getContext().getResources().getColor(R.color.mdl_nc_generic_green);
        grayColor = getContext().getResources().getColor(R.color.mdl_nc_generic_gray_72);
        redColor = getContext().getResources().getColor(R.color.mdl_nc_generic_red);
        init();
    }

    public MatchRowPenaltyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        greenColor = getContext().getResources().getColor(R.color.mdl_nc_generic_green);
        grayColor = getContext().getResources().getColor(R.color.mdl_nc_generic_gray_72);
        redColor = getContext().getResources().getColor(R.color.mdl_nc_generic_red);
        init();
    }

    public MatchRowPenaltyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        greenColor = getContext().getResources().getColor(R.color.mdl_nc_generic_green);
        grayColor = getContext().getResources().getColor(R.color.mdl_nc_generic_gray_72);
        redColor = getContext().getResources().getColor(R.color.mdl_nc_generic_red);
        init();
    }

    private void init() {
        // Markers are found by id after inflating into this view, so the layout must supply all
        // ten ids for the tint loops to reach real views.
        inflate(getContext(), R.layout.m_match_row_penalty, this);
        startIcons[0] = (ImageView) findViewById(R.id.iv_p_start_1);
        startIcons[1] = (ImageView) findViewById(R.id.iv_p_start_2);
        startIcons[2] = (ImageView) findViewById(R.id.iv_p_start_3);
        startIcons[3] = (ImageView) findViewById(R.id.iv_p_start_4);
        startIcons[4] = (ImageView) findViewById(R.id.iv_p_start_5);
        endIcons[0] = (ImageView) findViewById(R.id.iv_p_end_1);
        endIcons[1] = (ImageView) findViewById(R.id.iv_p_end_2);
        endIcons[2] = (ImageView) findViewById(R.id.iv_p_end_3);
        endIcons[3] = (ImageView) findViewById(R.id.iv_p_end_4);
        endIcons[4] = (ImageView) findViewById(R.id.iv_p_end_5);
    }

    public void bind(List<Incident2> penalties) {
        // A null list leaves the markers as they were, while an empty list turns them all gray.
        if (penalties == null)
            return;
        setImagesTint(penalties);
    }

    /**
     * All markers are reset to gray first, so no tints from an earlier bind remain.
     */
    private void setImagesTint(List<Incident2> incident2List) {
        if (incident2List == null)
            return;
        for (int i = 0; i < MAX_ICONS; i++) {
            ImageViewCompat.setImageTintList(startIcons[i], ColorStateList.valueOf(grayColor));
            ImageViewCompat.setImageTintList(endIcons[i], ColorStateList.valueOf(grayColor));
        }
        if (incident2List.size() == 0)
            return;

        // Kicks beyond the fifth for a team are not shown. For example, home GOAL then
        // MISSED_PENALTY plus seven away goals give home markers green, red, gray, gray, gray and
        // all five away markers green.
        List<Incident2> homePenalties = splitByTeam(incident2List).first;
        List<Incident2> awayPenalties = splitByTeam(incident2List).second;

        for (int i = 0; i < Math.min(homePenalties.size(), MAX_ICONS); i++) {
            ImageViewCompat.setImageTintList(startIcons[i], ColorStateList.valueOf(colorForType(homePenalties.get(i).type())));
        }
        for (int i = 0; i < Math.min(awayPenalties.size(), MAX_ICONS); i++) {
            ImageViewCompat.setImageTintList(endIcons[i], ColorStateList.valueOf(colorForType(awayPenalties.get(i).type())));
        }
    }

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
        return new Pair<>(homeIncidents, awayIncidents);
    }

    /**
     * GOAL maps to green and MISSED_PENALTY to red. Any other type, PENALTY included, keeps the
     * gray base color.
     */
    private int colorForType(String type) {
        int color = grayColor;
        if (type.equals(IncidentType.GOAL.getValue()))
            color = greenColor;
        else if (type.equals(IncidentType.MISSED_PENALTY.getValue()))
            color = redColor;
        return color;
    }
}
