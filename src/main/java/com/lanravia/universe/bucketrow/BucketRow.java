/*
 * Describes a page element that lays out a list of child page elements in one row, with an
 * optional background color and divider. Instances come from builder(), and adapter() wraps the
 * row's own Gson type adapter in the PageElement adapter.
 */
package com.lanravia.universe.bucketrow;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import divider.Divider;

import java.util.List;

public abstract class BucketRow extends PageElement {

    public static BucketRowBuilder builder() {
        return new BucketRowValue.BucketRowValueBuilder();
    }

    /**
     * Needs the Gson instance that the row's type adapter is built with. The returned adapter is
     * whatever PageElement.adapter builds around it.
     */
    public static TypeAdapter<BucketRow> adapter(Gson gson) {
        return PageElement.adapter(new BucketRowJsonBase.BucketRowTypeAdapter(gson));
    }

    @SerializedName(value = "c", alternate = "color")
    public abstract ColorValue color();

    @SerializedName(value = "e", alternate = "elements")
    public abstract List<PageElement> elements();

    @SerializedName(value = "d", alternate = "divider")
    public abstract Divider divider();

    public static abstract class BucketRowBuilder extends PageElement.ElementBuilder<BucketRowBuilder, BucketRow> {
        public abstract BucketRowBuilder color(ColorValue color);

        public abstract BucketRowBuilder elements(List<PageElement> elements);

        public abstract BucketRowBuilder divider(Divider divider);
    }
}
