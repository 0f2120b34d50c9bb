/*
 * Shows a penalty shootout as two rows of five icons, one row per side, inflated from a layout.
 * bind splits the penalty incidents into home and away by isHome, keeping their order. It then
 * tints each side's icons in turn: green for a goal, red for a missed penalty and gray for any
 * other type.
 */
package com.lanravia.medal.universe.matchrow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanravia.medal.R;

import incident.IncidentType;

import sports.model.Incident2;

import java.util.ArrayList;
import java.util.List;

public class MatchRowPenaltyView extends FrameLayout {

    /**
     * Tint colors, read once from resources when the view is created.
     */
    int goalColor = getContext().getResources().getColor(R.color.mdl_nc_generic_green);
    int neutralColor = getContext().getResources().getColor(R.color.mdl_nc_generic_gray_72);
    int missedColor = getContext().getResources().getColor(R.color.mdl_nc_generic_red);

    private ImageView startIcon1;
    private ImageView startIcon2;
    private ImageView startIcon3;
    private ImageView startIcon4;
    private ImageView startIcon5;
    private ImageView endIcon1;
    private ImageView endIcon2;
    private ImageView endIcon3;
    private ImageView endIcon4;
    private ImageView endIcon5;

    public MatchRowPenaltyView(Context context) {
        super(context);
        init();
    }

    public MatchRowPenaltyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchRowPenaltyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The start icons show the home side's kicks and the end icons the away side's, in the order
     * setImagesTint assigns them.
     */
    private void init() {
        inflate(getContext(), R.layout.m_match_row_penalty, this);
        startIcon1 = findViewById(R.id.iv_p_start_1);
        startIcon2 = findViewById(R.id.iv_p_start_2);
        startIcon3 = findViewById(R.id.iv_p_start_3);
        startIcon4 = findViewById(R.id.iv_p_start_4);
        startIcon5 = findViewById(R.id.iv_p_start_5);
        endIcon1 = findViewById(R.id.iv_p_end_1);
        endIcon2 = findViewById(R.id.iv_p_end_2);
        endIcon3 = findViewById(R.id.iv_p_end_3);
        endIcon4 = findViewById(R.id.iv_p_end_4);
        endIcon5 = findViewById(R.id.iv_p_end_5);
    }

    public void bind(List<Incident2> penalties) {
        // A null list leaves every icon as it is.
        if (penalties == null) return;
        setImagesTint(penalties);
    }

    private void setImagesTint(List<Incident2> incidents) {
        if (incidents == null) return;
        if (incidents.size() == 0) return;
        // Each call to splitByHome builds new lists from the same input, so both halves come out
        // in the order the incidents appear in the list.
        List<Incident2> homelist = splitByHome(incidents).first;
        List<Incident2> awaylist = splitByHome(incidents).second;
        // If either side is empty, nothing changes. Icons past a side's entry count keep their
        // current tint. Entries after the fifth are ignored.
        if (homelist.size() == 0) return;
        if (awaylist.size() == 0) return;
        // The first icon of each side needs no size check, because the returns above leave at
        // least one entry per side. Home [GOAL, MISSED_PENALTY] with away [GOAL] turns start 1
        // green, start 2 red and end 1 green.
        ImageViewCompat.setImageTintList(startIcon1, ColorStateList.valueOf(colorFor(homelist.get(0).type())));
        if (homelist.size() > 1) ImageViewCompat.setImageTintList(startIcon2, ColorStateList.valueOf(colorFor(homelist.get(1).type())));
        if (homelist.size() > 2) ImageViewCompat.setImageTintList(startIcon3, ColorStateList.valueOf(colorFor(homelist.get(2).type())));
        if (homelist.size() > 3) ImageViewCompat.setImageTintList(startIcon4, ColorStateList.valueOf(colorFor(homelist.get(3).type())));
        if (homelist.size() > 4) ImageViewCompat.setImageTintList(startIcon5, ColorStateList.valueOf(colorFor(homelist.get(4).type())));
        ImageViewCompat.setImageTintList(endIcon1, ColorStateList.valueOf(colorFor(awaylist.get(0).type())));
        if (awaylist.size() > 1) ImageViewCompat.setImageTintList(endIcon2, ColorStateList.valueOf(colorFor(awaylist.get(1).type())));
        if (awaylist.size() > 2) ImageViewCompat.setImageTintList(endIcon3, ColorStateList.valueOf(colorFor(awaylist.get(2).type())));
        if (awaylist.size() > 3) ImageViewCompat.setImageTintList(endIcon4, ColorStateList.valueOf(colorFor(awaylist.get(3).type())));
        if (awaylist.size() > 4) ImageViewCompat.setImageTintList(endIcon5, ColorStateList.valueOf(colorFor(awaylist.get(4).type())));
    }

    private Pair<List<Incident2>, List<Incident2>> splitByHome(List<Incident2> list) {
        List<Incident2> home = new ArrayList<>();
        List<Incident2> away = new ArrayList<>();
        for (Incident2 incident : list) {
            // Every incident lands in exactly one list; isHome false counts as away.
            if (incident.isHome()) home.add(incident);
            else away.add(incident);
        }
        return new Pair<>(home, away);
    }

    /**
     * Any type other than goal or missed penalty stays neutral gray; a null type throws
     * NullPointerException at the equals call.
     */
    private int colorFor(String type) {
        int color = neutralColor;
        if (type.equals(IncidentType.GOAL.getValue())) {
            color = goalColor;
        } else if (type.equals(IncidentType.MISSED_PENALTY.getValue())) {
            color = missedColor;
        }
        return color;
    }
}
