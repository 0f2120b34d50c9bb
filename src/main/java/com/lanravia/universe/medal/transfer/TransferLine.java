/*
 * Describes one drawable line as a page element: its color, stroke width, integer type and
 * padding, each read under a short key with a long alternate name. builder() starts from
 * LineValue.Builder, and adapter() passes AbstractTransferValue.TransferTypeAdapter through
 * PageElement.adapter for Gson.
 */
package com.lanravia.universe.medal.transfer;

import app.color2.ColorValue;
import app.color2.Rect2;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class TransferLine extends PageElement {


    @SerializedName(value = "lc", alternate = "line_color")
    public abstract ColorValue lineColor();

    @SerializedName(value = "sw", alternate = "stroke_width")
    public abstract Float strokeWidth();

    @SerializedName(value = "ty", alternate = "type")
    public abstract Integer type();

    /**
     * TransferLinesHolder applies this as the line view's outer margins; when it is null, no
     * margins are set.
     */
    @SerializedName(value = "p", alternate = "padding")
    public abstract Rect2 padding();

    public abstract static class Builder extends
            ElementBuilder<Builder, TransferLine> {
        public abstract Builder lineColor(ColorValue value);

        public abstract Builder strokeWidth(Float strokeWidth);

        public abstract Builder type(Integer type);

        public abstract Builder padding(Rect2 rect2);


    }

    public static Builder builder(){
        return new LineValue.Builder();
    }

    public static TypeAdapter<TransferLine> adapter(Gson gson) {
        return PageElement.adapter(new AbstractTransferValue.TransferTypeAdapter(gson));
    }

}
