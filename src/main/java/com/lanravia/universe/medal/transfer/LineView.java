/*
 * Custom view that draws one line at mid-height, using the color and stroke width of the
 * TransferLine passed to bind. For type 1 it draws a chevron-tipped line in right-to-left layouts.
 */
package com.lanravia.universe.medal.transfer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.factory2.DensityUtils;

import com.lanravia.nargeel.rtlizer.RtlUtils;

public class LineView extends View {

    private TransferLine model;
    private Paint paint;
    private int lineColor = Color.parseColor("#DCDCDC");
    private Float storkeWidth = 10f;

    public LineView(Context context) {
        super(context);
        initPaint();
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    /**
     * bind has to run before the first draw, because onDraw reads the model. A null color or width
     * keeps the value already held, so a rebind keeps the previous model's setting rather than the
     * #DCDCDC and 10f defaults.
     */
    public void bind(TransferLine model) {
        this.model = model;
        this.lineColor = model.lineColor() != null ? model.lineColor().color() : this.lineColor;
        this.storkeWidth = model.strokeWidth() != null ? (float) DensityUtils.toPx(model.strokeWidth()) : this.storkeWidth;
        paint.setColor(lineColor);
        paint.setStrokeWidth(storkeWidth);
    }

    private void initPaint() {
        this.paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Integer type = this.model.type();
        // Integer division, so an odd height such as 21 puts the line at y = 10.
        int halfHeight = getHeight() / 2;
        // Type 1 is a line with an arrow-shaped start, drawn only for right-to-left layouts
        if (type != null && type == 1) {
            if (RtlUtils.isRtl()) {
                // The main line starts at DensityUtils.DP1 rather than 0. The next two strokes
                // meet at x = DP2 at mid-height, forming a tip on the left with arms reaching to
                // 12 dp.
                canvas.drawLine(DensityUtils.DP1, halfHeight, getWidth(), halfHeight, this.paint);
                canvas.drawLine(DensityUtils.toPx(12f), DensityUtils.DP2, DensityUtils.DP2, halfHeight, this.paint);
                canvas.drawLine(DensityUtils.DP2, halfHeight, DensityUtils.toPx(12f), getHeight(), this.paint);
            }
        } else {
            // Any other type, including null, draws a full-width line at mid-height.
            canvas.drawLine(0, halfHeight, getWidth(), halfHeight, this.paint);
        }
    }
}
