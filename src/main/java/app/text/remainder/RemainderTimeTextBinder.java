/*
 * Binds TextEntity data to a TextView by treating the entity text as a number of seconds and
 * showing it as a time difference from the server clock. create finds the required tv_text view
 * and passes it to the builder, whose concrete class is RemainderTimeTextBinderImpl.
 */
package app.text.remainder;

import android.view.View;
import android.widget.TextView;

import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.smartclock.ServerClock;
import com.lanravia.nargeel.smartclock.TimeFormatter;
import com.lanravia.universe.text.CardSpec;
import com.lanravia.universe.text.TextBinder;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.factory2.ViewUtils;

public abstract class RemainderTimeTextBinder extends TextBinder<TextEntity> {


    public static RemainderTimeTextBinder create(View view) {
        return builder()
                .view(view)
                .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text))
                .build();
    }

    public static Builder builder() {
        return new RemainderTimeTextBinderImpl.BuilderImpl();
    }


    //methods
    @Override
    protected String getText(TextEntity data) {
        // Integer.parseInt throws NumberFormatException when the text is null, empty or not a
        // whole number, so the text "90" is accepted but "1.5" is rejected.
        return formatDiff(Integer.parseInt(data.text()));
    }


    // time is in seconds; formats the remaining difference to the server clock
    private String formatDiff(int time) {
        if (RtlUtils.isRtl()) {
            // Multiplying by 1000L makes the product a long, so large second counts don't overflow
            // int; for example, 90 becomes 90000 ms. The Persian formatter is used when RtlUtils
            // reports right-to-left, and the English one otherwise.
            return TimeFormatter.getDiffSinglePersian(time * 1000L, ServerClock.currentTime(Universe.get().context()));
        } else {
            return TimeFormatter.getDiffSingleEnglish(time * 1000L, ServerClock.currentTime(Universe.get().context()));
        }
    }



    //builder
    public static abstract class Builder extends TextBinder.TextBinderBuilder<Builder, RemainderTimeTextBinder> {

    }
}
