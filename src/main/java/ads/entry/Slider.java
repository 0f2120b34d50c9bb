/*
 * Defines a slider page element with abstract accessors for elements, swipe timing, type, counter
 * colour, size, height style, current position and title. Each accessor is mapped to a short JSON
 * key with a longer alternate. builder() and adapter() supply the concrete builder and the Gson
 * adapter, and create() builds a slider from its main settings in one call.
 */
package ads.entry;

import app.color2.ColorValue;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.slider.SliderSize;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Slider extends PageElement {
    public static SliderBuilder builder() {
        return new RichNewsSliderValue.Builder();
    }

    public static TypeAdapter<Slider> adapter(Gson gson) {
        // Configures the slider adapter with a default of 0 for sliderType, heightStyle and
        // currentPosition.
        return PageElement.adapter(new AbstractSliderItem.SliderTypeAdapter(gson).setDefaultSliderType(0).setDefaultHeightStyle(0).setDefaultCurrentPosition(0));
    }

    /**
     * The int sliderType and heightStyle are boxed into the Integer setters, so they are never
     * null here, while swipeDuration may be null. This method sets neither title nor
     * currentPosition.
     */
    public static Slider create(List<PageElement> elements, Long swipeDuration, int sliderType, ColorValue counterColor, SliderSize dimension, int heightStyle) {
        return builder().elements(elements).swipeDuration(swipeDuration).sliderType(sliderType).counterColor(counterColor).dimension(dimension).heightStyle(heightStyle).build();
    }

    @SerializedName(
            alternate = {"counter_color"},
            value = "cc"
    )
    public abstract ColorValue counterColor();

    @SerializedName(
            alternate = {"current_position"},
            value = "cp"
    )
    public abstract Integer currentPosition();

    @SerializedName(
            alternate = {"dimension"},
            value = "d"
    )
    public abstract SliderSize dimension();

    @SerializedName(
            alternate = {"elements"},
            value = "e"
    )
    public abstract List<PageElement> elements();

    @SerializedName(
            alternate = {"height_style"},
            value = "hs"
    )
    public abstract Integer heightStyle();

    /**
     * "st" here is the slider type, while ShareSlider uses the same key for its subtitle.
     */
    @SerializedName(
            alternate = {"slider_type"},
            value = "st"
    )
    public abstract Integer sliderType();

    @SerializedName(
            alternate = {"swipe_duration"},
            value = "sd"
    )
    public abstract Long swipeDuration();

    @SerializedName(
            alternate = {"title"},
            value = "t"
    )
    public abstract String title();

    public abstract static class SliderBuilder extends ElementBuilder<SliderBuilder, Slider> {
        public abstract SliderBuilder counterColor(ColorValue counterColor);

        public abstract SliderBuilder currentPosition(Integer currentPosition);

        public abstract SliderBuilder dimension(SliderSize dimension);

        public abstract SliderBuilder elements(List<PageElement> elements);

        public abstract SliderBuilder heightStyle(Integer heightStyle);

        public abstract SliderBuilder sliderType(Integer sliderType);

        public abstract SliderBuilder swipeDuration(Long swipeDuration);

        public abstract SliderBuilder title(String title);
    }
}
