/*
 * Declares the serialized shape of a page element that groups other elements: padding, a
 * background colour and an ordered list of child elements, each an abstract accessor with a
 * matching abstract builder setter for a subclass to implement.
 */
package com.lanravia.universe.viewgroups.viewgroups;

import com.google.gson.annotations.SerializedName;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.target.PageElement;

import java.util.List;

public abstract class ViewGroupModel extends PageElement {
    /**
     * "p" is the name used for both writing and reading, while "padding" is an alternate accepted
     * only when reading; the two properties below follow the same short-and-long pattern.
     */
    @SerializedName(alternate = "padding", value = "p")
    public abstract Rect2 padding();
    @SerializedName(alternate = "background_color", value = "bc")
    public abstract ColorValue backgroundColor();
    @SerializedName(alternate = "elements", value = "e")
    public abstract List<PageElement> elements();

    /**
     * B is the concrete builder type so each setter returns it and calls chain without casts; E is
     * the model type the builder is parameterized for.
     */
    public static abstract class Builder<B extends Builder, E extends ViewGroupModel>
            extends PageElement.ElementBuilder<B, E> {
        public abstract B padding(Rect2 padding);
        public abstract B backgroundColor(ColorValue color);
        public abstract B elements(List<PageElement> elements);
    }
}
