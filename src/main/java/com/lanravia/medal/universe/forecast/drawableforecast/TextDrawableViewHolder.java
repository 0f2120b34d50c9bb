/*
 * Binds a TextDrawable to a row with start, center and end text views. create(view) looks up the
 * three TextViews by id, wraps each in a TextBinder2 and assembles the holder through
 * TextDrawableBinder.Builder. bind then fills the start and end slots from the drawable, puts a
 * fixed separator in the center slot and hands the whole drawable to the root view, which must be
 * a MedalResultView.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import android.view.View;
import android.widget.TextView;

import app.atom.Universe;
import app.binder.Binder2;
import app.factory2.ViewUtils;

import com.lanravia.medal.R;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

public abstract class TextDrawableViewHolder implements Binder2<TextDrawable> {

    public abstract TextBinder2 start();

    public abstract TextBinder2 center();

    public abstract TextBinder2 end();

    public static TextDrawableViewHolderBuilder builder() {
        return new TextDrawableBinder.Builder();
    }

    public static TextDrawableViewHolder create(View view) {
        // Each slot is looked up with findRequired, and each TextBinder2 uses the same TextView
        // both as its view and as its text view.
        final TextView startView = (TextView) ViewUtils.findRequired(view, R.id.tv_text_start);
        final TextBinder2 start = TextBinder2.builder()
                .view(startView)
                .tvText(startView)
                .build();
        final TextView centerView = (TextView) ViewUtils.findRequired(view, R.id.tv_text_center);
        final TextBinder2 center = TextBinder2.builder()
                .view(centerView)
                .tvText(centerView)
                .build();
        final TextView endView = (TextView) ViewUtils.findRequired(view, R.id.tv_text_end);
        final TextBinder2 end = TextBinder2.builder()
                .view(endView)
                .tvText(endView)
                .build();
        return TextDrawableViewHolder.builder()
                .view(view)
                .start(start)
                .center(center)
                .end(end)
                .build();
    }

    @Override
    public void bind(TextDrawable textDrawable) {
        // When ViewUtils.gone reports true for this root and drawable, neither the three slots nor
        // the root view is bound.
        if (ViewUtils.gone(view(), textDrawable))
            return;
        ViewUtils.bind(start(), textDrawable.startText());
        // The center slot always shows a "-" separator.
        ViewUtils.bind(center(), TextEntity.builder().atom(Universe.atom("TextTitle")).text("-").gravity("center").build());
        ViewUtils.bind(end(), textDrawable.endText());
        // The cast comes after the texts are bound, so a root that is not a MedalResultView throws
        // ClassCastException with the slots already filled.
        MedalResultView view1 = (MedalResultView) view();
        view1.bind(textDrawable);
    }

    public abstract static class TextDrawableViewHolderBuilder extends Binder2.BinderBuilder<TextDrawableViewHolderBuilder, TextDrawableViewHolder> {

        public abstract TextDrawableViewHolderBuilder start(TextBinder2 value);

        public abstract TextDrawableViewHolderBuilder center(TextBinder2 value);

        public abstract TextDrawableViewHolderBuilder end(TextBinder2 value);

    }

}
