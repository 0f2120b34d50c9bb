/*
 * Binds a LogoTextButton to an inflated view. The inherited logo-text binding always runs first.
 * The description text and the award button are then bound to their own child binders, unless the
 * view is judged gone. create finds both child views by id in the given root, wraps each one in a
 * binder, and adds them to a builder prepared by the shared LogoTextBinder.create helper.
 */
package app.logotextbutton;

import android.view.View;
import android.widget.TextView;

import app.factory2.ViewUtils;
import app.logobutton.ButtonLogoTitleViewHolder;

import com.lanravia.universe.logotext.logotext.LogoTextBinder;
import com.lanravia.universe.logotext.logotext.Resources2;
import com.lanravia.universe.text.TextBinder2;

/**
 * Binds a logo-text item together with its description and award button.
 */
public abstract class LogoTextButtonBinder extends LogoTextBinder<LogoTextButton> {


    public static LogoTextBinder create(View view) {
        // findRequired is used for both child views, so the layout passed to create must contain
        // both ids.
        final TextView detailView = ViewUtils.findRequired(view, Resources2.ViewIds.tv_detail);
        // The single detail TextView serves as both the binder's root view and its text target.
        final TextBinder2 detailBinder = TextBinder2
                .builder()
                .view(detailView)
                .tvText(detailView)
                .build();
        final ButtonLogoTitleViewHolder buttonBinder = ButtonLogoTitleViewHolder
                .create(ViewUtils.findRequired(view, Resources2.ViewIds.button_logo_text));
        // The shared helper gets this class's builder and the root view; the two child binders are
        // added before build, and the result is returned as a plain LogoTextBinder.
        return LogoTextBinder.<LogoTextButtonBinder, Builder>create(
                builder(),
                view
        ).detail(detailBinder).buttonLogoTextBinder(buttonBinder).build();
    }

    public static Builder builder() {
        return new AutoLogoTextButtonBinder.AutoLogoTextButtonBinderBuilder();
    }

    public abstract TextBinder2 detail();

    @Override
    public void bind(LogoTextButton value) {
        super.bind(value);
        // When ViewUtils.gone reports true for this view and value, the base binding has already
        // run but the description and award views are left with whatever they last showed.
        if (ViewUtils.gone(view(), value)) return;
        detail().bind(value.description());
        buttonLogoTextBinder().bind(value.buttonAward());
    }

    public abstract ButtonLogoTitleViewHolder buttonLogoTextBinder();

    public static abstract class Builder extends LogoTextBinder.Builder<Builder, LogoTextButtonBinder> {

        public abstract Builder detail(TextBinder2 detail);

        public abstract Builder buttonLogoTextBinder(ButtonLogoTitleViewHolder buttonLogoTextBinder);

    }


}
