/*
 * A row view that inflates its own layout and shows an optional icon beside two text labels. Every
 * constructor runs initViews, so the child views exist before either bind is called. The
 * four-argument bind reuses the three-argument one and then recolors both texts.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import app.factory2.ViewUtils;

public class SeasonItem extends FrameLayout {


    ImageView icon;
    RtlTextView positionText;
    RtlTextView playerText;

    public SeasonItem(Context context) {

        super(context);
        initViews();
    }

    public SeasonItem(Context context, AttributeSet attrs) {

        super(context, attrs);
        initViews();
    }

    public SeasonItem(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout's views as children, which findRequired
        // then looks up inside this view.
        inflate(getContext(), R.layout.m_team_detail_transfer_header_row_season,this);
        icon = (ImageView) ViewUtils.findRequired(this,R.id.iv_icon);
        playerText = (RtlTextView) ViewUtils.findRequired(this,R.id.tv_player);
        positionText = (RtlTextView) ViewUtils.findRequired(this,R.id.tv_position);
    }

    /**
     * iconVisibility is unboxed, so it must be non-null. GONE, unlike INVISIBLE, frees the icon's
     * space. The icon is turned 180 degrees in right-to-left layouts and reset to 0 otherwise.
     */
    public void bind(Boolean iconVisibility, String playerCount, String role){
        if (iconVisibility){
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        icon.setRotation(RtlUtils.isRtl() ? 180 :0 );
        playerText.setText(playerCount);
        positionText.setText(role);
    }

    public void bind(Boolean iconVisibility,String playerCount, String role, int textColor){
        bind(iconVisibility,playerCount,role);
        playerText.setTextColor(textColor);
        positionText.setTextColor(textColor);
    }

}
