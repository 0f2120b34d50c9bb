/*
 * Binds a Text2Percent element to an inflated view. create finds the two text views and wraps each
 * one that is present in a TextBinder. bind later pushes both texts into them and resizes the
 * first by its percentage. A binder must come from create or builder before bind is called.
 */
package text2percent;

import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.TextView;

import app.binder.Binder2;
import app.factory2.ViewUtils;

import com.lanravia.universe.text.CardSpec;
import com.lanravia.universe.text.TextBinder;
import com.lanravia.universe.text.TextBinder2;

public abstract class Text2PercentBinder implements Binder2<Text2Percent> {


    /**
     * Either text view may be missing from the layout; its binder is then left null, and for text1
     * the percent step is skipped.
     */
    public static Text2PercentBinder create(View view) {
        final TextView textView1 = (TextView) ViewUtils.find(view, CardSpec.TextIds.tv_text1);
        final TextBinder text1;
        if (textView1 != null) {
            text1 = TextBinder2.builder()
                    .view(view)
                    .tvText(textView1)
                    .build();
        } else {
            text1 = null;
        }
        final TextView textView2 = (TextView) ViewUtils.find(view, CardSpec.TextIds.tv_text2);
        final TextBinder text2;
        if (textView2 != null) {
            text2 = TextBinder2.builder()
                    .view(view)
                    .tvText(textView2)
                    .build();
        } else {
            text2 = null;
        }
        return Text2PercentBinder.builder()
                .view(view)
                .text1(text1)
                .text2(text2)
                .build();
    }

    public static Builder builder() {
        return new Text2PercentBinderImpl.Builder();
    }

    @Override
    public void bind(Text2Percent value) {
        // When ViewUtils.gone reports true, no text or width is bound.
        if(ViewUtils.gone(view(), value)) return;
        ViewUtils.bind(text1(), value.text1());
        ViewUtils.bind(text2(), value.text2());
        if (text1() != null) {
            // Width of text1 is set as a share of the parent, given in percent.
            final PercentRelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) text1().tvText().getLayoutParams();
            final PercentLayoutHelper.PercentLayoutInfo percent = params.getPercentLayoutInfo();
            final Integer percentText1 = value.percentText1();
            // A null percentage keeps the current widthPercent; otherwise 40 becomes 0.4f, and
            // setLayoutParams is called again so the view lays out with the new share.
            if (percentText1 != null) {
                percent.widthPercent = percentText1.intValue() / 100f;
                text1().tvText().setLayoutParams(params);
            }
        }
    }

    public abstract TextBinder text1();

    public abstract TextBinder text2();


    public abstract static class Builder extends Binder2.BinderBuilder<Builder, Text2PercentBinder> {

        public abstract Builder text1(TextBinder textView1);

        public abstract Builder text2(TextBinder textView2);


    }

}
