/*
 * Draws a timeline node for an order row: a ring with a filled center, with paired vertical lines
 * running up from it, down from it or both, colored from the bound element's attributes. bind only
 * stores the element, and onSizeChanged re-binds the stored one. onDraw reads that element's
 * position and colors on every draw, so an element must be bound before the view draws.
 */
package com.lanravia.universe.matchrow.matchroworder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.universe.core.misc.Dimens;
import com.lanravia.universe.core.render.Renderable;

public class CircleOrderView extends RelativeLayout implements Renderable<OrderElement> {
    private OrderElement model;
    private Paint paint = new Paint();

    public CircleOrderView(Context context) {
        super(context);
    }

    public CircleOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleOrderView(Context context,
                           AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-binds the last element after a size change; bind returns early when none has been
        // bound yet.
        bind(model);
    }

    @Override
    public void bind(OrderElement model) {
        if (model == null) return;
        this.model = model;
        int width = getWidth();
        int height = getHeight();
        this.model = model;
        if (width == 0 || height == 0) return;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float leftPadding = getPaddingLeft();
        float rightPadding = 0 + getPaddingRight();
        float strokeWidth = getWidth() - (leftPadding + rightPadding);


        float width3dp = Dimens.dpToPx(7.5f);
        float width2dp = Dimens.dpToPx(5.5f);
        float lineMargin = Dimens.dpToPx(7.5f);
        // The center sits half the height in from both the top and the left, so the node fills a
        // square the size of the view's height at its left edge, whatever the width and padding.
        int xCenter = getHeight() / 2;
        int yCenter = xCenter;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(model.getAttributes().getLineColor().getColor());
        paint.setStrokeWidth(Dimens.dpToPx(3));
        // A null position counts like any value other than "start" or "end", so both line pairs
        // are drawn.
        String type = model.getAttributes().getPosition() != null ? model.getAttributes().getPosition() : "";
        // the "end" item has no line below its circle, the "start" item none above it
        if (!type.equals("end")) {
            // Each side is two 3dp-wide lines at center − 3.75dp and center − 3.75dp + 7.5dp =
            // center + 3.75dp, so the pair is symmetric around the circle's center.
            canvas.drawLine(xCenter - lineMargin / 2, yCenter, xCenter - lineMargin / 2, getHeight(), paint);
            canvas.drawLine(xCenter - lineMargin / 2 + width3dp, yCenter, xCenter - lineMargin / 2 + width3dp, getHeight(), paint);
        }
        if (!type.equals("start")) {
            canvas.drawLine(xCenter - lineMargin / 2, yCenter, xCenter - lineMargin / 2, 0, paint);
            canvas.drawLine(xCenter - lineMargin / 2 + width3dp, yCenter, xCenter - lineMargin / 2 + width3dp, 0, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(model.getAttributes().getLineColor().getColor());
        // The ring is stroked 7.5dp wide around a 7.5dp radius, covering radii 3.75dp to 11.25dp,
        // and is drawn after the lines so it covers their ends at the center.
        paint.setStrokeWidth(lineMargin);

        canvas.drawCircle(xCenter, yCenter, width3dp, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(model.getAttributes().getFillColor().getColor());
        // The 5.5dp fill disc covers the inner part of the ring, leaving the line-colored band
        // from 5.5dp to 11.25dp visible.
        canvas.drawCircle(xCenter, yCenter, width2dp, paint);
    }

    @Override
    public View getView() {
        return this;
    }
}
