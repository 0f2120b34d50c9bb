/*
 * A RelativeLayout that arranges a list of text tags in wrapping rows, left to right or, in RTL,
 * right to left. addTags replaces the list and calls layoutTags. layoutTags removes all children,
 * inflates a container for each tag, binds its text view, and positions it with RelativeLayout
 * rules against its row's first tag and the tag before it, wrapping when the measured text would
 * not fit. onMeasure forces the height to a stored value, which starts at 50 dp in pixels and
 * which layoutTags resets to row count times line height. While the width is still 0, layoutTags
 * defers itself through init3 and a posted runnable.
 */
package com.lanravia.universe.text.tagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanravia.nargeel.rtlizer.RtlLinearLayout;
import com.lanravia.nargeel.rtlizer.RtlRelativeLayout;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.text.R;
import com.lanravia.universe.text.Rect2;
import com.lanravia.universe.text.TextEntity;

import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.inflate.InflationParam;

import java.util.ArrayList;
import java.util.List;

public class TagView extends RtlRelativeLayout {

    /**
     * A pixel reserve used only in the wrap test; it is never applied as a margin.
     */
    private static final float itemSpacing = DensityUtils.toPx(10F);
    /**
     * Set by onSizeChanged and onMeasure; it stays 0 until the view has been measured, and
     * layoutTags refuses to place tags while it is 0.
     */
    private int width;
    private LayoutInflater inflater;

    @SuppressWarnings("WeakerAccess")
    public TagView(Context context) {
        super(context, null);
        init3();
    }

