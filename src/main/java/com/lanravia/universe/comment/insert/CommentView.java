/*
 * Draws a filled, shadowed speech-bubble outline behind the contents of a LinearLayout, with the
 * tail at the bottom left, or at the bottom right when RtlUtils reports a right-to-left layout.
 * The outline is rebuilt from the current width and height on every draw, reusing one Path and one
 * RectF, and setColor recolours the fill and redraws.
 */
package com.lanravia.universe.comment.insert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanravia.nargeel.rtlizer.RtlUtils;

import app.factory2.DensityUtils;

public class CommentView extends LinearLayout {

    /**
     * The corner ovals below are cornerRadius wide and high, so each rounded corner has a radius
     * of half this value.
     */
    private int cornerRadius = DensityUtils.toPx(20f);
    /**
     * Used both as the shadow blur and as the inset on all four sides, keeping the blurred edge
     * inside the view's bounds.
     */
    private int shadowRadius = DensityUtils.DP4;
    private int color;
    private Paint paint;
    private RectF bounds;
    private Path path;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // View groups skip onDraw by default; without this call the bubble would never be painted.
        setWillNotDraw(false);

        color = Color.WHITE;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);

        // Zero offsets spread the translucent black shadow evenly around the whole outline.
        paint.setShadowLayer(shadowRadius, 0f, 0f, 0x40000000);

        bounds = new RectF();
        path = new Path();
    }

    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            if (paint != null) {
                paint.setColor(this.color);
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Painted before super.onDraw, and the view group draws its children afterwards, so the
        // bubble sits behind everything else.
        canvas.drawPath(getCommentPath(), paint);
        super.onDraw(canvas);
    }

    // Rounded bubble outline with a small tail at the bottom: on the right in RTL, on the left otherwise.
    private Path getCommentPath() {
        float leftPaddingF = shadowRadius;
        float rightPaddingF = getWidth() - shadowRadius;
        float bottomPaddingF = getHeight() - shadowRadius;
        float topPaddingF = shadowRadius;
        path.reset();
        bounds.set(leftPaddingF, topPaddingF, leftPaddingF + cornerRadius, topPaddingF + cornerRadius);

        path.arcTo(bounds, 180, 90);
        path.lineTo(rightPaddingF - cornerRadius, topPaddingF);

        bounds.set(rightPaddingF - cornerRadius, topPaddingF, rightPaddingF, topPaddingF + cornerRadius);

        path.arcTo(bounds, 270, 90);

        // In RTL the body's bottom edge is DP24 above the inset bottom and the tail drops from the
        // right edge to a small DP2 rounded tip; otherwise the bottom edge is DP24 plus DP2 above
        // it and the tail runs diagonally down to a tip at the left.
        if (RtlUtils.isRtl()) {
            path.lineTo(rightPaddingF, bottomPaddingF - DensityUtils.DP2);
            bounds.set(
                    rightPaddingF - DensityUtils.DP2,
                    bottomPaddingF - DensityUtils.DP2,
                    rightPaddingF,
                    bottomPaddingF
            );
            path.arcTo(bounds, 0, 135);
            path.lineTo(rightPaddingF - DensityUtils.DP24, bottomPaddingF - DensityUtils.DP24);
            path.lineTo(leftPaddingF + cornerRadius, bottomPaddingF - DensityUtils.DP24);
            bounds.set(
                    leftPaddingF,
                    bottomPaddingF - cornerRadius - DensityUtils.DP24,
                    leftPaddingF + cornerRadius,
                    bottomPaddingF - DensityUtils.DP24
            );

            path.arcTo(bounds, 90, 90);
        } else {
            path.lineTo(rightPaddingF, bottomPaddingF - DensityUtils.DP24 - DensityUtils.DP2);

            bounds.set(
                    rightPaddingF - cornerRadius,
                    bottomPaddingF - cornerRadius - DensityUtils.DP24 - DensityUtils.DP2,
                    rightPaddingF,
                    bottomPaddingF - DensityUtils.DP24 - DensityUtils.DP2
            );

            path.arcTo(bounds, 0, 90);

            path.lineTo(leftPaddingF + DensityUtils.DP24 + DensityUtils.DP2, bottomPaddingF - DensityUtils.DP24 - DensityUtils.DP2);

            path.lineTo(leftPaddingF + DensityUtils.DP2, bottomPaddingF);

            bounds.set(leftPaddingF, bottomPaddingF - DensityUtils.DP2, leftPaddingF + DensityUtils.DP2, bottomPaddingF);

            path.arcTo(bounds, 45, 135);
        }

        // The contour is not closed explicitly; the FILL style joins the last point back to the
        // start of the top-left corner.
        return path;
    }
}
