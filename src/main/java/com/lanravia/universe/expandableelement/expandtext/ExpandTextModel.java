/*
 * Describes an expandable text page element: a body text, a "more" label and a "less" label, each
 * a TextEntity with its own text and color. Instances come from ExpandTextImpl.Builder. Gson reads
 * them through ExpandTextTypeAdapter, wrapped by PageElement.adapter.
 */
package com.lanravia.universe.expandableelement.expandtext;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.text.TextEntity;

public abstract class ExpandTextModel extends PageElement {

    public static Builder builder() {
        return new ExpandTextImpl.Builder();
    }

    public static TypeAdapter<ExpandTextModel> adapter(Gson gson) {
        return PageElement.adapter(new ExpandTextAdapterBase.ExpandTextTypeAdapter(gson));
    }

    @SerializedName(alternate = {"text"}, value = "t")
    public abstract TextEntity text();

    /**
     * When this is null the binder never trims the body and never expands it.
     */
    @SerializedName(alternate = {"more_text"}, value = "mt")
    public abstract TextEntity moreText();

    /**
     * Its text and color form the label appended to the full text once expanded.
     */
    @SerializedName(alternate = {"less_text"}, value = "lt")
    public abstract TextEntity lessText();


    public abstract static class Builder extends PageElement.ElementBuilder<Builder, ExpandTextModel> {

        public abstract Builder text(TextEntity text);

        public abstract Builder moreText(TextEntity moreText);

        public abstract Builder lessText(TextEntity lessText);


    }
}
