/*
 * Binds LogoTextModel values to an item view: create(View) passes a fresh BasicLogoTextBinder
 * builder and the view to the two-argument create, then builds, while bind only hands the model to
 * the parent binder.
 */
package app.binder2;

import android.view.View;

import com.lanravia.universe.logotext.logotext.LogoTextBinder;

public abstract class LogoTextViewHolder
        extends LogoTextBinder<LogoTextModel> {


    public static LogoTextViewHolder create(View itemView) {
        return create(builder(), itemView).build();
    }

    public static LogoTextViewHolder.Builder builder() {
        return new BasicLogoTextBinder.BasicLogoTextBinderBuilder();
    }

    @Override
    public void bind(LogoTextModel model) {
        super.bind(model);
    }

    public static abstract class Builder
            extends LogoTextBinder.Builder<Builder, LogoTextViewHolder> {

    }
}
