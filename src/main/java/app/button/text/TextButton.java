package app.button.text;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

/**
 * An element with a title and a button.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class TextButton extends PageElement {

    /**
     * Creates a builder for {@link TextButton}
     */
    public static Builder builder() {
        // The returned builder's newInstance yields a ParcelableTextButtonValue.
        return new TextButtonValue.Builder();
    }

    /**
     * A Gson type adapter that converts {@link TextButton} instances to and from JSON
     */
    public static TypeAdapter<TextButton> adapter(Gson gson) {
        // The field adapter is wrapped by PageElement.adapter rather than returned directly.
        return PageElement.adapter(new TextButtonValueBase.Adapter(gson));
    }

    // The short names "b" and "t" are what the adapter writes; the long names are also accepted on
    // read.
    @SerializedName(value = "b", alternate = "button")
    public abstract ButtonLogoTitle button();

    @SerializedName(value = "t", alternate = "title")
    public abstract TextEntity title();

    /**
     * Returns a builder that contains all properties of the current immutable instance
     */
    @Override
    public abstract Builder toBuilder();

    /**
     * Builder of {@link TextButton} instances
     */
    public abstract static class Builder extends PageElement.ElementBuilder<Builder, TextButton> {

        /**
         * Sets the value to be used for {@link TextButton#button()}
         */
        public abstract Builder button(ButtonLogoTitle value);

        /**
         * Sets the value to be used for {@link TextButton#title()}
         */
        public abstract Builder title(TextEntity value);

    }

}
