/*
 * Abstract button-style model that adds a logo image to the properties inherited from ButtonStyle.
 * builder() returns the concrete builder from ButtonLogoTitleValue, and adapter(gson) wraps a
 * ButtonLogoTitleTypeAdapter through PageElement.adapter for JSON. The logo is keyed "l", with
 * "logo" accepted as an alternate name.
 */
package app.logobutton;
import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.button.ButtonStyle;
import com.lanravia.universe.image.basic.ImageSpec;

public abstract class ButtonLogoTitle extends ButtonStyle {
    public static ButtonLogoTitleBuilderBase builder() {
        return new ButtonLogoTitleValue.ButtonLogoTitleBuilder();
    }

    public static TypeAdapter<ButtonLogoTitle> adapter(Gson gson) {
        return PageElement.adapter(new ButtonLogoTitleAdapter.ButtonLogoTitleTypeAdapter(gson));
    }

    @SerializedName(
            alternate = {"logo"},
            value = "l"
    )
    public abstract ImageSpec logo();

    @Override
    public abstract ButtonLogoTitleBuilderBase toBuilder();

    public abstract static class ButtonLogoTitleBuilderBase extends ButtonStyle.Builder<ButtonLogoTitleBuilderBase, ButtonLogoTitle> {
        public abstract ButtonLogoTitleBuilderBase logo(ImageSpec logo);
    }
}
