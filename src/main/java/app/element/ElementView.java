/*
 * Binds an ElementItem onto a logo-text view and renders the item's nested page element inside a
 * content frame. create finds that frame under the parent view and stores it on the binder. bind
 * then fills the logo-text parts, rebuilds the frame's children for the nested element through
 * AtomViews, and applies an optional background.
 */
package app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanravia.medal.R;

import app.color2.BackgroundApplier;

import app.factory2.AtomViews;
import app.factory2.ViewUtils;

import app.inflate.InflationParam;

import app.target.PageElement;

import com.lanravia.universe.logotext.logotext.LogoTextBinder;

public abstract class ElementView extends LogoTextBinder<ElementItem> {
    public abstract FrameLayout vgContent();

    public static LogoTextBinder create(View parent) {
        // The content frame is looked up once, when the binder is created, and is reused on every
        // bind call.
        final FrameLayout vgContent = (FrameLayout) ViewUtils.find(parent, R.id.vg_content);
        return LogoTextBinder.create(ElementView.builder(), parent)
                .vgContent(vgContent)
                .build();
    }

    public static ElementViewBuilder builder() {
        return new MedalLogoTextElement2.MedalLogoTextElementBuilder();
    }

    @Override
    public void bind(ElementItem item) {
        // All binding is skipped when ViewUtils.gone returns true for this view and item.
        if (ViewUtils.gone(view(), item)) return;

        super.bind(item);
        final FrameLayout vgContent = vgContent();
        // The frame is cleared first because a reused binder would otherwise stack the previous
        // item's views under the new ones.
        vgContent.removeAllViews();
        final PageElement target = item.element();
        // The inflation parameters attach new views to the content frame, using an inflater from
        // the frame's own context.
        final InflationParam param = InflationParam.attached(LayoutInflater.from(vgContent.getContext()), vgContent);
        // The binder is chosen from the nested element's atom, so the element's type decides which
        // view gets inflated.
        AtomViews
                .binder(target.atom(), param)
                .bind(target);

        // With a null background nothing is applied, and the view keeps whatever background it
        // already had.
        if (item.background() != null) {
            BackgroundApplier.setBackground(view(),
                    item.background(),
                    view().getBackground());
        }
    }

    public abstract static class ElementViewBuilder extends LogoTextBinder.Builder<ElementViewBuilder, ElementView> {
        public abstract ElementViewBuilder vgContent(FrameLayout vgContent);
    }
}
