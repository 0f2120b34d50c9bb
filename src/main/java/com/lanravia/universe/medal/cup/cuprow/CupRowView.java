/*
 * Lays out up to four elements of a Match as equal squares across one row and draws bracket-style
 * connector lines over them. bind stores the match, reads the stroke width, colour, champion flag
 * and line position, and adds one FrameLayout per element at a computed left offset. onDraw relies
 * on that state: drawLines reads cupRow, the leftPadding computed while adding views, and the y
 * values from handlePositionline. onAttachedToWindow resizes the layout params captured in bind
 * according to the line position.
 */
package com.lanravia.universe.medal.cup.cuprow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lanravia.nargeel.rtlizer.RtlRelativeLayout;

import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.ads.slot.Match;
import app.inflate.InflationParam;
import app.target.PageElement;

public class CupRowView extends RtlRelativeLayout implements Binder2<Match> {

    public Paint paint = new Paint();
    public int margin = DensityUtils.toPx(10.0F);
    public int viewSize = DensityUtils.toPx(80.0F);
    public int heightLine = DensityUtils.toPx(20.0F);
    public Match cupRow;
    public int LineColor;
    public String linePosition;
    /**
     * Full row width: four squares and three gaps, 4*80 + 3*10 = 350dp in pixels. It works because
     * field initializers run in order after margin and viewSize.
     */
    public int parentViewSize = viewSize * 4 + 3 * margin;
    public ViewGroup.LayoutParams rootParams;
    /**
     * Shared between handlePositionline, which sets them, and drawLines, which reads them and then
     * overwrites y1 and y2 for the upper line.
     */
    public int y1, y2, y3;
    public boolean isChampion = false;
    public int strokeWidthLine;
    public int paddingTop = (2 * heightLine) - DensityUtils.DP4;
    public int avgXView1 = 0;
    public int avgXView2 = 0;
    public int avgXView3 = 0;
    public int avgXView4 = 0;
    /**
     * Distance from one square's left edge to the next one's, 90dp with the defaults.
     */
    public int marginViewSize = margin + viewSize;
    /**
     * Written by addElementView on each added element; drawLines uses it to place lines at the
     * same x as the squares.
     */
    public int leftPadding;

    public CupRowView(Context context) {
        super(context);
        // ViewGroups skip onDraw by default; without this the connector lines would never be
        // drawn.
        setWillNotDraw(false);
    }

