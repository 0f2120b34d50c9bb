/*
 * Defines a page element that adds a required description text and a required award button to the
 * inherited logo-text model. Each new accessor has a short JSON key and a longer alternate.
 * builder() and adapter() are the ways to create or parse one.
 */
package app.logotextbutton;

import com.google.gson.annotations.SerializedName;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.logotext.logotext.LogoTextModel;
import com.lanravia.universe.text.TextEntity;

public abstract class LogoTextButton extends LogoTextModel {

    /**
     * Alternate serialized name of {@link #description}
     */
    private static final String KEY_DESCRIPTION = "description";

    /**
     * Alternate serialized name of {@link #buttonAward}
     */
    private static final String KEY_BUTTON_AWARD = "button_award";


    /**
     * The d and ba keys must match the ones repeated on the overriding accessors in
     * LogoTextButtonValue.
     */
    @SerializedName(value = "d", alternate = KEY_DESCRIPTION)
    public abstract TextEntity description();

    @SerializedName(value = "ba", alternate = KEY_BUTTON_AWARD)
    public abstract ButtonLogoTitle buttonAward();


    /**
     * The concrete builder's newInstance rejects a missing atom, flags, description or
     * buttonAward, so those must be set before building.
     */
    public static Builder builder() {
        return new LogoTextButtonValue.Builder();
    }

    public static TypeAdapter<LogoTextButton> adapter(
            Gson gson) {
        // The given Gson is handed to AbstractElement's element adapter, and that adapter is
        // wrapped by PageElement.adapter before it is returned.
        return PageElement.adapter(new AbstractElement.ElementTypeAdapter(gson));
    }

    public static abstract class Builder extends LogoTextModel.Builder<Builder, LogoTextButton> {

        public abstract Builder description(TextEntity description);

        public abstract Builder buttonAward(ButtonLogoTitle award);

    }
}
