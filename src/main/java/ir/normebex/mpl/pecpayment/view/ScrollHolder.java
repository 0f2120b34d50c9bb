package ir.normebex.mpl.pecpayment.view;

import android.widget.ScrollView;

/**
 * The scroll view of the payment screen that hosts a KeyboardView. With auto-scroll on, the
 * keyboard scrolls it to its bottom when a field gains focus; the host screen sets it before
 * showing the keyboard (the card-to-card dialog turns auto-scroll off and leaves it unset).
 */
public final class ScrollHolder {

    public static ScrollView scrollView;

    private ScrollHolder() {
    }
}
