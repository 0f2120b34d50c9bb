/*
 * Binds a Text2 value onto a card whose first text view shows remaining time and whose second
 * shows plain text, and sets a click target on the whole card. text2 is bound at once, while
 * text1's margins and text are set in a posted runnable that reads text2's width. The click
 * listener is set before that runnable runs.
 */
package remainder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravia.universe.text.CardSpec;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.text.remainder.RemainderTimeTextBinder;
import app.text2.Text2;

public abstract class Text2RemainderBinder implements Binder2<Text2> {

    /**
     * Here text1 is the remaining-time binder on tv_text1 and text2 the plain binder on tv_text2.
     */
    public static Text2RemainderBinder create(View view) {
        RemainderTimeTextBinder remainderBinder = RemainderTimeTextBinder.builder()
                .view(view)
                .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text1))
                .build();
        TextBinder2 text2Binder = TextBinder2.builder()
                .view(view)
                .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text2))
                .build();
        return builder()
                .view(view)
                .text1(remainderBinder)
                .text2(text2Binder)
                .build();
    }

    public static Builder builder() {
        return new Text2RemainderBinderImpl.BuilderImpl();
    }

    public abstract RemainderTimeTextBinder text1();

    public abstract TextBinder2 text2();

    @Override
    public void bind(final Text2 value) {
        if (ViewUtils.gone(view(), value)) {
            return;
        }
        ViewUtils.bind(text2(), value.text2());
        // After layout, pad text1 on both sides by the measured width of text2, then bind text1.
        view().post(new Runnable() {
            @Override
            public void run() {
                TextView view = text1().tvText();
                TextView tvParent2 = text2().tvText();
                // Requires text1's layout params to be RelativeLayout params; any other kind
                // throws ClassCastException.
                RelativeLayout.LayoutParams v =
                        (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Left and right margins both equal text2's width, top and bottom are kept: a 120
                // px wide text2 gives text1 120 px on each side.
                v.setMargins(tvParent2.getWidth(), v.topMargin, tvParent2.getWidth(), v.bottomMargin);
                view.setLayoutParams(v);
                // text1 is bound only here, so until the runnable runs it shows whatever it held
                // before; runnables from repeated bind calls run in posting order and the last
                // value wins.
                ViewUtils.bind(text1(), value.text1());
            }
        });
        ViewUtils.setOnClickListener(view(), value.target());
    }

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, Text2RemainderBinder> {

        public abstract Builder text1(RemainderTimeTextBinder text1);

        public abstract Builder text2(TextBinder2 text2);
    }
}
