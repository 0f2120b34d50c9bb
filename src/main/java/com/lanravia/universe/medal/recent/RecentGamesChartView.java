/*
 * Plots recent game results as a row of dots joined by lines. Each game gets an equal-width
 * column, and the sign of its result picks one of three rows. Each dot is drawn as three
 * concentric circles coloured from that game's colour list. bind stores the data and sets the line
 * colour, and it builds the points only if the view already has a size; otherwise onSizeChanged
 * builds them once layout gives one. onDraw draws whatever point list was last built, with the
 * lines underneath and the dots on top.
 */
package com.lanravia.universe.medal.recent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanravia.universe.core.render.Renderable;
import com.lanravia.universe.core.misc.Dimens;
import com.lanravia.universe.core.misc.DensityUtils;
import com.lanravia.universe.style.color.ColorParser;

import java.util.ArrayList;
import java.util.List;

public class RecentGamesChartView extends View implements Renderable<RecentGamesData> {

    /**
     * A single paint serves all three rings of every dot, so it is recoloured before each circle
     * is drawn.
     */
    private Paint circlePaint;
    private Paint linePaint;
    private RecentGamesData data;
    private List<ChartPoint> points;
    /**
     * Pixel radius of the middle ring, taken from 6dp. The outer ring adds Dimens.OUTLINE_WIDTH to
     * it and the inner ring uses half of it.
     */
    private int radius;

    public RecentGamesChartView(Context context) {
        super(context);
        initPaints(context);
    }

    public RecentGamesChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public RecentGamesChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public RecentGamesChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(context);
    }

    private void initPaints(Context context) {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(Dimens.LINE_WIDTH);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        radius = DensityUtils.dpToPx(context, 6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The list stays null until buildPoints has run with a non-zero size and bound data, so
        // nothing is drawn before that.
        if (points != null) {
            // All lines are drawn before any circle so the dots cover the line ends. Each segment
            // joins a point to the one before it, which is why the first point is skipped: n
            // points give n-1 segments.
            for (int i = 0; i < points.size(); i++) {
                ChartPoint point = points.get(i);
                if (i == 0) {
                    continue;
                }
                ChartPoint previousPoint = points.get(i - 1);
                canvas.drawLine(previousPoint.centerX, previousPoint.centerY, point.centerX, point.centerY, linePaint);
            }

            for (ChartPoint point : points) {
                circlePaint.setColor(point.outerColor);
                canvas.drawCircle(point.centerX, point.centerY, radius + Dimens.OUTLINE_WIDTH, circlePaint);
                circlePaint.setColor(point.middleColor);
                canvas.drawCircle(point.centerX, point.centerY, radius, circlePaint);
                circlePaint.setColor(point.innerColor);
                // This is integer arithmetic, so a radius of 18 gives 9 and a radius of 15 gives
                // 7.
                canvas.drawCircle(point.centerX, point.centerY, radius * 2 / 4, circlePaint);
            }

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != 0 && h != 0 && data != null)
            buildPoints(w, h);
    }

    protected void buildPoints(int width, int height) {
        if (width == 0 || height == 0 || data == null)
            return;
        int size = data.getGames().size();
        // Each game gets an equal column with its centre in the middle, e.g. width 700 and 7 games
        // give xStep 100 and centres 50, 150 … 650. No games leave no points.
        int xStep = size == 0 ? 0 : width / size;
        // The height is split into three equal rows. For example, a height of 90 gives yStep 30
        // and row centres at 15, 45 and 75.
        int yStep = height / 3;

        // A fresh list replaces the old one, so rebinding drops the points of the previous data.
        points = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            RecentGamesData.RecentGame recentGame = (RecentGamesData.RecentGame) data.getGames().get(i);
            int centerX = xStep / 2 + xStep * i;
            // Positive results sit in the top row, zero in the middle row, negative in the bottom row
            int centerY = recentGame.getResult() > 0 ? yStep / 2 :
                    recentGame.getResult() == 0 ? yStep + yStep / 2 :
                            yStep * 2 + yStep / 2;

            // Each game needs at least three colours. Index 0 fills the outer ring, 1 the middle
            // ring and 2 the inner ring, because the constructor takes them in the order inner,
            // middle, outer.
            List<ColorParser> colors = recentGame.getColors();
            points.add(new ChartPoint(centerX,
                    centerY, colors.get(2).getColor(), colors.get(1).getColor(), colors.get(0).getColor()));
        }
    }

    @Override
    public void bind(RecentGamesData data) {
        this.data = data;
        // Replaces the white line colour set in initPaints.
        linePaint.setColor(data.getLineColor().getColor());
        // When bound before layout the measured size is 0 and this returns early; onSizeChanged
        // builds the points later. An unchanged size calls no onSizeChanged, so the rebuilt
        // points are drawn by invalidating.
        buildPoints(getMeasuredWidth(), getMeasuredHeight());
        requestLayout();
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Pixel centre and ring colours of one dot, computed in buildPoints and read only by onDraw.
     */
    private class ChartPoint {
        private int centerX;
        private int centerY;

        private int innerColor;
        private int middleColor;
        private int outerColor;

        private ChartPoint(int centerX, int centerY, int innerColor, int middleColor, int outerColor) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.innerColor = innerColor;
            this.middleColor = middleColor;
            this.outerColor = outerColor;
        }

    }
}
