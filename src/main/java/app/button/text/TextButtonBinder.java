/*
 * Binds a TextButton to a view. create finds the text view and the nested button container inside
 * the given view and wraps them in a TextBinder2 and a ButtonLogoTitleViewHolder. bind then hands
 * the title and the button to those two binders.
 */
package app.button.text;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.logobutton.ButtonLogoTitleViewHolder;
import com.lanravia.universe.text.TextBinder2;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class TextButtonBinder implements Binder2<TextButton> {

    public TextButtonBinder() {
    }

    // Both lookups use ViewUtils.findRequired, and the results go to the builder, whose setters
    // reject null for each property.
    public static TextButtonBinder create(View view) {
        TextBinder2 title = TextBinder2.builder().view(view).tvText(
                (TextView) ViewUtils.findRequired(view, com.lanravia.universe.button.ResourceIds.ViewIds.tv_text))
                .build();
        ButtonLogoTitleViewHolder button = ButtonLogoTitleViewHolder.create((ViewGroup) ViewUtils.findRequired(view, com.lanravia.universe.button.ResourceIds.ViewIds.button_logo_text));
        return builder().view(view).title(title).button(button).build();
    }

    public static Builder builder() {
        return new TextButtonBinderValue.Builder();
    }

    @Override
    public void bind(TextButton value) {
        // When ViewUtils.gone reports true, neither child binder is called.
        if (ViewUtils.gone(view(), value))
            return;
        title().bind(value.title());
        button().bind(value.button());
    }

    public abstract TextBinder2 title();

    public abstract ButtonLogoTitleViewHolder button();

    /**
     * Builder of {@link TextButtonBinder} instances
     */
    public abstract static class Builder extends BinderBuilder<Builder, TextButtonBinder> {

        public abstract Builder title(TextBinder2 value);

        public abstract Builder button(ButtonLogoTitleViewHolder value);

    }

}
