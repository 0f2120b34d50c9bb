/*
 * Declares a cover element that carries one text entity under the "cover_text" key, with a builder
 * and a Gson adapter provided by CoverTextImpl and CoverTextBase.
 */
package app.cover.text;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

public abstract class CoverText extends PageElement {

    public static Builder builder() {
        return new CoverTextImpl.Builder();
    }

    /**
     * Passes CoverTextBase.GsonAdapter through PageElement.adapter.
     */
    public static TypeAdapter<CoverText> adapter(Gson gson) {
        return PageElement.adapter(new CoverTextBase.GsonAdapter(gson));
    }

    @SerializedName("cover_text")
    public abstract TextEntity text();

    public static abstract class Builder extends PageElement.ElementBuilder<Builder, CoverText> {

        public abstract Builder text(TextEntity value);

    }
}
