/*
 * Binds a WeightListTopElement into a container view. It clears the container, then lets AtomViews
 * pick a binder for the element's atom; that binder inflates into the container and binds the
 * element's PageElement. Instances come from builder(), or from create, which sets only the view.
 */
package app.element5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binder.Binder2;
import app.target.PageElement;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;

public abstract class ElementBinder implements Binder2<WeightListTopElement> {
    public static ElementBinder create(View vi) {
        return builder().view(vi).build();
    }

    public static Builder builder() {
        return new WeightListTopElementBinder.Builder();
    }

    @Override
    public void bind(WeightListTopElement item) {
        if (ViewUtils.gone(view(), item)) return;
        ViewGroup vg = (ViewGroup) view();
        // Clearing first means binding again replaces the previous content instead of stacking a
        // second copy. The cast requires the bound view to be a ViewGroup.
        vg.removeAllViews();
        PageElement pageElement = item.element();
        Binder2 binder = AtomViews.binder(pageElement.atom(), InflationParam.attached(LayoutInflater.from(vg.getContext()), vg));
        binder.bind(pageElement);
    }

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, ElementBinder> {
    }
}
