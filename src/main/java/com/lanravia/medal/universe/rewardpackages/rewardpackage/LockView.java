/*
 * A RelativeLayout that inflates lock_view, pins its locks row to the bottom edge, and on bind()
 * fills that row with one round icon per Lock. Each icon shows the open or closed image according
 * to the lock's status(), and the row is rebuilt from scratch on every non-empty bind.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import java.util.List;

public class LockView extends RelativeLayout {

    private LinearLayout locksContainer;

    public LockView(Context context) {
        super(context);
        initView();
    }

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors call this, so every creation path gets the same layout: the row is
     * full width, 85dp high, aligned to the bottom, with 4dp on each side.
     */
    private void initView() {
        RelativeLayout.LayoutParams params;
        inflate(getContext(), R.layout.lock_view, this);
        locksContainer = findViewById(R.id.locksContainer);
        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT
                , DensityUtils.toPx(85.0F));

        params.addRule(ALIGN_PARENT_BOTTOM);
        params.setMargins(DensityUtils.toPx(4.0F), 0, DensityUtils.toPx(4.0F), 0);
        locksContainer.setLayoutParams(params);
    }

    public void bind(List<Lock> lockList) {

        // A null or empty list returns before anything is cleared, so the icons from the previous
        // bind stay on screen.
        if (lockList == null || lockList.size() < 1) return;
        // Clearing first keeps repeated binds from stacking new icons after the old ones.
        if (locksContainer != null) locksContainer.removeAllViews();

        for (Lock item : lockList) locksContainer.addView(createLockIcon(item.status()));

    }

    /**
     * Each icon takes 30dp plus 3dp of margin on both sides, so 36dp of row width, and three locks
     * fill 108dp. The 2dp padding insets the image inside its oval background.
     */
    private ImageView createLockIcon(boolean open) {
        ImageView iconView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (DensityUtils.toPx(30.0F), DensityUtils.toPx(30.0F));
        params.setMargins(DensityUtils.toPx(3.0F), 0, DensityUtils.toPx(3.0F), 0);
        iconView.setPadding(DensityUtils.toPx(2.0F), DensityUtils.toPx(2.0F), DensityUtils.toPx(2.0F),
                DensityUtils.toPx(2.0F));
        iconView.setLayoutParams(params);
        iconView.setImageDrawable
                (open ? getContext().getResources().getDrawable(R.drawable.m_lock_user_open)
                        : getContext().getResources().getDrawable(R.drawable.m_lock_user));
        iconView.setBackground(AppUtils.DrawableBuilder.builderOvalType(5,
                AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorPrimary),
                getContext().getResources().getColor(R.color.mdl_nc_generic_white)));
        return iconView;
    }
}
