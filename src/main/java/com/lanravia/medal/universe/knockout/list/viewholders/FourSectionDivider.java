/*
 * Is a RelativeLayout that paints four filled triangles side by side, one per quarter of the
 * screen width. A flag set through draw(boolean) chooses whether the triangles point down or up.
 * draw stores the flag and invalidates the view, and onDraw reads the flag to place each
 * triangle's base and tip.
 */
package com.lanravia.medal.universe.knockout.list.viewholders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.MainActivity;

import launch.LaunchManager;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

public class FourSectionDivider extends RelativeLayout {

    private boolean arrowDown;


    public FourSectionDivider(Context context) {
        super(context);
        init();
    }

    public FourSectionDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FourSectionDivider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        // ViewGroups skip onDraw by default, and clearing this flag makes onDraw run. The theme
        // background is painted first, and the triangles are drawn over it.
        setWillNotDraw(false);
        setBackgroundColor(ThemeUtils.readColor(getContext(), R.attr.colorBackground));
    }

    public void draw(boolean isArrowDown) {
        this.arrowDown = isArrowDown;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The quarter width comes from the display metrics of the current activity, which must be
        // a MainActivity, not from this view's own width.
        DisplayMetrics size = new DisplayMetrics();
        ((MainActivity) LaunchManager.getCurrent()).getWindowManager().getDefaultDisplay().getMetrics(size);
        final int w = size.widthPixels / 4;

        Paint mPaint = new Paint();
        mPaint.setColor(ThemeUtils.readColor(getContext(), R.attr.sectionBackground));
        mPaint.setStyle(Paint.Style.FILL);
        // When arrowDown is true the base is at y 0 and the tip at the bottom, so the triangles
        // point down. Otherwise the base is at the bottom and the tip at the top.
        int y1 = arrowDown ? 0 : getHeight();
        int y2 = arrowDown ? getHeight() : 0;

        // one triangle per quarter of the screen width, tip pointing towards y2
        for (int i = 0; i < 4; i++) {
            Path path = new Path();
            // For example, with a 1080 px screen w is 270, so triangle 1 spans 270 to 540 at its
            // base with its tip at 405.
            path.moveTo(i * w, y1);
            path.lineTo((i + 1) * w, y1);
            path.lineTo(i * w + w / 2, y2);
            path.lineTo(i * w, y1);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }


}
