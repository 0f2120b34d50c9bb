/*
 * Binds a SpinnerElement into a view that holds two frames. One frame gets a freshly inflated
 * drop-down text widget; the other gets the related input's own view, chosen by that input's atom.
 * Each bind clears the frames it fills, so binding again replaces children instead of stacking
 * them. The related frame's visibility is set from the element's relatedVisibility flag during
 * bind, and changed later by the drop-down widget through a RelatedVisibilityListener.
 */
package com.lanravia.universe.inputtext.spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.autocomplete.RelatedVisibilityListener;
import app.binder.Binder2;
import com.lanravia.universe.inputtext.AdSlotImpl;
import app.factory2.AtomViews;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.target.PageElement;

public abstract class SpinnerBinder implements Binder2<SpinnerElement> {

    public static SpinnerBinderBuilder builder() {
        return new SpinnerBinderImpl.SpinnerBinderBuilderImpl();
    }

    /**
     * Looks up both frames by id. If frame_dropdown is absent, the builder throws
     * NullPointerException; a missing frame_related is accepted as null.
     */
    public static SpinnerBinder create(View view) {
        return SpinnerBinder.builder()
                .view(view)
                .frameDropDown(view.findViewById(AdSlotImpl.id.frame_dropdown))
                .frameRelated(view.findViewById(AdSlotImpl.id.frame_related))
                .build();
    }

    public abstract FrameLayout frameDropDown();

    public abstract FrameLayout frameRelated();

    @Override
    public void bind(final SpinnerElement element) {
        if (ViewUtils.gone(view(), element)) {
            return;
        }
        // Clearing first keeps repeated binds from adding a second drop-down widget beside the old
        // one.
        frameDropDown().removeAllViews();
        SpinnerBinder2.create(InflationParam.attached(LayoutInflater.from(view().getContext()), frameDropDown())
                .inflate(AdSlotImpl.layout.drop_down_text), new RelatedVisibilityListener() {
            @Override
            public void visibleRelated(boolean isVisible) {
                if (element.relatedInputText() != null) {
                    if (isVisible) {
                        frameRelated().setVisibility(View.VISIBLE);
                    } else {
                        frameRelated().setVisibility(View.GONE);
                    }
                }
            }
        }).bind(element.dropDownText());
        PageElement relatedInput = element.relatedInputText();
        if (relatedInput != null) {
            ViewGroup parent = frameRelated();
            if (parent != null) {
                parent.removeAllViews();
            }
            InflationParam inflateParams = InflationParam.attached(LayoutInflater.from(view().getContext()), parent);
            AtomViews.binder(relatedInput.atom(), inflateParams).bind(relatedInput);
            if (element.relatedVisibility() != null) {
                // Only an explicit false hides the frame; null leaves its current visibility
                // unchanged.
                if (!element.relatedVisibility()) {
                    frameRelated().setVisibility(View.GONE);
                }
            }
        }
    }

    public abstract static class SpinnerBinderBuilder extends Binder2.BinderBuilder<SpinnerBinderBuilder, SpinnerBinder> {

        public abstract SpinnerBinderBuilder frameDropDown(FrameLayout page);

        public abstract SpinnerBinderBuilder frameRelated(FrameLayout page);
    }
}
