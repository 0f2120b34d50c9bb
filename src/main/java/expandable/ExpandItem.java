/*
 * Defines a card element that adds a background and an expandable part to PageElement, with static
 * entry points that hand out the concrete builder and the Gson adapter.
 */
package expandable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.color2.Background;
import app.expand.ExpandableElement;
import app.target.PageElement;

public abstract class ExpandItem extends PageElement {

    public static ExpandItemBuilder builder() {
        // Returns a new builder on every call, and its newInstance produces a
        // ParcelableExpandCardItem.
        return new ExpandCardItemValue.ExpandCardItemValueBuilder();
    }

    public static TypeAdapter<ExpandItem> adapter(Gson gson) {
        return PageElement.adapter(new ExpandCardItemBase.ExpandCardItemTypeAdapter(gson));
    }

    @SerializedName(value = "bc", alternate = {"back_color"})
    public abstract Background backgroundColor();

    @SerializedName(value = "e", alternate = {"expand"})
    public abstract ExpandableElement expand();

    /**
     * Adds the two card-specific setters to PageElement's generic element builder, each returning
     * ExpandItemBuilder so calls chain.
     */
    public static abstract class ExpandItemBuilder extends PageElement.ElementBuilder<ExpandItemBuilder, ExpandItem> {
        public abstract ExpandItemBuilder backgroundColor(Background backgroundColor);

        public abstract ExpandItemBuilder expand(ExpandableElement expand);
    }
}
