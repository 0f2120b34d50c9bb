package com.lanravia.universe.button;

import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.target.PageElement;

/**
 * Style to apply on the button
 */
public abstract class ButtonStyle extends PageElement {

    /**
     * Set after construction through the setter below; the Builder declares no method for it, so a
     * built style starts with no listener.
     */
    private View.OnClickListener clickListener;

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    public void clickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Background of the button
     */
    @SerializedName(value = "c", alternate = "color")
    public abstract ColorValue backColor();

    /**
     * Padding of the button
     */
    @SerializedName(value = "p", alternate = "padding")
    public abstract Margins padding();

    /**
     * Padding inside the button
     */
    @SerializedName(value = "ip", alternate = "inside_padding")
    public abstract Margins insidePadding();

    /**
     * Stroke width of the button
     */
    @SerializedName(value = "sw", alternate = "stroke_width")
    public abstract Integer strokeWidth();

    /**
     * Stroke color of the button
     */
    @SerializedName(value = "st", alternate = "stroke_color")
    public abstract ColorValue strokeColor();

    /**
     * Radius of corners
     */
    @SerializedName(value = "r", alternate = "radius")
    public abstract Float radius();

    /**
     * Text of the button
     */
    @SerializedName(value = "t", alternate = "title")
    public abstract TextEntity text();

    /**
     * Match the width of its container
     */
    @SerializedName(value = "m_w", alternate = "is_match_width")
    public abstract Boolean isMatchWidth();

    /**
     * B is the concrete builder type, so each setter returns the subclass builder and calls can be
     * chained; T is the style type it builds.
     */
    public abstract static class Builder<B extends Builder, T extends ButtonStyle> extends ElementBuilder<B, T> {

        /**
         * Button background color
         *
         * @param backColor background color of button
         * @return this builder
         */
        public abstract B backColor(ColorValue backColor);

        /**
         * Padding of button from outside
         *
         * @param padding {@link Margins}
         * @return this builder
         */
        public abstract B padding(Margins padding);

        /**
         * Padding of button from inside
         *
         * @param insidePadding {@link Margins}
         * @return this builder
         */
        public abstract B insidePadding(Margins insidePadding);

        /**
         * These setters take boxed types, so callers may pass null.
         */
        public abstract B strokeWidth(Integer strokeWidth);

        public abstract B strokeColor(ColorValue strokeColor);

        public abstract B radius(Float radius);

        public abstract B text(TextEntity textEntity);

        public abstract B isMatchWidth(Boolean matchWidth);

    }
}
