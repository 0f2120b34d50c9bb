/*
 * Describes the data for a logo-and-text row as abstract accessors that Gson reads under a short
 * key such as "l" or a long alternate such as "logo". There are two background properties, the
 * deprecated ColorValue and backgroundColor. LogoTextBinder uses the deprecated one whenever it is
 * set.
 */
package com.lanravia.universe.logotext.logotext;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.target.PageElement;

public abstract class LogoTextModel extends PageElement
{
    /**
     * Gson writes the value key and, when reading, accepts either that key or any alternate name.
     */
    @SerializedName(alternate = {"logo"}, value = "l")
    public abstract ImageSpec logo();

    @SerializedName(alternate = {"title"}, value = "tt")
    public abstract TextEntity title();

    @SerializedName(alternate = {"subtitle"}, value = "s")
    public abstract TextEntity subtitle();

    @SerializedName(alternate = {"background"}, value = "b")
    @Deprecated
    public abstract ColorValue background();

    @SerializedName(alternate = {"back_color"}, value = "bc")
    public abstract Background backgroundColor();

    @SerializedName(alternate = {"padding"}, value = "pd")
    public abstract Rect2 padding();

    @SerializedName(alternate = {"point"}, value = "p")
    public abstract TextEntity point();

    @SerializedName(alternate = {"icon"}, value = "i")
    public abstract ImageSpec icon();

    /**
     * Each setter returns B, the concrete builder type, so calls chain without casts.
     */
    public abstract static class Builder<B extends Builder, T extends LogoTextModel> extends PageElement.ElementBuilder<B, T>
    {
        public abstract B logo(ImageSpec logo);

        public abstract B title(TextEntity title);

        public abstract B subtitle(TextEntity title);

        public abstract B background(ColorValue background);

        public abstract B backgroundColor(Background background);

        public abstract B padding(Rect2 padding);

        public abstract B point(TextEntity point);

        public abstract B icon(ImageSpec icon);
    }
}
