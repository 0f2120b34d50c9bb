/*
 * Abstract model of one prize entry: colour, logo URL, rank and title and subtitle texts, on top
 * of PageElement. builder hands out WinnerLogoText's builder as the concrete implementation, and
 * adapter wraps AbstractAdItem.ItemJsonAdapter through PageElement.adapter. Each accessor is
 * serialized under a short JSON key, with the longer name accepted as an alternate when reading.
 */
package app.ads.model;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.text.TextEntity;

public abstract class PrizeItem extends PageElement {

    /**
     * Callers get a concrete WinnerLogoText builder while seeing only the abstract PrizeItem type.
     */
    public static PrizeItemBuilder builder() {
        return new WinnerLogoText.Builder();
    }

    public static TypeAdapter<PrizeItem> adapter(Gson gson) {
        return PageElement.adapter(new AbstractAdItem.ItemJsonAdapter(gson));
    }

    public abstract static class PrizeItemBuilder extends ElementBuilder<PrizeItemBuilder, PrizeItem> {

        public abstract PrizeItemBuilder color(ColorValue colorValue);

        public abstract PrizeItemBuilder rank(String rank);

        public abstract PrizeItemBuilder logoUrl(String logoUrl);

        public abstract PrizeItemBuilder title(TextEntity title);

        public abstract PrizeItemBuilder subtitle(TextEntity subtitle);

    }

    /**
     * Gson writes the short name in value and also accepts the alternate when reading, e.g. both
     * "c" and "color".
     */
    @SerializedName(alternate = "color", value = "c")
    public abstract ColorValue color();

    @SerializedName(alternate = "logo_url", value = "lu")
    public abstract String logoUrl();

    @SerializedName(alternate = "rank", value = "r")
    public abstract String rank();

    @SerializedName(alternate = "title", value = "ti")
    public abstract TextEntity title();

    @SerializedName(alternate = "subtitle", value = "su")
    public abstract TextEntity subtitle();

}
