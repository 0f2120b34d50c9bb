/*
 * Binds a ColorTransition to an inflated layout. create looks up three required child views by id
 * and builds the holder. bind resets those views and fills them from the data: the transition view
 * receives the data and the main group as its parent, and any nested element is inflated and bound
 * into the element container through AtomViews. The data's target becomes the click action on the
 * root view. construct sets the color field to transparent.
 */
package com.lanravia.universe.medal.animation.colortransition;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.misc.R;

import app.color2.ColorValue;

import app.binder.Binder2;

import toolbar.Constructable;

import app.factory2.AtomViews;
import app.factory2.ViewUtils;

import app.inflate.InflationParam;

import app.target.PageElement;

public abstract class ColorTransitionHolder implements Binder2<ColorTransition>, Constructable {
    private ColorValue color;

    public static ColorTransitionHolder create(View view) {
        return builder()
                .view(view)
                .vgMain((ViewGroup) ViewUtils.findRequired(view, R.id.rl_main))
                .vColorTransition((ColorTransitionView) ViewUtils.findRequired(view, R.id.colorTransition))
                .vgElementContainer((ViewGroup) ViewUtils.findRequired(view, R.id.vg_element))
                .build();
    }

    public static ColorTransitionHolderBuilder builder() {
        return new AutoValue_ColorTransitionBinder.Builder();
    }

    public abstract ViewGroup vgMain();

    public abstract ColorTransitionView vColorTransition();

    public abstract ViewGroup vgElementContainer();

    @Override
    public void construct() {
        this.color = ColorValue.create(Color.TRANSPARENT);
    }

    @Override
    public void bind(ColorTransition data) {
        // When ViewUtils.gone returns true for this view and data, nothing further is bound and
        // the children keep their previous state.
        if (ViewUtils.gone(view(), data)) {
            return;
        }
        // Clearing drops any views left in the container by an earlier bind of this holder.
        vgElementContainer().removeAllViews();
        vColorTransition().setBackgroundColor(Color.TRANSPARENT);
        vColorTransition().setParentView(vgMain());
        vColorTransition().setBackgroundColor(Color.TRANSPARENT);
        vColorTransition().bind(data);
        final PageElement element = data.element();
        vgElementContainer().removeAllViews();
        // A null element leaves the container empty. Otherwise a binder chosen by the element's
        // atom inflates its layout attached to the container and binds the element into it.
        if (element != null) {
            final InflationParam inflationParam = InflationParam.attached(LayoutInflater.from(view().getContext()), vgElementContainer());
            AtomViews.binder(element.atom(), inflationParam).bind(element);
        }
        ViewUtils.setOnClickListener(view(), data.target());
    }

    public static abstract class ColorTransitionHolderBuilder extends Binder2.BinderBuilder<ColorTransitionHolderBuilder, ColorTransitionHolder> {


        public abstract ColorTransitionHolderBuilder vgMain(ViewGroup vgMain);

        public abstract ColorTransitionHolderBuilder vColorTransition(ColorTransitionView vColorTransition);

        public abstract ColorTransitionHolderBuilder vgElementContainer(ViewGroup vgElementContainer);
    }
}
