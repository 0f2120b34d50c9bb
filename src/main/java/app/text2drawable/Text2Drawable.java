/*
 * Describes a page element that holds a text entity and a drawable text. Its builder is
 * implemented in Text2DrawableValue, and its Gson adapter is obtained through PageElement.adapter.
 */
package app.text2drawable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.text.TextEntity;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import app.text.element.DrawableText;

public abstract class Text2Drawable extends PageElement {

    public static Builder builder() {
        // Returns a new mutable builder on each call; atom and flags must be set on it before
        // building.
        return new Text2DrawableValue.Text2DrawableImplBuilder();
    }

    @SerializedName(value = "t", alternate = "text")
    public abstract TextEntity text();

    @SerializedName(value = "dt", alternate = "drawable_text")
    public abstract DrawableText drawableText();

    public static TypeAdapter<Text2Drawable> adapter(Gson gson) {
        return PageElement.adapter(new ComponentModel.ComponentModelTypeAdapter(gson));
    }

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, Text2Drawable> {
        public abstract Builder text(TextEntity text);

        public abstract Builder drawableText(DrawableText drawableText);
    }
}
