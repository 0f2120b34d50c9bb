package text2percent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

import app.target.PageElement;

/**
 * Element holding two texts, where the first one may take a given percentage of the width.
 *
 * @see Text2PercentBinder
 */
public abstract class Text2Percent extends PageElement {

    /**
     * The builder starts empty; atom and flags must be set before building.
     */
    public static Builder builder() {
        return new Text2PercentValue.ValueBuilder();
    }

    /**
     * JSON uses the short keys of Text2PercentJsonAdapter, and the long names are also accepted on
     * read.
     */
    public static TypeAdapter<Text2Percent> adapter(Gson gson) {
        return PageElement.adapter(new Text2PercentModel.Text2PercentJsonAdapter(gson));
    }

    @SerializedName(value = "t1", alternate = "text1")
    public abstract TextEntity text1();

    @SerializedName(value = "t2", alternate = "text2")
    public abstract TextEntity text2();

    /**
     * A whole percent, divided by 100 when bound, so 40 means 40% of the width. Null leaves
     * text1's width unchanged.
     */
    @SerializedName(value = "p1", alternate = "percent_text1")
    public abstract Integer percentText1();


    @Override
    public abstract Builder toBuilder();


    public abstract static class Builder extends PageElement.ElementBuilder<Builder, Text2Percent> {

        public abstract Builder text1(TextEntity textHistogramWithIcon);

        public abstract Builder text2(TextEntity textHistogramWithIcon);


        /**
         * <p> The percent of {@code text1} in the total width.
         *
         * @param percent - the percentage of the width
         */
        public abstract Builder percentText1(Integer percent);

    }


}
