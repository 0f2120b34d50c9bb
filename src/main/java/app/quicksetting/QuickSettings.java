/*
 * Abstract page element for a quick-settings entry that holds two child elements, a Boolean flag
 * and an ExpandableItemModel sticky list. Each field has a short and a long JSON key. New
 * instances come from the QuickSettingValue builder, and JSON goes through
 * ItemValueBase.ItemValueTypeAdapter wrapped by PageElement.adapter. The builder mirrors the four
 * accessors.
 */
package app.quicksetting;

import app.stickyexpand.ExpandableItemModel;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class QuickSettings extends PageElement {

    public static QuickSettingsBuilder builder() {
        return new QuickSettingValue.QuickSettingValueBuilder();
    }

    public static TypeAdapter<QuickSettings> adapter(Gson gson) {
        // Parsing runs through the custom ItemValueBase adapter wrapped by PageElement.adapter.
        return PageElement.adapter(new ItemValueBase.ItemValueTypeAdapter(gson));
    }

    @SerializedName(value = "el1", alternate = "element1")
    public abstract PageElement element1();

    /**
     * A Boolean object, so the value can be null when the key is absent.
     */
    @SerializedName(value = "iqs", alternate = "is_quick_setting")
    public abstract Boolean isQuickSetting();

    /**
     * The short key here is "e2l", not the "el1" pattern used by element1, so JSON must use "e2l"
     * or "element2".
     */
    @SerializedName(value = "e2l", alternate = "element2")
    public abstract PageElement element2();

    @SerializedName(value = "sl", alternate = "sticky_list")
    public abstract ExpandableItemModel stickyList();

    @Override
    public abstract QuickSettingsBuilder toBuilder();

    public static abstract class QuickSettingsBuilder extends ElementBuilder<QuickSettingsBuilder, QuickSettings> {

        public abstract QuickSettingsBuilder element1(PageElement value);

        public abstract QuickSettingsBuilder isQuickSetting(Boolean value);

        public abstract QuickSettingsBuilder element2(PageElement value);

        public abstract QuickSettingsBuilder stickyList(ExpandableItemModel expandableItemModel);

    }

}
