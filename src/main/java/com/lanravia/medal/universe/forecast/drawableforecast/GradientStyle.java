/*
 * Declares a page element with four style properties: back color, corner radius, stroke color and
 * stroke width. Each property is serialized under a short key with a long alternate. builder()
 * returns an AbstractGradientDrawableModel.Builder, and adapter(gson) wraps a
 * GradientDrawableModelGson adapter with PageElement.adapter.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import app.color2.ColorValue;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class GradientStyle extends PageElement {

    @SerializedName(value = "bc", alternate = "back_color")
    public abstract ColorValue backColor();

    @SerializedName(value = "cr", alternate = "corner_radius")
    public abstract Float cornerRadius();

    /**
     * Key st here means stroke color. It sits inside a TextDrawable's gd object, so it does not
     * clash with that type's own st key for start text.
     */
    @SerializedName(value = "st", alternate = "stroke_color")
    public abstract ColorValue strokeColor();

    @SerializedName(value = "sw", alternate = "stroke_width")
    public abstract Integer strokeWidth();

    public static GradientStyleBuilder builder() {
        return new AbstractGradientDrawableModel.Builder();
    }

    public abstract static class GradientStyleBuilder extends PageElement.ElementBuilder<GradientStyleBuilder, GradientStyle> {

        public abstract GradientStyleBuilder backColor(ColorValue value);

        public abstract GradientStyleBuilder cornerRadius(Float value);

        public abstract GradientStyleBuilder strokeColor(ColorValue value);

        public abstract GradientStyleBuilder strokeWidth(Integer value);

    }

    public static TypeAdapter<GradientStyle> adapter(Gson gson) {
        return PageElement.adapter(new GradientDrawableModelGson.GsonTypeAdapter(gson));
    }

}
