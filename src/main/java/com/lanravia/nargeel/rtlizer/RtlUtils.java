/*
 * Holds the global direction state for the rtlizer views. It keeps a static listener, which
 * defaults to one that always reports RTL and gives no configuration context, plus an edit-mode
 * flag that forces RTL. initialize sets the listener and font style unless lockIntialise(true) was
 * called; updateListener replaces the listener regardless of the lock.
 */
package com.lanravia.nargeel.rtlizer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanravia.nargeel.rtlizer.util.FontRegistry;
import com.lanravia.nargeel.rtlizer.util.FontStyle;

public class RtlUtils {
    public static boolean isInEditMode;
    /**
     * Read by each DelegatingRtlizer at construction, so views built before a change keep the old
     * listener.
     */
    static RtlListener listener = new DefaultRtlizerListener();
    private static boolean initLocked;

    public static void lockIntialise(boolean lockIntialize) {
        RtlUtils.initLocked = lockIntialize;
    }

    public static void updateListener(RtlListener listener) {
        RtlUtils.listener = listener;
    }

    public static void initialize(FontStyle style, RtlListener listener) {
        if (initLocked) return;
        RtlUtils.listener = listener;
        FontRegistry.initialize(style);
    }

    public static boolean isRtl() {
        // Edit mode wins over the listener, so the layout editor always previews RTL.
        if (isInEditMode) return true;
        return getListener().isRtl();
    }

    private static RtlListener getListener() {

        return listener;
    }

    public static RtlListener getRtlizerListenerOrNull() {
        return listener;
    }

    public static void setPadding(View view, int left, int right) {
        setPadding(view, isRtl(), left, right);
    }

    public static void setTypeface(TextView textView, String font) {
        FontRegistry.get().setTypeFace(textView, font);
    }

    /**
     * With rtl true, left 10 and right 0 swap to left 0 and right 10; the side left at 0 then
     * keeps the view's current padding.
     */
    public static void setPadding(View view, boolean rtl, int left, int right) {
        int tempLeft = left;
        if (rtl) {
            left = right;
            right = tempLeft;

        }

        if (left == 0) left = view.getPaddingLeft();
        if (right == 0) right = view.getPaddingRight();

        view.setPadding(left, view.getPaddingTop(), right, view.getPaddingBottom());

    }

    // Resolves relative start/end gravity into absolute left/right gravity.
    public static int getGravity(boolean rtl, int gravity) {
        // With rtl, START|CENTER_VERTICAL has its START bits cleared and becomes
        // CENTER_VERTICAL|RIGHT; a gravity holding neither START nor END comes back unchanged.
        if ((gravity & Gravity.START) == Gravity.START) {
            int otherGravity = gravity & ~Gravity.START;
            return rtl ? otherGravity | Gravity.RIGHT : otherGravity | Gravity.LEFT;
        }
        if ((gravity & Gravity.END) == Gravity.END) {
            int otherGravity = gravity & ~Gravity.END;
            return rtl ? otherGravity | Gravity.LEFT : otherGravity | Gravity.RIGHT;
        }
        return gravity;
    }

    private static class DefaultRtlizerListener implements RtlListener {
        @Override
        public boolean isRtl() {
            return true;
        }

        @Override
        public Context configurationContext() {
            return null;
        }
    }
}
