/*
 * Binds a Tile to a logo-and-text view, then adjusts visibility and the icon's click behaviour.
 */
package app.medal2;

import android.view.View;
import app.atom.Universe;
import app.factory2.ViewUtils;
import app.target.PageElement;
import com.lanravia.universe.logotext.logotext.LogoTextBinder;

public abstract class PromoView extends LogoTextBinder<Tile> {

    /**
     * Returns the concrete DraggableLogoTextValue builder typed as PromoViewBuilder, so create
     * yields that implementation.
     */
    public static PromoView.PromoViewBuilder builder() {
        return new DraggableLogoTextValue.DraggableLogoTextValueBuilder();
    }

    public static PromoView create(View view) {
        return create(builder(), view).build();
    }

    /**
     * Hides a missing logo or title with INVISIBLE, which keeps its layout space. The icon is
     * shown only for deletable tiles, while its click listener depends solely on whether the tile
     * has an icon.
     */
    @Override
    public void bind(Tile t) {
        super.bind(t);
        if (t.logo() == null)
            logo().view().setVisibility(View.INVISIBLE);
        else
            logo().view().setVisibility(View.VISIBLE);
        if (t.title() == null)
            title().view().setVisibility(View.INVISIBLE);
        else
            title().view().setVisibility(View.VISIBLE);
        if (t.deletable()) {
            ViewUtils.bind(icon(), t.icon());
        } else {
            ViewUtils.bind(icon(), null);
        }
        if (t.icon() != null)

            icon().view().setOnClickListener(new TargetClickListener(t.icon().target()));
        else
            icon().view().setOnClickListener(null);

    }

    /**
     * Holds the target captured at bind time; each click navigates to it through Universe.
     */
    class TargetClickListener implements View.OnClickListener {
        private PageElement pageElement;

        public TargetClickListener(PageElement pageElement) {
            this.pageElement = pageElement;
        }

        @Override
        public void onClick(View v) {
            Universe.navigator(pageElement).navigate();
        }
    }


    public abstract static class PromoViewBuilder extends LogoTextBinder.Builder<PromoViewBuilder, PromoView> {
    }

}
