/*
 * Abstract model of a bracket row, holding its line style, champion flag and child elements, with
 * a self-typed builder so chained calls return the concrete builder. Gson writes each property
 * under its short key and also accepts the long name as an alternate when reading.
 */
package app.ads.slot;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

public abstract class CupRowBase extends PageElement {
    @SerializedName(alternate = "stroke_with_line", value = "s_w_l")
    public abstract Integer strokeWidthLine();

    @SerializedName(alternate = "color_line", value = "c_l")
    public abstract ColorValue colorLine();

    @SerializedName(alternate = "line_position", value = "l_p")
    public abstract String linePosition();

    @SerializedName(alternate = "is_champion", value = "i_c")
    public abstract Boolean isChampion();

    /**
     * Child cards in display order. CupBracketBuilder sets and inserts items into this list after
     * build, so it must stay mutable.
     */
    @SerializedName(alternate = "elements", value = "e_s")
    public abstract List<PageElement> elements();

    public abstract static class Builder<B extends Builder, T extends CupRowBase> extends ElementBuilder<B, T> {
        public abstract B strokeWidthLine(Integer strokeWidthLine);

        public abstract B linePosition(String linePosition);

        public abstract B colorLine(ColorValue colorLine);

        public abstract B isChampion(Boolean isChampion);

        public abstract B elements(List<PageElement> elements);
    }
}
