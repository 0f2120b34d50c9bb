/*
 * Turns an auto-complete text field into a tap-to-open picker. Keyboard input is switched off, the
 * whole suggestion list is offered whatever the text, and a quick tap opens or closes the
 * drop-down. Touch and focus handling share handleFocus, which loads the full list and hides the
 * keyboard. popupShowing records whether this class last opened or closed the list. Whenever
 * compound drawables are set, the expand arrow is forced onto the trailing side of the field.
 */
package com.lanravia.universe.inputtext.spinner;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.inputtext.AdSlotImpl;
import com.lanravia.universe.text.TextEntity;

import java.util.Calendar;

public class MaterialSpinner extends com.rengwuxian.materialedittext.MaterialAutoCompleteTextView {

    /**
     * Time of the last ACTION_DOWN in milliseconds; ACTION_UP compares against it to tell a short
     * tap from a long press or drag.
     */
    private long lastTouchTime;
    /**
     * Only this class and setPopup change this flag, so it can differ from the real popup if the
     * list closes another way; setPopup lets callers set it back in step.
     */
    private boolean popupShowing = false;

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHint(TextEntity hint) {
        if (hint.color() != null) {
            setHintTextColor(hint.color().color());
        }
        setHint(hint.text());
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true makes even an empty field count as enough text, so the drop-down can open
        // with every item instead of waiting for typed characters.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            handleFocus(focused);
        }
    }

    private void handleFocus(boolean focused) {
        if (focused) {
            // Filtering with an empty constraint loads every item before the list is shown;
            // clearing the key listener afterwards stops the keyboard from editing the field.
            performFiltering("", 0);
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.getWindowToken(), 0);
            setKeyListener(null);
            // The list is closed here; when onTouchEvent wants it open it calls showDropDown right
            // after this method returns.
            dismissDropDown();
        } else {
            popupShowing = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at 1000 ms and up at 1150 ms gives 150, under 200, so the popup
                // toggles; an up at 1250 ms gives 250 and nothing changes.
                if (Calendar.getInstance().getTimeInMillis() - lastTouchTime < 200) {
                    if (popupShowing) {
                        dismissDropDown();
                        popupShowing = false;
                    } else {
                        requestFocus();
                        handleFocus(true);
                        showDropDown();
                        popupShowing = true;
                    }
                }
                break;
        }
        // The base handling runs for every event, so the superclass still gets its normal focus
        // and click processing.
        return super.onTouchEvent(event);
    }

    public void setPopup(boolean show) {
        popupShowing = show;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(
            Drawable left, Drawable top, Drawable right, Drawable bottom) {

        Drawable arrow = ContextCompat.getDrawable(getContext(), AdSlotImpl.drawable.ic_expand_more_black_18dp);
        if (arrow != null) {
            // Fix drawable orientation for rtl
            if (RtlUtils.isRtl()) {
                left = arrow;
                // mutate keeps this alpha change from reaching other users of the same drawable;
                // 66 out of 255 leaves the arrow about a quarter opaque.
                left.mutate().setAlpha(66);
            } else {
                right = arrow;
                right.mutate().setAlpha(66);
            }
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
