/*
 * Abstract menu sub-item: a PageElement carrying one string label, serialized under "tx" or
 * "text", with builder and Gson adapter factories backed by MenuItemValue types.
 */
package app.menu2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

public abstract class OptionItem extends PageElement {
    /**
     * Used as the title of the entry in the popup menu that OptionViewHolder opens.
     */
    @SerializedName(value = "tx", alternate = "text")
    public abstract String text();

    public static OptionItemBuilder builder() {
        return new MenuItemValue.MenuItemValueBuilder();
    }

    public static TypeAdapter<OptionItem> adapter(Gson gson) {
        return PageElement.adapter(new MenuItemValueBase.MenuItemGsonAdapter(gson));
    }

    public static abstract class OptionItemBuilder extends ElementBuilder<OptionItemBuilder, OptionItem> {
        public abstract OptionItemBuilder text(String text);
    }
}
