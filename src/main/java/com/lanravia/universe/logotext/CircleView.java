/*
 * Draws up to three filled circles on the view's vertical centre line, coloured from a ColorValue
 * and sized from the canvas height. setStyle picks which circles appear, and nothing is drawn
 * until a non-null colour source is set.
 */
package com.lanravia.universe.logotext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.color2.ColorValue;

public class CircleView extends View {

    public CircleView(Context context) {
        super(context);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initPaint();
    }

    private Paint paint;

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    public static final int STYLE_BOTTOM = -1;
    public static final int STYLE_MIDDLE = 0;
    public static final int STYLE_TOP = 1;
    private int style;
    private ColorValue colorSource;


    /**
     * Only stores the values; in onDraw a style of 0 draws all three circles, a positive style
     * draws only the bottom one, and a negative style draws only the top and middle ones.
     */
    public void setStyle(int style, ColorValue colorSource) {
        this.style = style;
        this.colorSource = colorSource;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Copied into a local so the null check and the colour read use the same value.
        final ColorValue colorSource = this.colorSource;
        if (colorSource == null) {
            return;
        }
        paint.setColor(colorSource.color());
        final int w = canvas.getWidth();
        final int h = canvas.getHeight();

        // Radius and spacing scale with height, and stop / 2 is integer division: for h = 200,
        // stop = 10, top = 15, middle = 50 and bottom = 110 + 50 + 20 = 180, all centred at x = w
        // / 2.
        final int p = w / 2;
        final int stop = h / 20;

        final float top = stop / 2 + stop;
        final float middle = stop * 3 + stop * 2;
        final float bottom = h * 11 / 20f + middle + stop * 2;

        if (style >= 0) {
            canvas.drawCircle(p, bottom, stop, paint);
        }
        if (style <= 0) {
            canvas.drawCircle(p, top, stop, paint);
            canvas.drawCircle(p, middle, stop, paint);
        }
    }
}
