/*
 * Paints a vertical football pitch: striped grass, the outer lines, a penalty box, six-yard box,
 * penalty spot, penalty arc and goal at both ends, the halfway line with center spot and circle,
 * and a quarter circle in each corner. onMeasure fixes the height at 11000/6800 of the width.
 * onDraw scales every marking as a fraction of the inner width (out of 6800) or inner height (out
 * of 11000) between the margins. The paints and arc rectangle are created once in initialize and
 * reused on each draw.
 */
package com.lanravia.universe.medal.lineup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.factory2.DensityUtils;
import com.lanravia.universe.core.misc.Dimens;

public class FootballFieldView extends View {

    /**
     * Horizontal inset of the lines from each side, in pixels; the vertical inset is
     * Dimens.marginVertical.
     */
    public static final int fieldMargin = Dimens.marginHorizontal; //px
    private Paint linePaint;
    private Paint fillPaint;
    private RectF arcBounds;
    private int spotRadius;

    public FootballFieldView(Context context) {
        super(context);
        initialize(context);
    }

    public FootballFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public FootballFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public FootballFieldView(Context context,
                             AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * Every constructor calls this, so the paints exist before the first draw. Lines are white
     * 1.5-unit strokes, and the fill paint is recolored at each use.
     */
    private void initialize(Context context) {
        spotRadius = DensityUtils.toPx(3);
        arcBounds = new RectF();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(DensityUtils.toPx(1.5f));
        linePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Any height the parent offers is replaced; e.g. a width of 680 px gives 680 × 11000 /
        // 6800 = 1100 px.
        setMeasuredDimension(width, width * 11000 / 6800);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.GREEN);

        /** measurements */
        int left = fieldMargin;
        int right = canvas.getWidth() - fieldMargin;
        int top = Dimens.marginVertical;
        int bottom = canvas.getHeight() - Dimens.marginVertical;
        int x;
        int width = right - left;
        int height = bottom - top;
        // Each stripe is one fifteenth of the full canvas height and stripes alternate two shades;
        // 20 of them reach past the bottom, so the whole canvas is covered.
        float stripeHeight = (canvas.getHeight() / 15f);
        for (int i = 0; i < 20; i++) {
            fillPaint.setColor((i % 2 == 0) ? 0xff4aa74e : 0xff51ae55);
            canvas.drawRect(0, stripeHeight * i, canvas.getWidth(), stripeHeight * (i + 1), fillPaint);
        }

        fillPaint.setColor(Color.WHITE);

        /** draw rectangle */
        canvas.drawLine(left, top, right, top, linePaint);
        canvas.drawLine(left, bottom, right, bottom, linePaint);
        canvas.drawLine(left, top, left, bottom, linePaint);
        canvas.drawLine(right, top, right, bottom, linePaint);

        /** draw top penalty box */
        int penaltyBoxWidth = (4032 * width) / 6800;
        int penaltyBoxHeight = (1650 * height) / 11000;
        int penaltyBoxLeft = (width - penaltyBoxWidth) / 2 + left;
        int penaltyBoxRight = penaltyBoxLeft + penaltyBoxWidth;
        canvas.drawLine(penaltyBoxLeft, top + penaltyBoxHeight, penaltyBoxRight, top + penaltyBoxHeight, linePaint);
        canvas.drawLine(penaltyBoxLeft, top, penaltyBoxLeft, top + penaltyBoxHeight, linePaint);
        canvas.drawLine(penaltyBoxRight, top, penaltyBoxRight, top + penaltyBoxHeight, linePaint);

        /** draw down penalty box */
        canvas.drawLine(penaltyBoxLeft, bottom - penaltyBoxHeight, penaltyBoxRight, bottom - penaltyBoxHeight, linePaint);
        canvas.drawLine(penaltyBoxLeft, bottom - penaltyBoxHeight, penaltyBoxLeft, bottom, linePaint);
        canvas.drawLine(penaltyBoxRight, bottom - penaltyBoxHeight, penaltyBoxRight, bottom, linePaint);

        /** draw top six yard box */
        int sixYardBoxWidth = (1832 * width) / 6800;
        int sixYardBoxHeight = (550 * height) / 11000;
        int sixYardBoxLeft = (width - sixYardBoxWidth) / 2 + left;
        int sixYardBoxRight = sixYardBoxLeft + sixYardBoxWidth;
        canvas.drawLine(sixYardBoxLeft, top + sixYardBoxHeight, sixYardBoxRight, top + sixYardBoxHeight, linePaint);
        canvas.drawLine(sixYardBoxLeft, top, sixYardBoxLeft, top + sixYardBoxHeight, linePaint);
        canvas.drawLine(sixYardBoxRight, top, sixYardBoxRight, top + sixYardBoxHeight, linePaint);

        /** draw bottom six yard box */
        canvas.drawLine(sixYardBoxLeft, bottom - sixYardBoxHeight, sixYardBoxRight, bottom - sixYardBoxHeight, linePaint);
        canvas.drawLine(sixYardBoxLeft, bottom - sixYardBoxHeight, sixYardBoxLeft, bottom, linePaint);
        canvas.drawLine(sixYardBoxRight, bottom - sixYardBoxHeight, sixYardBoxRight, bottom, linePaint);

        /** draw penalty spots */
        x = width / 2 + left;
        // Spots sit 1100/11000 of the inner height in from each goal line, on the vertical center
        // line x.
        int penaltyOffset = (1100 * height) / 11000;
        canvas.drawCircle(x, top + penaltyOffset, spotRadius, fillPaint);
        canvas.drawCircle(x, bottom - penaltyOffset, spotRadius, fillPaint);

        int penaltyArcRadius = (915 * height) / 11000;
        // d = penaltyBoxHeight − penaltyOffset is the distance from the spot to the box edge.
        // aAngle is where a circle of radius penaltyArcRadius around the spot crosses that edge,
        // measured from horizontal. With an inner height of 1100: d = 55, r = 91, √(91² − 55²) ≈
        // 72.5, aAngle ≈ 37.2°.
        double aAngle = Math.toDegrees(Math.atan((double) (penaltyBoxHeight - penaltyOffset) /
                Math.sqrt(Math.pow(penaltyArcRadius, 2) - Math.pow((double) (penaltyBoxHeight - penaltyOffset), 2))));
        // Sweeping 180 − 2 × aAngle (≈105.6° in the example) draws only the part of the circle
        // outside the box.
        float sweepAngle = 180 - (2 * ((float) aAngle));

        /** draw penalty arcs */
        arcBounds.set(x - penaltyArcRadius, top + penaltyOffset - penaltyArcRadius,
                x + penaltyArcRadius, top + penaltyOffset + penaltyArcRadius);
        // Canvas angles run clockwise from the positive x axis with y pointing down, so this sweep
        // passes straight down, toward mid-field from the top spot; the bottom arc adds 180° to
        // face upward.
        canvas.drawArc(arcBounds, (float) aAngle, sweepAngle, false, linePaint);

        arcBounds.set(x - penaltyArcRadius, bottom - penaltyOffset - penaltyArcRadius,
                x + penaltyArcRadius, bottom - penaltyOffset + penaltyArcRadius);
        canvas.drawArc(arcBounds, (float) aAngle + 180, sweepAngle, false, linePaint);

        /** draw middle line */
        canvas.drawLine(left, height / 2 + top, right, height / 2 + top, linePaint);
        canvas.drawCircle(width / 2 + left, height / 2 + top, spotRadius, fillPaint);

        /** draw middle circle */
        int middleCircleRadius = (915 * height) / 11000;
        canvas.drawCircle(width / 2 + left, height / 2 + top, middleCircleRadius, linePaint);

        /** draw corner circles */
        int cornerCircleRadius = (150 * width) / 6800;

        // Each corner arc is centered on its corner, with a start angle that keeps the quarter
        // inside the field: 0° top-left, 90° top-right, 270° bottom-left, 180° bottom-right.
        arcBounds.set(left - cornerCircleRadius, top - cornerCircleRadius, left + cornerCircleRadius, top + cornerCircleRadius);
        canvas.drawArc(arcBounds, 0, 90, false, linePaint);

        arcBounds.set(right - cornerCircleRadius, top - cornerCircleRadius, right + cornerCircleRadius, top + cornerCircleRadius);
        canvas.drawArc(arcBounds, 90, 90, false, linePaint);

        arcBounds.set(left - cornerCircleRadius, bottom - cornerCircleRadius, left + cornerCircleRadius, bottom + cornerCircleRadius);
        canvas.drawArc(arcBounds, 270, 90, false, linePaint);

        arcBounds.set(right - cornerCircleRadius, bottom - cornerCircleRadius, right + cornerCircleRadius, bottom + cornerCircleRadius);
        canvas.drawArc(arcBounds, 180, 90, false, linePaint);

        /** draw goal wings */
        int goalWidth = (732 * width) / 6800;
        int goalHeight = (150 * height) / 11000;
        int goalLeft = (width - goalWidth) / 2 + left;
        int goalRight = goalLeft + goalWidth;
        // Goals are outlined inside the field, reaching in from each goal line by 150/11000 of the
        // inner height.
        canvas.drawRect(goalLeft, top, goalRight, top + goalHeight, linePaint);
        canvas.drawRect(goalLeft, bottom - goalHeight, goalRight, bottom, linePaint);
    }

}
