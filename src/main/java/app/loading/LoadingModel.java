/*
 * Declares the loading element as a PageElement with three extra nullable properties: the card
 * background color, whether to use a card, and whether to keep the root background. builder
 * returns the generated builder, and adapter wraps the field-by-field Gson adapter in
 * PageElement.adapter.
 */
package app.loading;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.color2.ColorValue;
import app.target.PageElement;

public abstract class LoadingModel extends PageElement {

    @SerializedName(value = "b", alternate = {"back_color"})
    public abstract ColorValue backColor ();

    @SerializedName(value = "h_c", alternate = {"has_card"})
    public abstract Boolean hasCard();

    @SerializedName(value = "h_t_b", alternate = {"has_transparent_back"})
    public abstract Boolean hasTransparentBack();

    public static Builder builder() {
        return new AutoValue_LoadingModel.Builder();
    }

    public static abstract class Builder extends PageElement.ElementBuilder<Builder, LoadingModel> {
        public abstract Builder backColor(ColorValue backColor);
        public abstract Builder hasCard(Boolean hasCard);
        public abstract Builder hasTransparentBack(Boolean hasTransparentBack);
    }

    public static TypeAdapter<LoadingModel> adapter(Gson gson) {
        return PageElement.adapter(new LoadingModelBase.GsonAdapter(gson));
    }
}
