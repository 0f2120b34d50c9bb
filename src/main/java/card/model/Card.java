/*
 * Abstract model for a card page element: an inner element wrapped with background, padding,
 * elevation and target settings, read by Gson through the adapter from adapter(gson) and created
 * through Builder. Each property carries a short JSON key with a longer alternate name.
 */
package card.model;

import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Card extends PageElement {

    public static Builder builder() {
        return new AbstractCard.CardBuilder();
    }

    /**
     * Builds the card-specific CardBase adapter and hands it to PageElement.adapter; the result is
     * what CardAdapterFactory returns to Gson.
     */
    public static TypeAdapter<Card> adapter(Gson gson) {
        return PageElement.adapter(new CardBase.CardTypeAdapter(gson));
    }

    /**
     * Kept beside backgroundColor, which takes a Background rather than a ColorValue.
     */
    @SerializedName(value = "c", alternate = "color")
    @Deprecated
    public abstract ColorValue color();


    @SerializedName(value = "bc", alternate = "back_color")
    public abstract Background backgroundColor();

    @SerializedName(value = "pd", alternate = "padding")
    public abstract Rect2 padding();

    @SerializedName(value = "ne", alternate = "no_elevation")
    public abstract boolean noElevation();

    @SerializedName(value = "e", alternate = "element")
    public abstract PageElement element();

    @Override
    @SerializedName(value = "t", alternate = "target")
    public abstract PageElement target();


    public abstract static class Builder extends PageElement.ElementBuilder<Builder, Card> {

        public abstract Builder color(ColorValue color);

        public abstract Builder backgroundColor(Background color);

        public abstract Builder padding(Rect2 padding);

        public abstract Builder noElevation(boolean noElevation);

        @Override
        public abstract Builder target(PageElement target);

        public abstract Builder element(PageElement element);

    }

}
