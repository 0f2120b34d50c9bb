/*
 * Pushes an InputText model onto a MaterialSpinner and writes the user's drop-down choice back
 * into that same model. construct must run before bind, because it records the spinner's starting
 * text colour, which serves as the fallback for the model's colours. Each bind builds a fresh
 * SpinnerAdapter2. Its click handler either marks the model as having related content or stores
 * the chosen id and text, then tells the drop-down listener which case applied. Concrete instances
 * come from DropDownBinder through builder or create.
 */
package com.lanravia.universe.inputtext.spinner;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import com.lanravia.universe.inputtext.InputText;
import com.lanravia.universe.inputtext.InputText2;
import com.lanravia.universe.inputtext.InputTextUtils;
import com.lanravia.universe.inputtext.R;

import toolbar.Constructable;

import ui.autocomplete.ItemClickListener;
import ui.autocomplete.RelatedVisibilityListener;

/**
 * Binds an input text model to a material spinner drop-down.
 */
public abstract class SpinnerBinder2 implements Binder2<InputText>, Constructable {

    public abstract MaterialSpinner materialSpinner();

    public abstract RelatedVisibilityListener dropDownListener();

    /**
     * Holds the model from the most recent bind; the click handler writes into this field, so a
     * row tapped after a later bind updates the newer model.
     */
    private InputText inputText;
    private int textColor;

    @Override
    public void construct() {
        this.textColor = materialSpinner().getCurrentTextColor();
    }

    @Override
    public void bind(InputText model) {

        // When ViewUtils.gone reports true, nothing else runs and inputText keeps the previously
        // bound model.
        if (ViewUtils.gone(view(), model))
            return;


        this.inputText = model;

        if (model.hint() != null)
            materialSpinner().setHint(model.hint());

        // Only input the user changed is restored here; otherwise the model's preset value is
        // applied after the adapter is set.
        if (model.isUserInputChanged())
            materialSpinner().setText(model.input());

        materialSpinner().setTextColor(ColorValue.color(model.textColor(), textColor));

        if (model.padding() != null) {
            RelativeLayout.LayoutParams paddingParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paddingParam.setMargins(DensityUtils.toPx(model.padding().left()), DensityUtils.toPx(model.padding().top()), DensityUtils.toPx(model.padding().right()), DensityUtils.toPx(model.padding().bottom()));
            materialSpinner().setLayoutParams(paddingParam);
        }

        if (model.gravity() != null)
            materialSpinner().setGravity(model.gravityInt());

        if (model.background() != null)
            materialSpinner().setBackgroundColor(ColorValue.color(model.background(), textColor));

        // The error is shown once and the flag is cleared, so a later bind of the same model does
        // not show it again.
        if (model.showError()) {
            InputTextUtils.showError(materialSpinner(), "required");
            model.showError(false);
        }

        final SpinnerAdapter2 adapter = new SpinnerAdapter2(view().getContext(), android.R.layout.simple_list_item_1, model.values(), new ItemClickListener() {
            @Override
            public void onClick(InputText2 item) {
                // A visibility of exactly true means the item opens related content, and the
                // model's input is left as it was. Any other value, null included, records the
                // item's id and text as the input.
                if (item.visibility() != null && item.visibility()) {
                    inputText.setHasRelated(true);
                    dropDownListener().visibleRelated(true);
                } else {
                    inputText.inputId(item.id());
                    inputText.input(item.text());
                    inputText.setHasRelated(false);
                    dropDownListener().visibleRelated(false);
                }
                materialSpinner().setText(item.text());
                materialSpinner().dismissDropDown();
                materialSpinner().setPopup(false);
            }
        });
        adapter.setTypFace(model.typeFace());
        if (model.typeFace() != null)
            materialSpinner().setTypeface(Typeface.createFromAsset(view().getContext().getAssets(), model.typeFace() + ".ttf"));
        // A threshold of 1 starts filtering the drop-down after a single typed character.
        materialSpinner().setThreshold(1);
        materialSpinner().setAdapter(adapter);
        // The preset value applies only while the user has not changed the input, so a restored
        // user choice is never replaced by the default.
        if (!model.isUserInputChanged() && model.value() != null) {
            InputText2 selectedText = model.value();
            materialSpinner().setText(selectedText.text());
            inputText.inputId(selectedText.id());
            inputText.input(selectedText.text());
        }
    }

    public static Builder builder() {
        return new DropDownBinder.Builder();
    }

    public abstract static class Builder extends Binder2.BinderBuilder<Builder, SpinnerBinder2> {
        public abstract Builder materialSpinner(MaterialSpinner behaviorSpinner);

        public abstract Builder dropDownListener(RelatedVisibilityListener dropDownListener);
    }

    /**
     * Finds the spinner under root by R.id.spinner; if it is absent, findViewById yields null and
     * the builder's materialSpinner setter throws NullPointerException.
     */
    public static SpinnerBinder2 create(View root, RelatedVisibilityListener dropDownListener) {
        return SpinnerBinder2.builder()
                .view(root)
                .materialSpinner(root.findViewById(R.id.spinner))
                .dropDownListener(dropDownListener)
                .build();
    }
}
