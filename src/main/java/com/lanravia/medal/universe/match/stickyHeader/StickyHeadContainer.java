package com.lanravia.medal.universe.match.stickyHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the pinned copy of a list's section header above the list. StickyHeaderController tells
 * it which adapter position the header now stands for (the DataCallback binds the views for it)
 * and how far the next section header pushes it up (scrollChild).
 */
public class StickyHeadContainer extends FrameLayout {

    private DataCallback dataCallback;
    private int dataPosition = -1;
    private int offset;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Calls the DataCallback only when the position differs from the one last shown, so the views
     * are bound once per section.
     */
    public void notifyDataChange(int position) {
        if (position == dataPosition) {
            return;
        }
        dataPosition = position;
        if (dataCallback != null) {
            dataCallback.onDataChange(position);
        }
    }

    /**
     * Moves the header content up by -offset pixels (offset is zero or negative), as the next
     * section header reaches it.
     */
    public void scrollChild(int offset) {
        if (this.offset == offset) {
            return;
        }
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
    }

    /**
     * Back to no offset and no bound position, so the next notifyDataChange binds again.
     */
    public void reset() {
        dataPosition = -1;
        offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(0);
        }
    }

    public interface DataCallback {
        void onDataChange(int position);
    }
}
