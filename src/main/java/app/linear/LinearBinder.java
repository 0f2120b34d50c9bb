/*
 * Binds a LinearElement into a LinearLayout inside a given view: each bind clears the layout, sets
 * its padding, then builds, binds and adds one child view per page element, and attaches click
 * navigation when the element has a target. create looks up the required container by id and
 * builds a LinearBinderImpl through the Builder. construct records the layout's current
 * background, and padding holds the last bound element's padding for applyPadding.
 */
package app.linear;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.atom.Universe;
import app.binder.Binder2;
import app.color2.Rect2;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.target.PageElement;

import com.lanravia.universe.viewgroups.viewgroups.R;

import toolbar.Constructable;

public abstract class LinearBinder implements Binder2<LinearElement>, Constructable {


    private Rect2 padding;
    private Drawable background;


    public static LinearBinder create(View view) {
        return builder()
                .view(view)
                .linearLayout((LinearLayout)
                        ViewUtils.findRequired(view, R.id.linear_container))
                .build();
    }

    public static Builder builder() {
        return new LinearBinderImpl.Builder();
    }

    @Override
    public void construct() {
        this.background = linearLayout().getBackground();
    }

    @Override
    public void bind(LinearElement linearElement) {
        if (ViewUtils.gone(this.view(), linearElement))
            return;

        // Removing the old children first matters when the same binder is bound again; otherwise
        // the views of earlier elements would stay alongside the new ones.
        this.linearLayout().removeAllViews();
        this.padding = linearElement.padding();
        applyPadding();
        for (PageElement pageElement : linearElement.elements()) {
            InflationParam param = InflationParam.noAttach(LayoutInflater.from(this.view().getContext()), this.linearLayout());
            // Each child gets its own binder, chosen by the child's atom through AtomViews, and
            // the resulting view is then added to the layout explicitly.
            Binder2 binder = AtomViews.binder(pageElement.atom(), param);
            binder.bind(pageElement);
            this.linearLayout().addView(binder.view());
        }
        // Runs once per bind, so an element with an empty list still gets its click listener.
        if (linearElement.target() != null) {
            this.view().setOnClickListener(Universe.navigator(linearElement.target()));
        }
    }

    private void applyPadding() {
        // Null padding resets all sides to 0 so padding from an earlier bind does not linger;
        // otherwise each side goes through DensityUtils.toPx before it is applied.
        if (this.padding != null) {
            this.linearLayout().setPadding(
                    DensityUtils.toPx(padding.left()),
                    DensityUtils.toPx(padding.top()),
                    DensityUtils.toPx(padding.right()),
                    DensityUtils.toPx(padding.bottom()));
        } else this.linearLayout().setPadding(0, 0, 0, 0);
    }

    public abstract LinearLayout linearLayout();

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, LinearBinder> {

        public abstract Builder linearLayout(LinearLayout linearLayout);
    }
}
