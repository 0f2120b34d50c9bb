/*
 * Draws a row of colored bars, one per forecast item, with an optional marker circle at the right
 * end of any item that asks for one. bind stores the model, and onSizeChanged calls bind again
 * with that stored model. onDraw works out one shared bar width, then draws in two passes: first
 * the bars, then the circles. Both passes step along the same x positions. onDraw reads the stored
 * forecast without a null check, so bind must have stored a model before the view is first drawn.
 */
package com.lanravia.universe.comparebar.forcastbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.universe.core.misc.Dimens;
import com.lanravia.universe.core.render.Renderable;

public class ForecastBarView extends RelativeLayout implements Renderable<ForecastData> {

    private ForecastData forecast;
    private float barWidth;
    /**
     * Bar height in dp. It starts at 20, is overwritten by any item that sets its own height, and
     * is reset to 20 before the marker pass. An item without a height therefore uses the height of
     * the item before it.
     */
    int barHeight = 20;
    private Paint paint = new Paint();
    /**
     * setPadding changes what getPadding* returns, so this flag keeps the dp-to-px conversion from
     * being applied again on every draw.
     */
    private boolean paddingConverted;


    public ForecastBarView(Context context) {
        super(context);
    }

    public ForecastBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForecastBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ForecastBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sends the stored model through bind again once the view has a size; bind returns at once
        // if nothing is stored yet.
        bind(forecast);
    }

    @Override
    public void bind(ForecastData model) {
        if (model == null) {
            return;
        }
        this.forecast = model;
        // With or without a size, bind only stores the model. All layout work happens in onDraw.
        if (getWidth() == 0 || getHeight() == 0) {
            this.forecast = model;
            return;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float totalDrawableWidth;
        float lastItemWidth = 0;
        float PicItemWidth = 0;
        int lastIndex = 0;
        // With a single item lastIndex stays 0, so the gap loop below does not run and the only
        // item is also treated as the last one.
        if (forecast.items().size() == 0) return;
        else if (forecast.items().size() > 1) lastIndex = forecast.items().size() - 1;
        // Adds up the gaps of every item except the last one. For example, three items with gaps
        // 3, 3 and null give dpToPx(3) + dpToPx(3).
        for (int i = 0; i < lastIndex; i++) {
            if (forecast.items().get(i).gap() != null)
                lastItemWidth += Dimens.dpToPx(forecast.items().get(i).gap());
        }
        // horizontal room taken by the marker circle of the last item
        if (forecast.items().get(lastIndex).hasMarker()) {
            ForecastData.ForecastItem lastItem = forecast.items().get(lastIndex);
            int strokeWidth = Dimens.dpToPx(lastItem.markerStrokeWidth() != null ? lastItem.markerStrokeWidth() : 4);
            float radius = lastItem.markerRadius() != null ? lastItem.markerRadius() : 13;
            // The result is dpToPx(dpToPx(barHeight / 2) + radius) plus the stroke in px. At
            // density 1 with the defaults this is 10 + 13 = 23, plus 4 = 27 px.
            PicItemWidth = Dimens.dpToPx(Dimens.dpToPx((lastItem.barHeight() != null ? lastItem.barHeight() : 20) / 2.0f) + radius) + strokeWidth;
        }


        // Without padding in the model, the view's current padding is treated as dp and converted
        // to px once.
        if (forecast.padding() == null) {
            if (!paddingConverted)
                setPadding(Dimens.dpToPx(getPaddingLeft()), Dimens.dpToPx(getPaddingTop()), Dimens.dpToPx(getPaddingRight()), Dimens.dpToPx(getPaddingBottom()));
            paddingConverted = true;
        } else
            setPadding(forecast.padding().left(), forecast.padding().top(), forecast.padding().right(), forecast.padding().bottom());
        float paddingLeft = getPaddingLeft();
        // Half of the last marker's width is held back on the right, so that circle can fit past
        // the end of the bar.
        float paddingRight = getPaddingRight() + PicItemWidth / 2;
        // Example: width 400, left padding 10, right padding 10 + 13.5 and gaps of 6 give 400 -
        // 39.5 = 360.5 px, which is split evenly among the items.
        totalDrawableWidth = getWidth() - (paddingLeft + paddingRight + lastItemWidth);
        Log.i("xxx", "paddingLeft: " + paddingLeft + "paddingRight: " + paddingRight + "width: " + totalDrawableWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.0f);


        /**
         * two passes are drawn: first the bars, then the marker circles
         * this pass draws the bars
         */
        barWidth = (totalDrawableWidth) / (forecast.items().size() > 1 ? forecast.items().size() : 1);
        // endY holds the right x edge of the current bar, not a y value.
        float startY = Dimens.dpToPxFloat(20);
        float endY = barWidth + paddingLeft;
        float startX = paddingLeft;
        float gap = Dimens.dpToPx(3);


        for (int i = 0; i < forecast.items().size(); i++) {
            ForecastData.ForecastItem item = forecast.items().get(i);
            paint.setColor(item.color().value());
            // The gap starts at 3 dp and stays in effect for later items until another item sets
            // its own.
            if (item.gap() != null) gap = Dimens.dpToPx(item.gap());
            if (i > 0) {
                startX += barWidth + gap;
                endY = barWidth + startX;
            }
            if (item.barHeight() != null) barHeight = item.barHeight();

            // The first bar is drawn as a rounded rect and then covered by a plain rect from
            // cornerInset onward, so only its left corners show rounded.
            if (i == 0) {
                float rx = Dimens.cornerRadius;
                float ry = Dimens.cornerRadius;
                RectF rect = new RectF(startX, startY, endY, startY + Dimens.dpToPx(barHeight));
                canvas.drawRoundRect(rect, rx, ry, paint);
                canvas.drawRect(startX + Dimens.cornerInset, startY, endY, startY + Dimens.dpToPx(barHeight), paint);

            } else if (i == forecast.items().size() - 1) {
                float rx = Dimens.cornerRadius;
                float ry = Dimens.cornerRadius;
                // The last bar runs to getWidth() - paddingRight instead of endY, and its plain
                // rect stops cornerInset short of that, so only its right corners stay rounded.
                RectF rect = new RectF(startX, startY, getWidth() - paddingRight, startY + Dimens.dpToPx(barHeight));
                canvas.drawRoundRect(rect, rx, ry, paint);
                canvas.drawRect(startX, startY, getWidth() - paddingRight - Dimens.cornerInset, startY + Dimens.dpToPx(barHeight), paint);
            } else {
                canvas.drawRect(startX, startY, endY, startY + Dimens.dpToPx(barHeight), paint);
            }
        }


        /**
         * this pass draws a marker circle at the end of every item that has one
         */
        startY = Dimens.dpToPxFloat(20);
        // The positions, gap and defaults are reset so the circles land on the same right edges
        // that the bar pass used.
        endY = barWidth + paddingLeft;
        startX = paddingLeft;
        gap = Dimens.dpToPx(3);
        barHeight = 20;
        int barPaddingStart = 4;
        float cirRadius = 13;

        int defaultProgressBackgroundColor = Color.LTGRAY;
        int defaultProgressColor = Color.DKGRAY;


        for (int i = 0; i < forecast.items().size(); i++) {
            ForecastData.ForecastItem item = forecast.items().get(i);
            if (item.gap() != null) gap = Dimens.dpToPx(item.gap());
            if (i > 0) {
                startX += barWidth + gap;
                endY = barWidth + startX;
            }

            // Colors, height, stroke and radius carry over from earlier items when a later item
            // leaves them null.
            if (item.strokeColor() != null) defaultProgressBackgroundColor = item.strokeColor().value();
            if (item.fillColor() != null) defaultProgressColor = item.fillColor().value();
            if (item.barHeight() != null) barHeight = item.barHeight();
            if (item.markerStrokeWidth() != null) barPaddingStart = item.markerStrokeWidth();
            if (item.markerRadius() != null) cirRadius = item.markerRadius();
            if (item.hasMarker()) {
                // Each marker is centered on the bar's right edge and vertically on the bar. It is
                // drawn as a stroked ring, then a filled disc, then an inner disc in the item
                // color.
                float centerCy = startY + Dimens.dpToPx(barHeight) / 2;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(defaultProgressBackgroundColor);
                paint.setStrokeWidth(Dimens.dpToPx(barPaddingStart));
                canvas.drawCircle(endY, centerCy, Dimens.dpToPx(cirRadius), paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(defaultProgressColor);
                canvas.drawCircle(endY, centerCy, Dimens.dpToPx(cirRadius), paint);

                paint.setColor(item.color().value());
                paint.setStyle(Paint.Style.FILL);
                // The inner disc's radius is the full bar height converted to px.
                canvas.drawCircle(endY, centerCy, Dimens.dpToPx(barHeight), paint);

            }


        }

    }

    @Override
    public View getView() {
        return this;
    }


}
