/*
 * Declares an element type with a background color, a cover and a list, plus its abstract Builder.
 * builder() returns the concrete FavoriteTeam.Builder, and adapter() wraps
 * AbstractTShirtItem.ItemTypeAdapter with PageElement.adapter.
 */
package app.medal2;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.list.ListData;

public abstract class FavoriteTeamBase extends PageElement {

    public static Builder builder() {
        return new FavoriteTeam.Builder();
    }

    /**
     * The given Gson instance is passed on to ItemTypeAdapter, which decides how elements are read
     * and written.
     */
    public static TypeAdapter<FavoriteTeamBase> adapter(Gson gson) {
        return PageElement.adapter(new AbstractTShirtItem.ItemTypeAdapter(gson));
    }

    @SerializedName(value = "bc", alternate = {"back_color"})
    public abstract ColorValue backColor();
    @SerializedName(value = "tc", alternate = {"t_shirt_cover"})
    public abstract MedalTShirt cover();
    @SerializedName(value = "l", alternate = {"all"})
    public abstract ListData list();

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, FavoriteTeamBase> {
        public abstract Builder backColor(ColorValue backColor);
        public abstract Builder cover(MedalTShirt cover);
        public abstract Builder list(ListData list);
    }

    @Override
    public abstract Builder toBuilder();
}
