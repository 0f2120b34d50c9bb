package com.lanravia.universe.inputtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * The platform NumberPicker with the styling the pickers' models carry: colours of the wheel
 * text, of the selected value and of the lines around it, and a value listener that gets this
 * view.
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasDividerColor;

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        if (listener == null) {
            super.setOnValueChangedListener(null);
            return;
        }
        super.setOnValueChangedListener((picker, oldVal, newVal) ->
                listener.onValueChange(NumberPickerView.this, oldVal, newVal));
    }

    /** Colour of the value in the middle row; call after setTextColor, which colours every row. */
    public void setSelectedTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(color);
            }
        }
        invalidate();
    }

    /** Colour of the two lines around the middle row. */
    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        hasDividerColor = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hasDividerColor) {
            // The wheel shows three rows; the selected one is the middle third.
            float top = getHeight() / 3f;
            float bottom = 2f * getHeight() / 3f;
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        }
    }
}