    @SuppressWarnings("WeakerAccess")
    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init3();
    }

    @SuppressWarnings("WeakerAccess")
    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init3();
    }

    /**
     * Child ids start at 1 and rise by one per tag, so id nextViewId - 1 is always the previously
     * placed tag.
     */
    int nextViewId = 1;
    RtlTextView lastTextView = null;
    private List<TextEntity> tags = new ArrayList<>();
    /**
     * onMeasure applies this height exactly, whatever height the parent asks for.
     */
    private int height = DensityUtils.toPx(50F);
    private boolean initialized = false;
    private int itemBottomMargin = DensityUtils.DP2;
    private int itemGap = DensityUtils.DP2;
    private int textLeft = 0;
    private int textRight = 0;
    private int textTop = 0;
    private int textBottom = 0;
    private boolean needsRelayout = false;

    /**
     * Posts a one-time layout. The initialized flag means that only the first posted runnable to
     * run calls layoutTags, until the flag is reset.
     */
    private void init3() {


        inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view().post(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    initialized = true;
                    layoutTags();
                }
            }
        });
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by an exact spec built from the stored height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        width = getMeasuredWidth();
        // needsRelayout is set when layoutTags found a zero width; the first measure that has a
        // width then performs the layout.
        if (needsRelayout) {
            needsRelayout = false;
            layoutTags();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // layoutTags runs on every draw, so the children are rebuilt from tags on each pass.
        layoutTags();
    }

    private void layoutTags() {
        if (!initialized) {
            init3();
            return;
        }
        // The width is not known yet: flag a relayout for onMeasure, clear initialized and post
        // another attempt through init3.
        if (width == 0) {
            needsRelayout = true;
            invalidate();
            initialized = false;
            init3();
            return;
        }
        // Running width of the current row: horizontal padding plus the text widths and gaps of
        // the tags placed so far.
        float currentWidth = getPaddingLeft() + getPaddingRight();
        TextEntity lastTextEntity = null;
        requestLayout();
        removeAllViews();
        invalidate();
        // The default of 13 dp is set once per pass. After a tag sets its own size, later tags
        // without one keep that size.
        int textSize = DensityUtils.toPx(13F);
        nextViewId = 1;
        int firstViewIdInRow = nextViewId;
        int previousRowFirstViewId = nextViewId;
        int rowCount = 1;
        // A null tag makes the method return at once, which skips the height update and the final
        // measure.
        for (TextEntity textEntity : tags) {
            if (textEntity != null) {
                RtlLinearLayout container = (RtlLinearLayout) inflater.inflate(
                        R.layout.tagview_item,
                        null);
                container.setId(nextViewId);
                InflationParam param = InflationParam.noAttach(
                        LayoutInflater.from(getContext()),
                        container);

                Binder2 binder = AtomViews.binder(textEntity.atom(), param);
                binder.bind(textEntity);
                // The binder's view is cast to RtlTextView; any other view type throws
                // ClassCastException.
                lastTextView = (RtlTextView) binder.view();
                lastTextView.setSingleLine();
                // The entity's size is converted to pixels and replaces the running default.
                Integer tagItemSize = textEntity.textSize();
                if (tagItemSize != null) {
                    textSize = DensityUtils.toPx(tagItemSize);
                }
                lastTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                // Padding comes from the entity when it has one, otherwise from the text* fields,
                // which stay 0 in this class.
                Rect2 padding = textEntity.padding();
                if (padding != null) {
                    lastTextView.setPadding(
                            padding.left(),
                            padding.top(),
                            padding.right(),
                            padding.bottom()
                    );
                } else {
                    lastTextView.setPadding(
                            textLeft,
                            textTop,
                            textRight,
                            textBottom
                    );
                }

                container.addView(lastTextView);
                lastTextView.setGravity(textEntity.gravityInt());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                        lastTextView.getLayoutParams();
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                layoutParams.setMargins(
                        textLeft,
                        textTop,
                        textRight,
                        textBottom
                );
                lastTextView.setLayoutParams(layoutParams);
                Paint paint = lastTextView.getPaint();
                // With the text* fields at 0, this is just the painted text width; text "abc"
                // measuring 24 px gives 24.
                float textWidth = textLeft + paint.measureText(textEntity.text()) + textRight;

                LayoutParams lParams = new LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                lParams.bottomMargin = itemBottomMargin;
                // The wrap test reserves itemSpacing. For example, with width 300, currentWidth
                // 250, textWidth 45 and itemSpacing 10, 300 <= 305 holds, so the tag starts a new
                // row.
                if (width <= currentWidth + textWidth + itemSpacing) {
                    // The tag does not fit: start a new row below the current row's first tag
                    placeBelow(previousRowFirstViewId, lastTextEntity, lParams);
                    // A first tag that does not fit stays in the first row.
                    if (lastTextEntity != null)
                        rowCount++;
                    currentWidth = getPaddingLeft() + getPaddingRight();
                    // The wrapped tag becomes the first tag of its row, the anchor for ALIGN_TOP
                    // and for the next row's BELOW rule.
                    firstViewIdInRow = nextViewId;
                    previousRowFirstViewId = firstViewIdInRow;
                } else {
                    // Tags in a row share the top edge of the row's first tag; later ones sit
                    // after the previous id with an itemGap margin.
                    lParams.addRule(ALIGN_TOP, firstViewIdInRow);
                    if (nextViewId != firstViewIdInRow) {
                        lParams.addRule(getSiblingAlignment(), nextViewId - 1);
                        setLeftOrRightMargin(lParams);
                        currentWidth += itemGap;
                    } else {
                        // Only the very first tag of the list can get here, because after a wrap
                        // firstViewIdInRow is passed by the increment that follows.
                        lParams.addRule(getParentAlignment());
                    }
                }

                currentWidth += textWidth;
                addView(container, lParams);
                nextViewId++;
                lastTextEntity = textEntity;
            } else {
                return;
            }

        }
        if (lastTextView != null) {
            // One line height, already in pixels, per row. E.g. 3 rows with line height 20 give
            // 60.
            height = rowCount * lastTextView.getLineHeight();
        }
        // Re-measures with the new height, keeping the last measured width.
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * For the first tag (lastTextEntity is null) no rules are added, so a first tag that is too
     * wide is placed with no BELOW or alignment rule.
     */
    private void placeBelow(int previousFirstWidgetId, TextEntity lastTextEntity, LayoutParams lParams) {
        if (lastTextEntity != null) {
            lParams.addRule(RelativeLayout.BELOW, previousFirstWidgetId);
            lParams.addRule(getParentAlignment());
        }
    }

    /**
     * In RTL, rows start at the parent's right edge and each tag sits to the left of the one
     * before it; otherwise the reverse.
     */
    private int getParentAlignment() {
        return isRtl() ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
    }

    private int getSiblingAlignment() {
        return !isRtl() ? RelativeLayout.RIGHT_OF : RelativeLayout.LEFT_OF;
    }

    private void setLeftOrRightMargin(LayoutParams lParams) {
        if (isRtl())
            lParams.rightMargin = itemGap;
        else
            lParams.leftMargin = itemGap;
    }

    /**
     * A null list is ignored and the current tags are kept. Otherwise the list is copied into a
     * new ArrayList. An empty list triggers a layout here, and layoutTags then runs once more
     * below.
     */
    public void addTags(List<TextEntity> tags) {
        if (tags == null)
            return;

        this.tags = new ArrayList<>();
        if (tags.isEmpty())
            layoutTags();

        for (TextEntity tag : tags) {
            this.tags.add(tag);
        }
        layoutTags();
    }

    public View view() {
        return this;
    }
}
