/*
 * Declares a text element that adds a corner radius, a stroke color and a stroke width to the
 * inherited text attributes. It also declares an abstract builder for those three extra setters
 * and a factory for a Gson type adapter; builder() hands out the concrete DrawableTextValue
 * builder.
 */
package app.text.element;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.text.TextAttributes;

import app.color2.ColorValue;

import app.target.PageElement;

public abstract class DrawableText extends TextAttributes {
    @SerializedName(alternate = "corner_radius", value = "cr")
    public abstract Float cornerRadius();

    @SerializedName(alternate = "stroke_color", value = "st")
    public abstract ColorValue strokeColor();

    @SerializedName(alternate = "stroke_width", value = "sw")
    public abstract Integer strokeWidth();

    @Override
    public abstract DrawableText.Builder toBuilder();

    /**
     * The returned builder starts with every property unset, so atom, flags and text must be
     * supplied before building.
     */
    public static DrawableText.Builder builder() {
        return new DrawableTextValue.Builder();
    }

    public abstract static class Builder extends TextAttributes.TextAttributesBuilder<DrawableText.Builder, DrawableText> {

        public abstract DrawableText.Builder cornerRadius(Float cornerRadius);

        public abstract DrawableText.Builder strokeColor(ColorValue strokeColor);

        public abstract DrawableText.Builder strokeWidth(Integer strokeWidth);
    }

    public static TypeAdapter<DrawableText> adapter(final Gson gson) {
        return PageElement.adapter(new BaseTextElement.JsonAdapter(gson));
    }
}
