/*
 * Draws a round dot filling the view's width: a translucent dark disc with a slightly smaller,
 * nearly opaque white disc on top, which leaves a thin dark ring around the edge.
 */
package com.lanravia.universe.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotView extends View {
    private Paint paint;

    public DotView(Context context) {
        super(context);
        initPaint();
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    /**
     * Every constructor calls this, and the null check makes sure only one Paint is ever created;
     * the fill style and anti-aliasing apply to both circles drawn in onDraw.
     */
    private void initPaint()
    {
        if(this.paint==null)
        {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        paint.setColor(Color.parseColor("#80000000"));
        // The radius comes from the width alone, so if the view is shorter than it is wide, the
        // circle is clipped at the top and bottom; integer division means a width of 21 gives a
        // centre at 10 and a radius of 10.
        canvas.drawCircle(width/2,height/2,width/2,paint);
        paint.setColor(Color.parseColor("#eeffffff"));
        // The radius is one pixel smaller than the outer circle (width 20 gives 10 and 9), so only
        // a one-pixel band of the dark circle shows around the white one.
        canvas.drawCircle(width/2,height/2,(width-2)/2,paint);
    }

}
