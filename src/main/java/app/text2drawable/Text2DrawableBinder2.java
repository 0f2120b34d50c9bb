/*
 * Binds a Text2Drawable model onto a card view. create looks up two text views by id and wraps
 * each in a child binder. bind then hands each child its part of the model and attaches the
 * model's target as the click action. The child binders are built once and reused for every bind
 * call on this binder.
 */
package app.text2drawable;

import android.view.View;
import android.widget.TextView;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.text.element.DrawableTextViewHolder;

import com.lanravia.universe.text.CardSpec;
import com.lanravia.universe.text.TextBinder2;

public abstract class Text2DrawableBinder2 implements Binder2<Text2Drawable> {
    public static Text2DrawableBinder2 create(View view) {
        // Both tv_text1 and tv_text must exist under the view, since every lookup goes through
        // findRequired; the drawable holder gets tv_text as both its view and its text view.
        return Text2DrawableBinder2.builder()
                .view(view)
                .text(
                        TextBinder2.builder()
                                .view(view)
                                .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text1))
                                .build())
                .drawableText(DrawableTextViewHolder.builder()
                        .view(ViewUtils.findRequired(view, CardSpec.TextIds.tv_text))
                        .tvText((TextView) ViewUtils.findRequired(view, CardSpec.TextIds.tv_text))
                        .build())
                .build();
    }

    public static Text2DrawableBinderBuilder builder() {
        return new Text2DrawableBinder.Builder();
    }

    public abstract TextBinder2 text();

    public abstract DrawableTextViewHolder drawableText();

    @Override
    public void bind(Text2Drawable model) {
        // When ViewUtils.gone reports true for this model, the children and the click listener are
        // left untouched.
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        ViewUtils.bind(text(), model.text());
        ViewUtils.bind(drawableText(), model.drawableText());
        ViewUtils.setOnClickListener(view(), model.target());
    }

    public abstract static class Text2DrawableBinderBuilder extends Binder2.BinderBuilder<Text2DrawableBinderBuilder, Text2DrawableBinder2> {
        public abstract Text2DrawableBinderBuilder text(TextBinder2 textBinder);

        public abstract Text2DrawableBinderBuilder drawableText(DrawableTextViewHolder drawableTextViewHolder);
    }
}
