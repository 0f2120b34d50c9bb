/*
 * Binds a ButtonLogoTitle model to a button view that may contain a logo ImageView. create looks
 * the logo up by id and passes it with the view into the builder. bind lets the ButtonBinder base
 * bind the common button parts first, then sets the logo image.
 */
package app.logobutton;

import android.view.View;
import android.widget.ImageView;

import app.factory2.ViewUtils;

import com.lanravia.universe.button.ButtonBinder;
import com.lanravia.universe.button.ResourceIds;
import com.lanravia.universe.image.basic.ImageViewBinder;

public abstract class ButtonLogoTitleViewHolder extends ButtonBinder<ButtonLogoTitle> {
    public static ButtonLogoTitleViewHolder create(View view) {
        ImageViewBinder tag = null;
        ImageView logo = (ImageView) ViewUtils.find(view, ResourceIds.ViewIds.iv_logo);
        // When the layout has no iv_logo view, the logo binder stays null.
        if (logo != null) {
            tag = ImageViewBinder.builder().view(logo).ivImage(logo).build();
        }
        return ButtonBinder.create(builder(), view).view(view).logo(tag).build();
    }

    public static ButtonLogoTitleViewHolderBuilder builder() {
        return new ButtonLogoTitleBinder.BinderBuilder();
    }

    @Override
    public void bind(ButtonLogoTitle object) {
        super.bind(object);
        // The logo is bound only when ViewUtils.gone reports the view as not gone for this object.
        if (!ViewUtils.gone(view(), object)) {
            ViewUtils.bind(logo(), (object).logo());
        }
    }

    public abstract ImageViewBinder logo();

    public static abstract class ButtonLogoTitleViewHolderBuilder  extends com.lanravia.universe.button.ButtonBinder.ButtonBinderBuilder<ButtonLogoTitleViewHolderBuilder, ButtonLogoTitleViewHolder> {
        public abstract ButtonLogoTitleViewHolderBuilder logo(ImageViewBinder logo);
    }
}
