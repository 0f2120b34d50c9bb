/*
 * Declares a page element holding a GradientStyle plus start and end TextEntity values, with JSON
 * keys gd, st and et and long alternates. builder() returns the AutoValueTextDrawableValue
 * builder, which requires atom and flags. adapter(gson) wraps
 * AutoValueTextDrawable.GsonTypeAdapter with PageElement.adapter.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

public abstract class TextDrawable extends PageElement {

    @SerializedName(value = "gd", alternate = "gradient_drawable")
    public abstract GradientStyle gradientDrawable();

    @SerializedName(value = "st", alternate = "start_text")
    public abstract TextEntity startText();

    @SerializedName(value = "et", alternate = "end_text")
    public abstract TextEntity endText();

    public static TextDrawableBuilder builder() {
        // Each call returns a fresh builder, so no builder state is shared between callers.
        return new AutoValueTextDrawableValue.AutoValueTextDrawableBuilder();
    }

    public abstract static class TextDrawableBuilder extends PageElement.ElementBuilder<TextDrawableBuilder, TextDrawable> {

        public abstract TextDrawableBuilder gradientDrawable(GradientStyle gradientDrawable);

        public abstract TextDrawableBuilder startText(TextEntity startText);

        public abstract TextDrawableBuilder endText(TextEntity endText);

    }

    public static TypeAdapter<TextDrawable> adapter(Gson gson) {
        return PageElement.adapter(new AutoValueTextDrawable.GsonTypeAdapter(gson));
    }

}
