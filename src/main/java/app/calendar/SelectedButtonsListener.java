/*
 * Adapts a Kotlin function to the calendar view's button selection listener, passing each
 * selected-button list straight to the callback.
 */
package app.calendar;

import com.lanravia.medal.misc.calendar.FilterCalendarView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SelectedButtonsListener implements FilterCalendarView.ButtonSelectionListener {
    private final Function1 callback;

    SelectedButtonsListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void getSelectedButtons(List buttonModels) {
        // The callback must return a non-null value, since the Kotlin check throws
        // IllegalStateException on null.
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(buttonModels), "invoke(...)");
    }
}
