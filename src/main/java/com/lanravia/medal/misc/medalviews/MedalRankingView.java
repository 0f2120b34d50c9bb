/*
 * Rating badge built in code. init adds a white rank text and a white-tinted favorite icon side by
 * side and hides everything. bind keeps the badge hidden for a null rank, or shows it with a
 * background color picked from the numeric rank. The overridden setVisibility pushes each
 * visibility change down to both children, so hiding the container also hides them individually.
 */
package com.lanravia.medal.misc.medalviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import sports.model.StarRank2;

import app.factory2.DensityUtils;

public class MedalRankingView extends LinearLayout {
    TextView rankText;
    ImageView icon;


    public MedalRankingView(Context context) {
        super(context);
        init();
    }

    public MedalRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MedalRankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // Children follow the current text direction, so in a right-to-left locale the icon sits
        // to the left of the text.
        if (RtlUtils.isRtl())
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        else
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        rankText = new TextView(getContext());
        rankText.setTextSize(DensityUtils.toPx(3));
        rankText.setPadding(DensityUtils.DP4, DensityUtils.DP1, DensityUtils.DP4,
                DensityUtils.DP1);
        rankText.setTextColor(getContext().getResources().getColor(R.color.mdl_nc_generic_white));
        icon = new ImageView(getContext());
        icon.setLayoutParams(new LinearLayoutCompat.LayoutParams(DensityUtils.toPx(10),
                DensityUtils.toPx(10)));
        icon.setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(getContext()));
        // Reading back the params set just above lets the 2dp top margin be added to the same 10dp
        // square size.
        LinearLayoutCompat.LayoutParams iconParams = (LinearLayoutCompat.LayoutParams) icon.getLayoutParams();
        iconParams.setMargins(0, DensityUtils.DP2, 0, 0);
        icon.setLayoutParams(iconParams);
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(getContext().getResources().getColor(R.color
                .mdl_nc_generic_white)));

        addView(rankText, 0);
        addView(icon, 1);
        // Starts hidden so nothing shows until bind gets a non-null rank.
        setVisibility(INVISIBLE);
    }

    public void bind(StarRank2 rank) {
        if (rank == null) {
            setVisibility(INVISIBLE);
        } else {
            bindRank(rank);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        rankText.setVisibility(visibility);
        icon.setVisibility(visibility);
    }

    private void bindRank(StarRank2 rank) {
        setVisibility(VISIBLE);
        // The rank arrives as a string, and a non-numeric value makes parseFloat throw
        // NumberFormatException. A value such as "7" displays as "7.0", since the text comes from
        // the float.
        float rankValue = Float.parseFloat(rank.rank());
        int backgroundColor = colorForRank(rankValue);
        setBackground(AppUtils.DrawableBuilder.builder(Color.TRANSPARENT, DensityUtils.toPx(10), backgroundColor, backgroundColor));
        rankText.setText(String.valueOf(rankValue));

        // GONE rather than INVISIBLE, so without the icon the rank text takes the freed space.
        icon.setVisibility(rank.hasStart() ? VISIBLE : GONE);
    }

    private int colorForRank(float rank) {
        // Bands: 8 and up is blue, from 7 to below 8 green, from 6 to below 7 yellow, and anything
        // else red. For example, 7.5 is green and 5.9 is red. NaN fails every comparison and also
        // lands on red.
        if (rank >= 8) {
            return getContext().getResources().getColor(R.color.mdl_nc_generic_blue_light);
        } else if (rank >= 7 && rank < 8) {
            return getContext().getResources().getColor(R.color.mdl_nc_generic_green_light);
        } else if (rank >= 6 && rank < 7) {
            return getContext().getResources().getColor(R.color.mdl_nc_generic_yellow);
        } else {
            return getContext().getResources().getColor(R.color.mdl_nc_generic_red);
        }
    }
}
