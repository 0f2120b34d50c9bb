/*
 * Defines an immutable page element with a required icon, optional start and end texts and an
 * optional circle color. Instances are assembled through the nested builder, whose concrete form
 * lives in the value class, and are read from JSON through Gson. The adapter hands a
 * model-specific JSON adapter to the element-level adapter factory.
 */
package app.logotext.mirror;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.target.PageElement;

import com.lanravia.universe.image.basic.ImageSpec;

public abstract class LogoTextMirror extends PageElement {

    public static Builder builder() {
        return new LogoTextMirrorValue.ValueBuilder();
    }

    /**
     * Delegates to the element-level adapter factory and passes it the model's adapter, built on
     * the given Gson instance.
     */
    public static TypeAdapter<LogoTextMirror> adapter(Gson gson) {
        return PageElement.adapter(new LogoTextMirrorModel.LogoTextItemJsonAdapter(gson));
    }

    /**
     * Gson writes each property under its short key, and when reading it also accepts the longer
     * alternate key.
     */
    @SerializedName(alternate = "circle_color", value = "cc")
    public abstract ColorValue circleColor();

    @SerializedName(alternate = "end_text", value = "et")
    public abstract TextEntity endText();

    @SerializedName(alternate = "icon", value = "i")
    public abstract ImageSpec icon();

    @SerializedName(alternate = "start_text", value = "st")
    public abstract TextEntity startText();

    @Override
    public abstract Builder toBuilder();

    /**
     * Setters return the builder itself, so calls can be chained before build.
     */
    public static abstract class Builder extends PageElement.ElementBuilder<Builder, LogoTextMirror> {
        public abstract Builder startText(TextEntity startText);

        public abstract Builder endText(TextEntity endText);

        public abstract Builder icon(ImageSpec icon);

        public abstract Builder circleColor(ColorValue circleColor);
    }
}
