/*
 * One drawable segment: an integer value, a color, a mutable progress float and a Paint built once
 * for anti-aliased stroke drawing at the given width.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.graphics.Paint;

public class StatSegment {
    private float progress;
    private final int value;
    private final int color;
    private final Paint paint;

    public StatSegment(int value, int color, int width) {
        this.value = value;
        this.color = color;
        // color must already be assigned here, because createPaint reads that field for the paint
        // color.
        this.paint = createPaint(width);
    }

    float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }

    public int getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    Paint getPaint() {
        return paint;
    }

    private Paint createPaint(int width) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(width);
        return paint;
    }
}
