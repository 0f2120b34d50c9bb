/*
 * Draws a horizontal bar made of colored segments, with a text label drawn inside each one.
 * addSegment appends segments in pairs and reverses each pair in right-to-left layouts. onMeasure
 * sets the bar height and padding and forces the layout height. onDraw walks the segments in list
 * order, and each drawSegment call starts at the shared left field and moves it to the right edge
 * it drew.
 */
package com.lanravia.universe.comparebar.progress.curveprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanravia.nargeel.rtlizer.RtlHelper;
import com.lanravia.nargeel.rtlizer.font.TypefaceProvider;
import com.lanravia.universe.comparebar.progress.CurveSegment;
import com.lanravia.universe.core.misc.Dimens;
import com.lanravia.universe.style.color.ColorParser;
import com.lanravia.universe.text.TextItem;

import java.util.ArrayList;

public class CurveProgressBar extends View {
    private int height;
    private int width;
    private int left;
    /**
     * Nothing here clears this list, so every addSegment call adds two more segments.
     */
    private ArrayList<CurveSegment> segments = new ArrayList<>();
    private int barHeight;
    private int cornerRadius;
    private int textPadding;
    private float[] rect;

    public CurveProgressBar(Context context) {
        super(context);
    }

    public CurveProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurveProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSegment(CurveSegment v1, CurveSegment v2) {
        // In right-to-left mode the second segment is drawn first, so it appears on the left.
        if (RtlHelper.isRtl()) {
            segments.add(v2);
            segments.add(v1);
        } else {
            segments.add(v1);
            segments.add(v2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        barHeight = Dimens.dpToPx(15);
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5f, getResources().getDisplayMetrics());
        // Forces the layout height to the bar height, so the view needs layout params by the time
        // it is measured.
        getLayoutParams().height = barHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        height = getHeight();
        width = getWidth();
        // left is the running x position across drawSegment calls, so it must start again at 0 on
        // every draw.
        left = 0;
        for (int i = 0; i < segments.size(); i++) {
            canvas = drawSegment(canvas, segments.get(i), i);

        }
        super.onDraw(canvas);
    }

    private Canvas drawSegment(Canvas canvas, CurveSegment segment, int i) {
        int right;

        // Example: width 400 with percents 30 and 70 gives the first segment 0 to 120 and the
        // second 120 to 400.
        right = (segment.percent() * width) / 100 + left;


        // The last segment is stretched to the full width to absorb truncation. With percents 33
        // and 66 on 400 px, the ends 132 and 396 become 132 and 400.
        if (i == segments.size() - 1 && right != width) {
            right = width;
        }

        // The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left. With
        // three or more segments no branch here sets them, so rect keeps its earlier value.
        if (segments.size() == 1) {
            rect = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};

        } else if (segments.size() == 2) {
            if (i == segments.size() - 1) {
                //last item
                rect = new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0};
            } else {
                rect = new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius};
            }
        }

        // If any segment is at 100 percent, every segment is drawn with all four corners rounded.
        for (int j = 0; j < segments.size(); j++) {
            float p = segments.get(j).percent();
            if (p == 100)
                rect = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        }

        RoundRectShape rec = new RoundRectShape(rect, null, null);
        canvas.save();
        ShapeDrawable drawable = new ShapeDrawable();
        // Centers a band of barHeight vertically. For height 40 and barHeight 15 the bounds are 40
        // - 20 - 7 = 13 to 27.
        drawable.setBounds(left, (height - (height / 2) - (barHeight / 2)), right, (height - (height / 2) + (barHeight / 2)));
        drawable.setShape(rec);

        // A color that cannot be parsed falls back to black, and the same holds for the label
        // below.
        drawable.getPaint().setColor(ColorParser.parse(segment.color(), Color.parseColor("#000000")));
        drawable.draw(canvas);

        // label of the segment, drawn on top of its bar
        Paint p = new Paint();
        String text = segment.label().text();
        p.setTextSize(Dimens.dpToPx(11f));
        p.setTextAlign(Paint.Align.LEFT);
        p.setTypeface(TypefaceProvider.get(getContext(), TypefaceProvider.TypefaceStyle.REGULAR_UI));
        p.setColor(ColorParser.parse(segment.label().color(), Color.parseColor("#000000")));

        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);

        float xPos = alignText(segment.label(), drawable, p);
        // Baseline that centers the measured text box on the view's middle, shifted down by half
        // of textOffset.
        float height1 = height / 2 + bounds.height() / 2.0f - bounds.bottom + Dimens.textOffset / 2;


        canvas.drawText(text, xPos, height1, p);


        canvas.restore();

        // The next segment starts where this one ended.
        left = right;

        return canvas;
    }


    /**
     * Returns the label's x position inside the segment's bounds; any align value other than
     * center, right or left leaves it at 0.
     */
    private float alignText(TextItem item, ShapeDrawable drawable, Paint p) {
        float xPos = 0f;
        switch (item.align()) {
            case "center":
                xPos =
                        drawable.getBounds().exactCenterX()
                                -
                                (p.measureText(item.text()) / 2f);
                break;
            case "right":
                // The label ends textPadding short of the segment's right edge.
                xPos =
                        drawable.getBounds().left
                                + drawable.getBounds().width()
                                - p.measureText(item.text())
                                - textPadding;
                break;
            case "left":
                xPos = drawable.getBounds().left + textPadding;
                break;
        }
        return xPos;
    }

}
