/*
 * Abstract model for a list item that adds a logo id, hanger image, dialog, delete icon and a
 * deletable flag on top of the logo-text fields it inherits. New instances come from the
 * DraggableListItem builder, and JSON goes through a PromoItem adapter wrapped by
 * PageElement.adapter.
 */
package app.medal2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.dialog2.BasicDialog;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.logotext.logotext.LogoTextModel;

public abstract class DeletableTShirt extends LogoTextModel {

    /**
     * The builder starts with deletable set to false, so an item can only be deleted if the caller
     * sets the flag explicitly.
     */
    public static DeletableTShirt.Builder builder() {
        return new DraggableListItem.DraggableListItemBuilder()
                .deletable(false);
    }

    public static TypeAdapter<DeletableTShirt> adapter(Gson gson) {
        return PageElement.adapter(new PromoItem.PromoItemAdapter(gson));
    }

    /**
     * Gson writes the short key and also accepts the long alternate name when reading.
     */
    @SerializedName(value = "li", alternate = "logo_id")
    public abstract String logoId();

    @SerializedName(value = "h", alternate = "hanger")
    public abstract ImageSpec hanger();

    @SerializedName(value = "dl", alternate = "dialog")
    public abstract BasicDialog dialog();

    @SerializedName(value = "di", alternate = "delete_icon")
    public abstract ImageSpec deleteIcon();

    /**
     * This flag has no serialized name, unlike the image and dialog fields around it.
     */
    public abstract boolean deletable();

    @Override
    public abstract Builder toBuilder();

    public abstract static class Builder extends LogoTextModel.Builder<Builder, DeletableTShirt> {

        public abstract Builder logoId(String logoId);

        public abstract Builder hanger(ImageSpec hanger);

        public abstract Builder dialog(BasicDialog dialog);

        public abstract Builder deleteIcon(ImageSpec deleteIcon);

        public abstract Builder deletable(boolean deletable);
    }
}
