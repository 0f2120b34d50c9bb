/*
 * Declares the abstract tile model on top of LogoTextModel, adding a t-shirt and three flags, a
 * matching builder, and a Gson entry point that passes AutoTile.TileTypeAdapter to
 * PageElement.adapter.
 */
package app.medal2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.logotext.logotext.LogoTextModel;
import app.target.PageElement;

public abstract class Tile extends LogoTextModel {

    /**
     * Of the four properties declared here, the builder presets only deletable and clickable, both
     * to false.
     */
    public static TileBuilder builder() {
        return new AbstractMedalDraggableLogoText.ValueMedalDraggableLogoTextBuilder().deletable(false).clickable(false);
    }
    public static TypeAdapter<Tile> adapter(Gson gson) {
        return PageElement.adapter(new AutoTile.TileTypeAdapter(gson));
    }


    /**
     * The names match the keys TileTypeAdapter uses: ts written, t_shirt also read.
     */
    @SerializedName(value = "ts",alternate = "t_shirt")
    public abstract DeletableTShirt tShirt();

    @SerializedName(alternate = "draggable", value = "d")
    public abstract boolean draggable();


    public abstract boolean deletable();


    public abstract boolean clickable();

    @Override
    public abstract TileBuilder toBuilder();


    public abstract static class TileBuilder extends Builder<TileBuilder, Tile> {


        public abstract TileBuilder tShirt(DeletableTShirt tShirt);


        public abstract TileBuilder draggable(boolean draggable);


        public abstract TileBuilder deletable(boolean deletable);


        public abstract TileBuilder clickable(boolean clickable);

    }
}
