/*
 * Describes the medal element's data: a required percent text, plus an optional background color,
 * corner radius, stroke width and color, and padding, on top of the common PageElement fields.
 * Each property reads from JSON under a short key and also accepts a longer alternate name.
 * Instances come from the value builder, and Gson reads them through the adapter that
 * PageElement.adapter builds around MedalDrawableTypeAdapter.
 */
package app.medal;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.target.PageElement;
import text2percent.Text2Percent;

public abstract class MedalDrawable2TextModel extends PageElement {
    public static Builder builder() {
        return new MedalDrawable2TextValue.ValueBuilder()
                ;
    }

    public static TypeAdapter<MedalDrawable2TextModel> adapter(Gson gson) {
        return PageElement.adapter(new AbstractMedalDrawable.MedalDrawableTypeAdapter(gson));
    }

    @SerializedName(value = "p_t", alternate = "percentText")
    public abstract Text2Percent awardPercentText();

    @SerializedName(value = "b_c", alternate = "back_color")
    public abstract ColorValue backColor();

    /**
     * Boxed types let an absent radius or stroke width stay null; the binder only sets a corner
     * radius when radius is present, and only draws a stroke when strokeWidth is present.
     */
    @SerializedName(value = "r", alternate = "radius")
    public abstract Float radius();

    @SerializedName(value = "s_w", alternate = "stroke_width")
    public abstract Integer strokeWidth();

    @SerializedName(value = "s_t", alternate = "stroke_color")
    public abstract ColorValue strokeColor();

    @SerializedName(value = "pd", alternate = "padding")
    public abstract Rect2 padding();

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, MedalDrawable2TextModel> {
        public abstract Builder awardPercentText(Text2Percent text);

        public abstract Builder backColor(ColorValue value);

        public abstract Builder radius(Float value);

        public abstract Builder strokeWidth(Integer value);

        public abstract Builder strokeColor(ColorValue value);

        public abstract Builder padding(Rect2 value);
    }
}
