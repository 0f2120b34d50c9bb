/*
 * Abstract Gson-mapped model for an input text element that adds a nullable visibility flag to the
 * inherited text attributes. builder() hands out a concrete DropDownItemImpl builder, and
 * adapter(gson) wraps a GsonDropDownItem type adapter through PageElement.adapter so Gson can
 * build instances of this abstract type.
 */
package com.lanravia.universe.inputtext;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.color2.ColorValue;
import app.target.PageElement;
import com.lanravia.universe.text.Rect2;

public abstract class InputText2 extends com.lanravia.universe.text.TextAttributes {

    public static InputTextBuilder builder() {
        return new DropDownItemImpl.DropDownItemBuilderImpl();
    }

    public static TypeAdapter<InputText2> adapter(Gson gson) {
        return PageElement.adapter(new GsonDropDownItem.DropDownItemTypeAdapter(gson));
    }

    /**
     * Gson writes the short key "v" and accepts "visibility" as an alternate name when reading; a
     * missing key leaves the value null.
     */
    @SerializedName(value = "v", alternate = {"visibility"})
    public abstract Boolean visibility();

    /**
     * Each inherited setter is redeclared with an InputTextBuilder return type, so chained calls
     * keep this builder's subtype and build() yields an InputText2.
     */
    public abstract static class InputTextBuilder extends com.lanravia.universe.text.TextAttributes.TextAttributesBuilder<InputTextBuilder, InputText2> {
        public abstract InputTextBuilder visibility(Boolean visibility);

        @Override
        public abstract InputTextBuilder text(String text);

        @Override
        public abstract InputTextBuilder textSize(Integer textSize);

        @Override
        public abstract InputTextBuilder color(ColorValue color);

        @Override
        public abstract InputTextBuilder lineSpace(Float lineSpace);

        @Override
        public abstract InputTextBuilder gravity(String gravity);

        @Override
        public abstract InputTextBuilder padding(Rect2 padding);

        @Override
        public abstract InputTextBuilder fontStyle(String fontStyle);

        @Override
        public abstract InputTextBuilder maxLine(Integer maxLine);

        @Override
        public abstract InputTextBuilder ellipsize(String ellipsize);

        @Override
        public abstract InputTextBuilder height(Float height);

        @Override
        public abstract InputTextBuilder background(ColorValue background);
    }
}
