/*
 * Binds an IndexLogoText element to a list item view: the shared logo-text binding runs first,
 * then the index text goes into its own TextView. create wires an item view by looking up that
 * TextView, wrapping it in a TextBinder2 and handing the holder builder to LogoTextBinder.create
 * before adding the index binder and building.
 */
package app.indexlogo;

import android.view.View;
import android.widget.TextView;

import com.lanravia.universe.logotext.logotext.LogoTextBinder;
import com.lanravia.universe.text.TextBinder2;

import app.factory2.ViewUtils;

public abstract class IndexLogoTextHolder extends com.lanravia.universe.logotext.logotext.LogoTextBinder<IndexLogoText> {

    @Override
    public void bind(IndexLogoText indexLogoText) {
        super.bind(indexLogoText);
        // Binding stops here, before the index, whenever ViewUtils.gone returns true for this view
        // and element; the index is bound only when it returns false.
        if (ViewUtils.gone(view(), indexLogoText)) {
            return;
        }
        index().bind(indexLogoText.index());
    }

    public abstract TextBinder2 index();

    public static IndexLogoTextHolderBuilder builder() {
        return new AutoIndexLogoTextBinder.AutoIndexLogoTextBinderBuilder();
    }

    public static abstract class IndexLogoTextHolderBuilder
            extends com.lanravia.universe.logotext.logotext.LogoTextBinder
                      .Builder<IndexLogoTextHolderBuilder, IndexLogoTextHolder> {
        public abstract IndexLogoTextHolderBuilder index(TextBinder2 index);
    }

    public static LogoTextBinder create(View itemView) {
        TextView tv_index = (TextView) ViewUtils.findRequired(itemView,
                com.lanravia.medal.R.id.tv_index);
        // The same TextView serves as both the binder's root view and its text view.
        TextBinder2 indexHolder = TextBinder2.builder()
                .view(tv_index)
                .tvText(tv_index)
                .build();
        return LogoTextBinder.create(
                IndexLogoTextHolder.builder(),
                itemView
        ).index(indexHolder)
                .build();
    }
}
