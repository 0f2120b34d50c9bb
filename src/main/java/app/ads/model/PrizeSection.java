/*
 * Abstract model of a prize section: a colour, a cover image and a list of PrizeItem, on top of
 * PageElement. builder returns WinnerPrizeCover's builder, and adapter wraps AutoPrizeSection's
 * hand-written TypeAdapter through PageElement.adapter. The short keys declared on the accessors
 * match the ones that adapter writes.
 */
package app.ads.model;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class PrizeSection extends PageElement {

    public static PrizeSectionBuilder builder() {
        return new WinnerPrizeCover.Builder();
    }

    /**
     * This adapter reads and writes the fields itself instead of using the SerializedName
     * annotations below, so key changes must be made in both places.
     */
    public static TypeAdapter<PrizeSection> adapter(Gson gson) {
        return PageElement.adapter(
                new AutoPrizeSection.AutoPrizeSectionTypeAdapter(gson));
    }

    public abstract static class PrizeSectionBuilder extends ElementBuilder<PrizeSectionBuilder,
            PrizeSection> {
        public abstract PrizeSectionBuilder color(ColorValue color);

        public abstract PrizeSectionBuilder coverImage(String coverImage);

        public abstract PrizeSectionBuilder prizes(List<PrizeItem> prizeItems);
    }

    @SerializedName(alternate = "color", value = "c")
    public abstract ColorValue color();

    @SerializedName(alternate = "cover_image", value = "ci")
    public abstract String coverImage();

    @SerializedName(alternate = "prizes", value = "pr")
    public abstract List<PrizeItem> prizes();


}
