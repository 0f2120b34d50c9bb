/*
 * LinearLayout that paints a filled, shadowed rounded bubble behind its children, with a small
 * triangular pointer on its left edge centred vertically. The shape is rebuilt into one reused
 * Path on each draw from four inputs: the view's current size, a corner box size, an outer inset
 * kept free for the shadow, and the pointer width. setColor changes the fill and triggers a
 * redraw.
 */
package com.lanravia.medal.universe.awardrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanravia.universe.core.misc.Dimens;

public class EvenMarkerView extends LinearLayout {

    private Paint paint;
    private Path path;
    private RectF bounds;

    private int radius;
    private int inset;
    private int tailWidth;
    private int color;

    public EvenMarkerView(Context context) {
        this(context, null);
    }

    public EvenMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvenMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Corner boxes are 5dp, and the inset and tail width both use the SMALL dimension.
        radius = Dimens.dpToPx(5);
        inset = Dimens.SMALL;
        tailWidth = Dimens.SMALL;
        initialize();
    }

    private void initialize() {
        // ViewGroups skip onDraw by default; without this line the bubble would never be painted.
        setWillNotDraw(false);
        color = Color.WHITE;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
        // The shadow blur radius equals the inset, which matches the margin left around the shape
        // on every side.
        paint.setShadowLayer(inset, 0, 0, 0x40000000);
        bounds = new RectF();
        path = new Path();
    }

    public void setColor(int color) {
        // An unchanged colour returns early, so no redundant redraw is requested.
        if (this.color != color) {
            this.color = color;
            if (paint != null) {
                paint.setColor(color);
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bubble is drawn in onDraw, and child views are painted later in the drawing pass, so
        // they sit on top of it.
        canvas.drawPath(getCommentPath(), paint);
        super.onDraw(canvas);
    }

    // Rounded bubble with a pointer on the left edge, centred vertically
    private Path getCommentPath() {
        // Example: a 200×100 view with inset and tail width both S gives l = 2S and r = 200 − S,
        // with the pointer tip at (S, 50) and its base at y = 50 ± S. The doubled left margin
        // leaves room for the pointer outside the body.
        int l = inset + tailWidth;
        int r = getWidth() - inset;
        int t = inset;
        int b = getHeight() - inset;

        // Arcs run clockwise from the top-left corner, starting at 180°, 270°, 0° and 90°, and
        // each arcTo joins the previous point with a straight edge. Every corner box is radius
        // wide, so each corner is a quarter ellipse of that box.
        path.reset();
        bounds.set(l, t, l + radius, t + radius);
        path.arcTo(bounds, 180, 90);
        bounds.set(r - radius, t, r, t + radius);
        path.arcTo(bounds, 270, 90);
        bounds.set(r - radius, b - radius, r, b);
        path.arcTo(bounds, 0, 90);
        bounds.set(l, b - radius, l + radius, b);
        path.arcTo(bounds, 90, 90);
        // After the bottom-left arc the path climbs the left edge to just below centre, goes out
        // to the tip and comes back. Filling implicitly closes the rest of the left edge up to the
        // top-left arc.
        path.lineTo(l, getHeight() / 2 + Dimens.SMALL);
        path.lineTo(inset, getHeight() / 2);
        path.lineTo(l, getHeight() / 2 - Dimens.SMALL);

        return path;
    }
}
