/*
 * Binds a Text2 model to a layout holding two text views, keeping the first one centered between
 * equal margins sized to the second. create wires the views into text binders, and the
 * Text2CenterBinder builder assembles them.
 */
package center;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.text2.Text2;

import com.lanravia.universe.text.R;
import com.lanravia.universe.text.TextBinder2;

public abstract class CenterBinder implements Binder2<Text2> {

    /**
     * Looks up tv_text1 and tv_text2 under view through ViewUtils.findRequired and wraps each one
     * in a TextBinder2 that shares the same root view.
     */
    public static CenterBinder create(View view) {
        TextBinder2 text1 = TextBinder2.builder().view(view).tvText((TextView) ViewUtils.findRequired(view, R.id.tv_text1)).build();
        TextBinder2 text2 = TextBinder2.builder().view(view).tvText((TextView) ViewUtils.findRequired(view, R.id.tv_text2)).build();
        return builder().view(view).text1(text1).text2(text2).build();
    }

    public static Builder builder() {
        return new Text2CenterBinder.Builder();
    }

    public abstract TextBinder2 text1();

    public abstract TextBinder2 text2();

    @Override
    public void bind(Text2 model) {
        // Returns before any binding or click wiring when ViewUtils.gone reports true for this
        // view and model.
        if (ViewUtils.gone(view(), model)) return;
        ViewUtils.bind(text2(), model.text2());
        // Posted so that text2 has been laid out and its width is known.
        view().post(new Runnable() {
            @Override
            public void run() {
                TextView tv1 = text1().tvText();
                TextView tv2 = text2().tvText();

                // tv_text1 must sit in a RelativeLayout, or this cast throws. Both side margins
                // take text2's width, so if it measures 120 px, text1 gets 120 px on the left and
                // on the right.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv1.getLayoutParams();
                params.setMargins(tv2.getWidth(), params.topMargin, tv2.getWidth(), params.bottomMargin);
                tv1.setLayoutParams(params);

                // text1 is bound only after its margins are set, inside the posted task, so it
                // runs after the click listener below has already been attached.
                ViewUtils.bind(text1(), model.text1());

            }
        });
        ViewUtils.setOnClickListener(view(), model.target());
    }

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, CenterBinder> {

        public abstract Builder text1(TextBinder2 text1);

        public abstract Builder text2(TextBinder2 text2);

    }

}
