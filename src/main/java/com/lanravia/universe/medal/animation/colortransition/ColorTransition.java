/*
 * Declares a color transition page element: two colors, a duration, a radius and an optional
 * nested element, on top of the shared element properties it inherits from PageElement. builder()
 * hands out an empty AbstractColorTransition.Builder, and adapter() wraps a per-type Gson adapter
 * with PageElement.adapter for JSON.
 */
package com.lanravia.universe.medal.animation.colortransition;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.color2.ColorValue;
import app.target.PageElement;

public abstract class ColorTransition extends PageElement {

    @SerializedName(alternate = "color1", value = "c1")
    public abstract ColorValue color1();

    @SerializedName(alternate = "color2", value = "c2")
    public abstract ColorValue color2();

    @SerializedName(alternate = "duration", value = "d")
    public abstract Integer duration();

    @SerializedName(alternate = "radius", value = "r")
    public abstract Float radius();

    @SerializedName(alternate = "element", value = "e")
    public abstract PageElement element();

    /**
     * The returned builder's newInstance throws IllegalStateException unless atom and flags were
     * set.
     */
    public static ColorTransitionBuilder builder() {
        return new AbstractColorTransition.Builder();
    }

    public static TypeAdapter<ColorTransition> adapter(Gson gson) {
        return PageElement.adapter(new AutoValue_ColorTransition.GsonTypeAdapter(gson));
    }

    /**
     * The self-type parameters let setters inherited from ElementBuilder return
     * ColorTransitionBuilder, so a chain can still reach the color setters after them.
     */
    public static abstract class ColorTransitionBuilder extends PageElement.ElementBuilder<ColorTransitionBuilder, ColorTransition> {

        public abstract ColorTransitionBuilder color1(ColorValue color1);

        public abstract ColorTransitionBuilder color2(ColorValue color2);

        public abstract ColorTransitionBuilder duration(Integer duration);

        public abstract ColorTransitionBuilder radius(Float radius);

        public abstract ColorTransitionBuilder element(PageElement element);

    }

    @Override
    public abstract ColorTransitionBuilder toBuilder();
}
