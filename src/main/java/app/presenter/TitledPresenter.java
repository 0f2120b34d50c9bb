/*
 * Base presenter for tab items that owns a title binder. bind fills the title from the item's
 * title text, and subclasses define how the item looks when activated or deactivated.
 */
package app.presenter;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.text.TextBinder2;

public abstract class TitledPresenter<T extends TabItem> implements Binder2<T> {

    @SerializedName(value = "t",
            alternate = {"title"})
    public abstract TextBinder2 title();

    @Override
    public void bind(T t) {
        // The title is not bound when ViewUtils.gone returns true for the view and item.
        if (ViewUtils.gone(view(), t)) return;
        ViewUtils.bind(title(), t.title());
    }

    /**
     * firstTimeFired is passed through to subclasses, which may use it to decide between animating
     * and jumping straight to the end state.
     */
    public abstract void activate(T t, boolean firstTimeFired);

    public abstract void deactivate(T t, boolean firstTimeFired);

    public abstract static class TitledPresenterBuilder<B extends TitledPresenterBuilder, E extends TitledPresenter>
            extends BinderBuilder<B, E> {
        public abstract B title(TextBinder2 title);
    }
}
