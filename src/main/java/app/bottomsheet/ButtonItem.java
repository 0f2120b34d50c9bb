/*
 * Abstract model for a bottom-sheet list entry that carries one button, built on the shared list
 * settings type. Both the builder factory and the Gson adapter factory start from a pagination
 * created from two null arguments, so a fresh entry and a parsed entry share that starting
 * pagination.
 */
package app.bottomsheet;

import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.list.ListSettings;

public abstract class ButtonItem extends ListSettings {

    public static ButtonItemBuilder builder() {
        return new BottomSheetList.BottomSheetListBuilderImpl().pagination(Pagination.create(null, null));
    }

    public static TypeAdapter<ButtonItem> adapter(Gson gson) {
        // JSON parsing goes through the element adapter wrapped by PageElement.adapter, with that
        // same default pagination set.
        return PageElement.adapter(new ElementBase.ElementJsonAdapter(gson)).setDefaultPagination(Pagination.create(null, null));
    }

    public static abstract class ButtonItemBuilder extends Builder<ButtonItemBuilder, ButtonItem> {

        public abstract ButtonItemBuilder button(ButtonLogoTitle button);

    }

    /**
     * Read from JSON under the short key "b" or the long key "button".
     */
    @SerializedName(value = "b", alternate = "button")
    public abstract ButtonLogoTitle button();

    @Override
    public abstract ButtonItemBuilder toBuilder();

}
