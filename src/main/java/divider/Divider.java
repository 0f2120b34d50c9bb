/*
 * Declares the divider element: a PageElement with an optional colour, a builder that starts as a
 * DividerValue.Builder, and a Gson adapter factory.
 */
package divider;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.color2.ColorValue;
import app.target.PageElement;

public abstract class Divider extends PageElement {

    @SerializedName(alternate = "color", value = "c")
    public abstract ColorValue color();

    @Override
    public abstract Builder toBuilder();

    public static Builder builder() {
        return new DividerValue.Builder();
    }

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, Divider> {

        public abstract Builder color(ColorValue color);
    }

    /**
     * Hands a new DividerTypeAdapter to PageElement.adapter and returns whatever that wrapper
     * produces.
     */
    public static TypeAdapter<Divider> adapter(Gson gson) {
        return PageElement.adapter(new AbstractDivider.DividerTypeAdapter(gson));
    }
}
