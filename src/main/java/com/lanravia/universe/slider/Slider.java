/*
 * Describes a slider page element: its child elements, auto-swipe interval, slider type, counter
 * color, size, height style and starting position. Instances come from the builder, whose concrete
 * form is SliderValue.SliderValueBuilder, either directly or through create. JSON reading goes
 * through adapter, which wraps a model type adapter in the generic PageElement adapter.
 */
package com.lanravia.universe.slider;

import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class Slider extends PageElement {
    public static SliderBuilder builder() {
        return new SliderValue.SliderValueBuilder();
    }

    public static TypeAdapter<Slider> adapter(Gson gson) {
        // The model adapter gets 0 as its default slider type, height style and current position.
        return PageElement.adapter(new SliderModel.SliderModelTypeAdapter(gson)
                .setDefaultSliderType(0)
                .setDefaultHeightStyle(0)
                .setDefaultCurrentPosition(0));
    }

    /**
     * Sets only the slider-specific properties; element properties the builder inherits, such as
     * atom and flags, are left unset.
     */
    public static Slider create(List<PageElement> elements, Long swipeDuration, int sliderType, ColorValue counterColor, SliderSize dimension, int heightStyle) {
        return Slider.builder()
                .elements(elements)
                .swipeDuration(swipeDuration)
                .sliderType(sliderType)
                .counterColor(counterColor)
                .dimension(dimension)
                .heightStyle(heightStyle)
                .build();
    }

    @SerializedName(alternate = "elements", value = "e")
    public abstract List<PageElement> elements();

    @SerializedName(alternate = "swipe_duration", value = "sd")
    public abstract Long swipeDuration();

    @SerializedName(alternate = "slider_type", value = "st")
    public abstract int sliderType();

    @SerializedName(alternate = "counter_color", value = "cc")
    public abstract ColorValue counterColor();

    @SerializedName(alternate = "dimension", value = "d")
    public abstract SliderSize dimension();

    @SerializedName(alternate = "height_style", value = "hs")
    public abstract int heightStyle();

    /**
     * Boxed, so an absent position can be told apart from 0; SliderViewHolder handles null and any
     * value up to 0 the same way.
     */
    @SerializedName(alternate = "current_position", value = "cp")
    public abstract Integer currentPosition();

    public abstract static class SliderBuilder extends PageElement.ElementBuilder<SliderBuilder, Slider> {
        public abstract SliderBuilder elements(List<PageElement> elements);

        public abstract SliderBuilder swipeDuration(Long swipeDuration);

        public abstract SliderBuilder sliderType(int sliderType);

        public abstract SliderBuilder counterColor(ColorValue counterColor);

        public abstract SliderBuilder dimension(SliderSize dimension);

        public abstract SliderBuilder heightStyle(int heightStyle);

        public abstract SliderBuilder currentPosition(Integer currentPosition);
    }
}
