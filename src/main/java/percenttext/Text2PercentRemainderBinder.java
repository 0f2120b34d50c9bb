/*
 * Binds a Text2Percent value onto a card view with two text views: the first gets plain text, the
 * second remaining-time text, and the first one's width can be set as a share of its parent.
 * create finds both text views by id, wraps each in its own binder and assembles them through
 * builder, whose concrete class is Text2PercentRemainderBinderImpl. bind returns early when
 * ViewUtils.gone reports true for the view and value, and otherwise binds both texts before
 * touching the layout.
 */
package percenttext;

import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.TextView;

import com.lanravia.universe.text.CardSpec;
import com.lanravia.universe.text.TextBinder2;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.text.remainder.RemainderTimeTextBinder;
import text2percent.Text2Percent;

public abstract class Text2PercentRemainderBinder implements Binder2<Text2Percent> {

    public static Text2PercentRemainderBinder create(View view) {
        TextBinder2 text1Binder = TextBinder2.builder()
                .view(view)
                .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text1))
                .build();
        RemainderTimeTextBinder text2Binder = RemainderTimeTextBinder.builder()
                .view(view)
                .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text2))
                .build();
        return builder()
                .view(view)
                .text1(text1Binder)
                .text2(text2Binder)
                .build();
    }

    public static Builder builder() {
        return new Text2PercentRemainderBinderImpl.BuilderImpl();
    }

    public abstract TextBinder2 text1();

    public abstract RemainderTimeTextBinder text2();

    @Override
    public void bind(Text2Percent value) {
        if (ViewUtils.gone(view(), value)) {
            return;
        }
        ViewUtils.bind(text1(), value.text1());
        ViewUtils.bind(text2(), value.text2());

        // Optional width of text1 as a percentage of its percent-layout parent.
        final TextBinder2 text1Binder = text1();
        // The cast needs tv_text1's direct parent to be a PercentRelativeLayout; any other parent
        // throws ClassCastException, even when no percent is given.
        PercentRelativeLayout.LayoutParams text1Layout =
                ((PercentRelativeLayout.LayoutParams) text1Binder.tvText().getLayoutParams());
        PercentLayoutHelper.PercentLayoutInfo info = text1Layout.getPercentLayoutInfo();
        Integer percentText1 = value.percentText1();
        if (percentText1 != null) {
            // Dividing by 100f keeps the fraction: 40 becomes 0.4f, where integer division would
            // give 0. With a null percent the previous widthPercent on these params is left as it
            // was.
            info.widthPercent = percentText1 / 100f;
            // Setting the params back requests a new layout so the changed width takes effect.
            text1Binder.tvText().setLayoutParams(text1Layout);
        }
    }

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, Text2PercentRemainderBinder> {
        public abstract Builder text1(TextBinder2 text1);

        public abstract Builder text2(RemainderTimeTextBinder text2);
    }
}
