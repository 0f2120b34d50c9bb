/*
 * Wraps an ordered list of TransferLine values as one page element; TransferLinesHolder lays the
 * lines out in this order, reversed for right-to-left. builder() and adapter() hand off to
 * TransferLineData.Builder and TransferValue.TransferValueAdapter.
 */
package com.lanravia.universe.medal.transfer;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class TransferLines extends PageElement {


    @SerializedName(value = "l", alternate = "lines")
    public abstract List<TransferLine> lines();

    public abstract static class Builder extends
            ElementBuilder<Builder, TransferLines> {
        public abstract Builder lines(List<TransferLine> lines);
    }

    public static Builder builder(){
        return new TransferLineData.Builder();
    }

    public static TypeAdapter<TransferLines> adapter(Gson gson) {
        return PageElement.adapter(new TransferValue.TransferValueAdapter(gson));
    }

}
