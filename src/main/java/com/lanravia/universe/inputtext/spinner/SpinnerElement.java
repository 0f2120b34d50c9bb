/*
 * Describes a spinner page element made of a drop-down text input, an optional related input and
 * an optional flag for that input's visibility. JSON field names come from the SerializedName
 * annotations. Reading and writing go through the type adapter in SpinnerElementBase, wrapped by
 * PageElement.adapter. Verification and reporting prefer the drop-down text and fall back to the
 * related input.
 */
package com.lanravia.universe.inputtext.spinner;

import android.text.TextUtils;

import app.color2.Reportable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.inputtext.InputText;
import input.Verifiable;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

public abstract class SpinnerElement extends PageElement implements Reportable, Verifiable {

    @SerializedName(value = "dd", alternate = "drop_down")
    public abstract InputText dropDownText();

    @SerializedName(value = "r", alternate = "related_input")
    public abstract input.InputText relatedInputText();

    @SerializedName(value = "rv" , alternate = "related_visibility")
    public abstract Boolean relatedVisibility();

    @Override
    public abstract SpinnerElementBuilder toBuilder();

    public static SpinnerElementBuilder builder() {
        return new SpinnerElementValue.SpinnerElementBuilderImpl();
    }

    public static TypeAdapter<SpinnerElement> adapter(Gson gson) {
        return PageElement.adapter(new SpinnerElementBase.SpinnerElementTypeAdapter(gson));
    }

    public abstract static class SpinnerElementBuilder extends PageElement.ElementBuilder<SpinnerElementBuilder, SpinnerElement> {

        public abstract SpinnerElementBuilder dropDownText(InputText dropDownText);

        public abstract SpinnerElementBuilder relatedInputText(input.InputText relatedInputText);

        public abstract SpinnerElementBuilder relatedVisibility(Boolean relatedVisibility);

    }

    @Override
    public boolean verify() {
        // True when either input verifies. A missing related input counts as failing, so the
        // result then rests on the drop-down alone.
        return dropDownText().verify() || (relatedInputText() != null ? relatedInputText().verify() : false);
    }

    @Override
    public String reportValue() {
        // The drop-down's value wins whenever it is non-empty; otherwise the related input's value
        // is used, or an empty string when there is no related input.
        return !TextUtils.isEmpty(dropDownText().reportValue()) ?dropDownText().reportValue(): (relatedInputText() != null ? relatedInputText().reportValue() : "");
    }

    @Override
    public String reportId() {
        // Uses the same test as reportValue, so the reported id belongs to the input whose value
        // is reported.
        return !TextUtils.isEmpty(dropDownText().reportValue()) ? dropDownText().id() : (relatedInputText() != null ? relatedInputText().id() : "");
    }
}