    public CupRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public CupRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLines(canvas);
    }

    protected void drawLines(Canvas canvas) {
        paint.setColor(LineColor);
        paint.setStrokeWidth(strokeWidthLine);
        // Sets y1 to y3 before any line uses them.
        handlePositionline();

        if (cupRow.elements().size() == 1 || (cupRow.elements().size() == 3)) {
            // Centre of the middle square: 2*10 + 2*80 + 2 = 182dp past leftPadding, matching the
            // square bind places at left 142dp with width 80dp.
            avgXView1 = (leftPadding + (margin * 2) + (viewSize * 2)) + (DensityUtils.toPx(2.0F));
            if (cupRow.elements().size() == 1) {
                // A single element's line runs on past y2 by the full view height.
                canvas.drawLine(avgXView1, y1, avgXView1, y2 + getHeight(), paint);
            } else {
                canvas.drawLine(avgXView1, y1, avgXView1, y2, paint);
            }
            //upper line
            y1 = paddingTop;
            // The upper line rises by 2*heightLine from paddingTop, ending at -DensityUtils.DP4,
            // just above the view's top edge.
            y2 = y1 - (2 * heightLine);
            canvas.drawLine(avgXView1, y1, avgXView1, y2, paint);

        } else if (cupRow.elements().size() == 2 && isChampion) {
            avgXView1 = (leftPadding + (margin * 2) + (viewSize * 2)) + (DensityUtils.toPx(2.0F));
            y1 = viewSize;
            y2 = y1 + 2 * heightLine;
            canvas.drawLine(avgXView1, y1, avgXView1, y2, paint);

            //upper line
            y1 = paddingTop;
            y2 = y1 - (2 * heightLine);
            canvas.drawLine(avgXView1, y1, avgXView1, y2, paint);

        } else {

            if (cupRow.elements().size() == 2) {
                // For two elements the centres are 10 + 45 + 40 = 95dp and 30 + 240 = 270dp,
                // matching the squares bind places at 55dp and 230dp.
                avgXView1 = (leftPadding + margin) + (marginViewSize / 2) + (viewSize / 2);
                avgXView2 = (leftPadding + margin * 3) + (viewSize * 3);
            } else if (cupRow.elements().size() == 4) {
                int sizeBefore = viewSize / 2;
                // Four centres spaced one marginViewSize apart: 50, 140, 230 and 320dp past
                // leftPadding.
                avgXView1 = (leftPadding + margin) + (viewSize / 2);
                avgXView2 = (leftPadding + margin) + marginViewSize + (viewSize / 2);
                avgXView3 = (leftPadding + margin) + marginViewSize * 2 + (viewSize / 2);
                avgXView4 = (leftPadding + margin) + marginViewSize * 3 + (viewSize / 2);
            }

            //firstLine
            canvas.drawLine(avgXView1, y1, avgXView1, y2, paint);
            //secondLine
            canvas.drawLine(avgXView2, y1, avgXView2, y2, paint);
            //connector
            canvas.drawLine(avgXView1, y2, avgXView2, y2, paint);
            //center
            canvas.drawLine((avgXView1 + avgXView2) / 2, y2, (avgXView1 + avgXView2) / 2, y3, paint);

            // With four elements this draws the same bracket for the third and fourth squares.
            if (cupRow.elements().size() > 2) {
                //thirdLine
                canvas.drawLine(avgXView3, y1, avgXView3, y2, paint);
                //fourthLine
                canvas.drawLine(avgXView4, y1, avgXView4, y2, paint);
                //connector2
                canvas.drawLine(avgXView3, y2, avgXView4, y2, paint);
                //center2
                canvas.drawLine((avgXView3 + avgXView4) / 2, y2, (avgXView3 + avgXView4) / 2, y3, paint);
            }

        }
    }

    protected void handlePositionline() {
        // "bottom" starts 10dp above the squares' bottom and steps down by heightLine; "top"
        // starts DP4 below paddingTop and steps up by heightLine plus DP1; "all" drops
        // 2*heightLine from the squares' bottom without touching y3. Any other value keeps the
        // previous y values.
        if (linePosition.equals("bottom")) {
            y1 = viewSize - DensityUtils.toPx(10.0F);
            y2 = y1 + heightLine;
            y3 = y2 + heightLine;
        } else if (linePosition.equals("top")) {
            y1 = paddingTop + DensityUtils.DP4;
            y2 = y1 - heightLine - DensityUtils.DP1;
            y3 = y2 - heightLine - DensityUtils.DP1;
        } else if (linePosition.equals("all")) {
            y1 = viewSize;
            y2 = y1 + (2 * heightLine);
        }
    }

    @Override
    public void bind(Match item) {
        cupRow = item;
        // Captured so addElementView can reapply it and resizeView can change its height once
        // attached.
        rootParams = getLayoutParams();
        // Clears earlier element views so rebinding replaces the squares instead of adding more.
        removeAllViews();
        requestLayout();
        invalidate();

        if (cupRow.strokeWidthLine() != null) {
            // The stroke width is given in dp and converted to pixels; it defaults to 2dp, and the
            // colour defaults to black.
            strokeWidthLine = DensityUtils.toPx(cupRow.strokeWidthLine());
        } else {
            strokeWidthLine = DensityUtils.toPx(2.0F);
        }
        if (cupRow.colorLine() != null) {
            LineColor = cupRow.colorLine().color();
        } else {
            LineColor = Color.BLACK;
        }

        if (cupRow.isChampion() != null) {
            isChampion = cupRow.isChampion();
        } else {
            isChampion = false;
        }

        linePosition = cupRow.linePosition();


        // Each left offset puts the square's centre on the x that drawLines uses; leftPadding is
        // added later in addElementView. Counts other than one to four add no views.
        if (cupRow.elements().size() == 1) {
            addElementView(0, margin * 2 + viewSize + viewSize / 2 + (DensityUtils.toPx(2.0F)), DensityUtils.toPx(4.0F));
        } else if ((cupRow.elements().size() == 2) && isChampion) {
            addElementView(0, margin * 2 + viewSize + viewSize / 2 + (DensityUtils.toPx(2.0F)), DensityUtils.toPx(4.0F));
            addElementView(1, margin * 3 + viewSize * 2 + viewSize / 2, DensityUtils.toPx(4.0F));
        } else if (cupRow.elements().size() == 2) {
            addElementView(0, margin + (viewSize + margin) / 2, DensityUtils.toPx(-4.0F));
            addElementView(1, margin * 3 + viewSize * 2 + viewSize / 2, DensityUtils.toPx(-4.0F));
        } else if (cupRow.elements().size() == 3) {
            addElementView(0, margin + (viewSize) / 2 + (DensityUtils.toPx(2.0F)), DensityUtils.toPx(4.0F));
            addElementView(1, margin * 2 + viewSize + viewSize / 2 + (DensityUtils.toPx(2.0F)), DensityUtils.toPx(4.0F));
            addElementView(2, margin * 3 + viewSize + viewSize + viewSize / 2 + (DensityUtils.toPx(2.0F)), DensityUtils.toPx(4.0F));
        } else if (cupRow.elements().size() == 4) {
            for (int i = 0; i < cupRow.elements().size(); i++) {
                // Left edges of 10, 100, 190 and 280dp, one marginViewSize apart.
                addElementView(i, margin + (viewSize + margin) * i, DensityUtils.toPx(-4.0F));
            }
        }
    }

    private void addElementView(int k, int left, int top) {

        // "bottom" and "all" keep the given top offset
        if (!linePosition.equals("bottom")) {
            if (linePosition.equals("top")) {
                top = 0 + paddingTop;
            } else if (!linePosition.equals("all")) {
                top = 0;
            }
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewSize, viewSize);
        // Fixes these params to left-to-right so the left margin below is applied as a left
        // margin.
        layoutParams.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Centres the row on the screen width, not on this view's width. Subtracting margin
        // cancels the leading margin built into each left offset. For example, 1080px wide with a
        // 1050px row gives (1080 - 1050) / 2 - 30 = -15px before padding.
        leftPadding = (((displayMetrics.widthPixels) - parentViewSize) / 2) - margin + getPaddingLeft();
        layoutParams.setMargins(leftPadding + left, top, 0, 0);
        FrameLayout frameLayout = new FrameLayout(view().getContext());
        frameLayout.setLayoutParams(layoutParams);
        PageElement pageElement = cupRow.elements().get(k);
        // A null element still adds an empty frame, so the square keeps its slot.
        if (pageElement != null) {
            frameLayout.removeAllViews();
            InflationParam inflationParam = InflationParam.attached(LayoutInflater.from(frameLayout.getContext()), frameLayout);
            // The binder is picked from the element's atom and inflates straight into the frame.
            AtomViews.binder(pageElement.atom(), inflationParam).bind(pageElement);
        }

        addView(frameLayout);
        // Reapplies the params captured in bind after each child is added.
        setLayoutParams(rootParams);
    }

    protected void resizeView() {
        if (linePosition.equals("top")) {
            rootParams.height = (DensityUtils.toPx(113.0F));
        } else if (linePosition.equals("bottom")) {
            rootParams.height = (DensityUtils.toPx(110.0F));
        }
        // Checked last, so "all" or a champion row gets 90dp even when "top" or "bottom" set a
        // height above. This needs rootParams from bind.
        if (linePosition.equals("all") || isChampion) {
            rootParams.height = (DensityUtils.toPx(90.0F));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resizeView();
    }

    @Override
    public View view() {
        // Returns itself, so the view serves as its own binder target.
        return this;
    }
}
