/*
 * Binds a ButtonLogoTitle model onto an inflated button layout. create finds the optional logo
 * image and the required container. bind applies the logo, text, a rounded and stroked background,
 * margins, padding, width mode and a click handler to the button view group. A single
 * GradientDrawable is created lazily and reused, so each bind sets radius and stroke explicitly
 * instead of building new drawables.
 */
package app.logobutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.atom.Universe;
import app.color2.BackgroundApplier;
import app.color2.ColorValue;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import com.lanravia.universe.button.ButtonBinder;
import com.lanravia.universe.button.ResourceIds;
import com.lanravia.universe.image.basic.ImageViewBinder;

public abstract class LogoButton extends ButtonBinder<ButtonLogoTitle> {

    public abstract ImageViewBinder logo();
    public abstract ViewGroup container();
    public abstract static class Builder extends ButtonBinder.ButtonBinderBuilder<Builder, LogoButton> {
        public abstract Builder logo(ImageViewBinder logo);
        public abstract Builder container(ViewGroup container);
    }


    private Drawable background;
    private GradientDrawable drawable;

    public static LogoButton create(View v) {
        // The logo view is optional: when iv_logo is absent, logo stays null, while the container
        // is looked up with findRequired.
        ImageView ivLogo = (ImageView) ViewUtils.find(v, ResourceIds.ViewIds.iv_logo);
        ImageViewBinder logo = null;
        if (ivLogo != null) {
            logo = ImageViewBinder.builder()
                    .view(ivLogo)
                    .ivImage(ivLogo)
                    .build();
        }

        return ButtonBinder.create(builder(), v)
                .view(v).logo(logo)
                .container((ViewGroup) ViewUtils.findRequired(v, ResourceIds.ViewIds.container))
                .build();
    }

    public static Builder builder() {
        return new MoreButtonLogoTitleBinder.MoreButtonLogoTitleBinderBuilder();
    }

    @Override
    public void bind(final ButtonLogoTitle logoTitle) {
        super.bind(logoTitle);

        // Binding stops early when ViewUtils.gone reports true for this view and model, which
        // leaves the remaining views as they were.
        if (ViewUtils.gone(view(), logoTitle)) {
            return;
        }

        ViewUtils.bind(logo(), logoTitle.logo());

        if (ViewUtils.gone(view(), logoTitle)) {
            return;
        }

        ViewUtils.bind(text(), logoTitle.text());

        // The radius is converted from dp with DensityUtils and reset to 0 when absent, so a
        // reused view does not keep the corners of an earlier model.
        if (logoTitle.radius() != null)
            getDrawable().setCornerRadius(DensityUtils.toPxFloat(logoTitle.radius()));
        else
            getDrawable().setCornerRadius(0f);

        // A stroke is drawn only when strokeWidth is set, with its colour taken from
        // ColorValue.color using 0 as the second argument; otherwise the stroke is cleared to
        // width 0.
        if (logoTitle.strokeWidth() != null)
            getDrawable().setStroke(DensityUtils.toPx(logoTitle.strokeWidth()),
                    ColorValue.color(logoTitle.strokeColor(), 0));
        else
            getDrawable().setStroke(0, 0);

        getDrawable().setColor(ColorValue.color(logoTitle.backColor(),0));
        BackgroundApplier.setBackground(vgButton(), getDrawable(), background);

        // Outer padding becomes margins on new LinearLayout params, with width matching the parent
        // and height wrapping the content; each side is converted through DensityUtils.toPx.
        if (logoTitle.padding() != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.toPx(logoTitle.padding().left()),
                    DensityUtils.toPx(logoTitle.padding().top()),
                    DensityUtils.toPx(logoTitle.padding().right()),
                    DensityUtils.toPx(logoTitle.padding().bottom()));
            vgButton().setLayoutParams(params);
        } else {
            vgButton().setLayoutParams(vgButton().getLayoutParams());
        }

        if (logoTitle.insidePadding() != null) {
            vgButton().setPadding(DensityUtils.toPx(logoTitle.insidePadding().left()),
                    DensityUtils.toPx(logoTitle.insidePadding().top()),
                    DensityUtils.toPx(logoTitle.insidePadding().right()),
                    DensityUtils.toPx(logoTitle.insidePadding().bottom()));
        } else {
            vgButton().setLayoutParams(vgButton().getLayoutParams());
        }



        // A null isMatchWidth leaves the width unchanged. This step runs after padding, so it
        // edits the params that were just installed.
        if(logoTitle.isMatchWidth()!=null){
            if(logoTitle.isMatchWidth()) {
                vgButton().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            else{
                vgButton().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
            // An explicit clickListener on the model takes priority; otherwise the navigator for
            // target is used, and with neither the button is made unclickable.
            if (logoTitle.clickListener() == null) {
                View.OnClickListener listener = Universe.navigator(logoTitle.target());
                if (listener == null)
                    vgButton().setClickable(false);
                else
                    vgButton().setOnClickListener(new ClickHidingListener(listener));
            } else {
                vgButton().setOnClickListener(new ClickHidingListener(logoTitle.clickListener()));
            }
        }


    @Override
    public GradientDrawable getDrawable() {
        if (drawable == null)
            drawable = new GradientDrawable();

        return drawable;
    }

    private class ClickHidingListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickHidingListener(View.OnClickListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onClick(View v) {
            // Hides the soft keyboard for the window of this binder's root view, then forwards the
            // click to the wrapped listener.
            InputMethodManager imm = (InputMethodManager) view().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view().getWindowToken(), 0);
            delegate.onClick(v);
        }
    }

}
