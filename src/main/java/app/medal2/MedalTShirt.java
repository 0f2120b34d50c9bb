/*
 * Abstract page element that combines a back color, a background image and two DeletableTShirt
 * entries, each with its own logo, hanger, dialog and delete settings. Instances are made through
 * MedalTShirtValue's builder. The JSON adapter wraps a TShirtBundle adapter with
 * PageElement.adapter, so nested t-shirts are read as DeletableTShirt values.
 */
package app.medal2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.lanravia.universe.image.basic.ImageSpec;

public abstract class MedalTShirt extends PageElement {

    public static Builder builder() {
        return new MedalTShirtValue.Builder();
    }

    public static TypeAdapter<MedalTShirt> adapter(Gson gson) {
        return PageElement.adapter(new TShirtBundle.TShirtBundleAdapter(gson));
    }

    @SerializedName(value = "bc", alternate = "back_color")
    public abstract ColorValue backColor();

    @SerializedName(value = "bg", alternate = "background")
    public abstract ImageSpec background();

    /**
     * Both slots share one type, so tShirt1 and tShirt2 differ only in their keys.
     */
    @SerializedName(value = "t1", alternate = "t_shirt1")
    public abstract DeletableTShirt tShirt1();

    @SerializedName(value = "t2", alternate = "t_shirt2")
    public abstract DeletableTShirt tShirt2();

    @Override
    public abstract Builder toBuilder();

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, MedalTShirt> {

        public abstract Builder backColor(ColorValue backColor);

        public abstract Builder background(ImageSpec background);

        public abstract Builder tShirt1(DeletableTShirt tShirt1);

        public abstract Builder tShirt2(DeletableTShirt tShirt2);
    }
}
