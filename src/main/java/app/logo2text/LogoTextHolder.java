/*
 * Binds a LogoText model onto a view, adding a small-logo image to the base logo-text binding.
 * create finds the small-logo ImageView and wraps it in an ImageViewBinder that is attached
 * through builder(). bind runs the base binding first, then binds the small logo only when
 * ViewUtils.gone returns false.
 */
package app.logo2text;

import android.view.View;
import android.widget.ImageView;

import app.factory2.ViewUtils;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.logotext.logotext.LogoTextBinder;
import com.lanravia.universe.logotext.logotext.Resources2;

public abstract class LogoTextHolder extends LogoTextBinder<LogoText> {

    /**
     * The small logo binder uses the same ImageView both as its view and as its image view.
     */
    public static LogoTextBinder create(View view) {
        ImageView imageView = (ImageView) ViewUtils.findRequired(view, Resources2.ViewIds.iv_small_logo);
        return LogoTextBinder.create(builder(), view)
                .smallLogo(ImageViewBinder.builder()
                        .view(imageView)
                        .ivImage(imageView)
                        .build())
                .build();
    }

    public abstract ImageViewBinder smallLogo();

    public static LogoTextHolderBuilder builder() {
        return new LogoTextBinderValue.LogoTextBinderValueBuilder();
    }

    public static abstract class LogoTextHolderBuilder extends LogoTextBinder.Builder<LogoTextHolderBuilder, LogoTextHolder> {
        public abstract LogoTextHolderBuilder smallLogo(ImageViewBinder smallLogo);
    }

    @Override
    public void bind(LogoText model) {
        super.bind(model);
        // When gone reports true for this view and model, the small logo is not bound and keeps
        // whatever it showed before.
        if (!ViewUtils.gone(view(), model)) {
            smallLogo().bind(model.smallLogo());
        }
    }
}
