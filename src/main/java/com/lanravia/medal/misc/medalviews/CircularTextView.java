/*
 * Text view drawn over a filled circle with a border ring. Colors come from layout attributes or
 * the string setters, and each draw paints the ring, then the fill inset by strokeWidth, then the
 * text on top.
 */
package com.lanravia.medal.misc.medalviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lanravia.medal.R;
import com.lanravia.medal.ResourceIds;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class CircularTextView extends RtlTextView {

    /**
     * Field initializers run before readAttributes, so both colors start at this yellow until
     * attributes or setters replace them.
     */
    private int defaultColor = getResources().getColor(R.color.mdl_nc_generic_yellow_alpha_aa);
    private int solidColor = defaultColor;
    private int strokeColor = defaultColor;
    private float strokeWidth;

    public CircularTextView(Context context) {
        super(context);
        readAttributes(null);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.CircularTextView);
        // Index 1 of the styleable holds the fill color and index 0 the border color. Either one
        // falls back to the default yellow when missing.
        solidColor = array.getColor(1, defaultColor);
        strokeColor = array.getColor(0, defaultColor);
        array.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        Paint circlePaint = new Paint();
        circlePaint.setColor(solidColor);//rgb value which is solid color stored in int
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint borderPaint = new Paint();
        borderPaint.setColor(strokeColor);
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int hight = getHeight();
        int width = getWidth();
        // The diameter is the larger side; for example, a 30x20 view gives 30 and radius 15. When
        // either minimum differs from it, both are set to it so the view grows to a square.
        hight = hight > width ? hight : width;

        int radius = hight / 2;
        if (getMinHeight() != hight || getMinWidth() != hight) {
            setHeight(hight);
            setWidth(hight);
        }
        canvas.drawCircle(radius, radius, radius, borderPaint);
        // strokeWidth starts at 0, so until setStrokeWidth is called the fill circle fully covers
        // the ring.
        canvas.drawCircle(radius, radius, radius - strokeWidth, circlePaint);
        super.draw(canvas);
    }

    public void setStrokeWidth(int dp) {
        // Converts dp to pixels with the display density, e.g. 2 dp at density 3.0 gives 6 px.
        float scale = getContext().getResources().getDisplayMetrics().density;
        strokeWidth = dp * scale;
    }

    public void setStrokeColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // an unknown string. The new color shows on the next draw.
        strokeColor = Color.parseColor(color);
    }

    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
    }
}
