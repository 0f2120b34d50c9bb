/*
 * Fills part of the view with one color, starting from either the left or the right edge.
 * setProgress stores the percentage, color and direction, then calls invalidate so onDraw repaints
 * with them.
 */
package com.lanravia.universe.comparebar.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BarView extends View {
    private Paint paint;
    private int progress;
    private int color;
    private boolean fromLeft;

    public BarView(Context context) {
        super(context);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The Paint is created on the first draw and reused after that.
        if (paint == null) {
            paint = new Paint();
        }
        paint.setColor(color);
        // The integer math truncates, so progress 40 on a 333 px canvas fills 13320 / 100 = 133
        // px.
        int w = progress * canvas.getWidth() / 100;
        if (fromLeft) {
            canvas.drawRect(0, 0, w, canvas.getHeight(), paint);
        } else {
            // When fromLeft is false, the same width is measured back from the right edge.
            canvas.drawRect(canvas.getWidth() - w, 0, canvas.getWidth(), canvas.getHeight(), paint);
        }
    }

    public void setProgress(int progress, int color, boolean fromLeft) {
        this.progress = progress;
        this.color = color;
        this.fromLeft = fromLeft;
        invalidate();
    }
}
