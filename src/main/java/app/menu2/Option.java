/*
 * Abstract model of a menu option: a PageElement with an optional icon, text, type string and list
 * of sub-items, plus the builder and Gson adapter entry points. optionType maps the free-form type
 * string onto the two OptionType values.
 */
package app.menu2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.target.PageElement;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

public abstract class Option extends PageElement {

    @SerializedName(value = "i", alternate = "icon")
    public abstract ImageSpec icon();

    @SerializedName(value = "t", alternate = "text")
    public abstract TextEntity text();

    @SerializedName(value = "tp", alternate = "type")
    public abstract String type();

    @SerializedName(value = "it", alternate = "items")
    public abstract List<OptionItem> items();


    public enum OptionType {
        LOGO,
        MENU
    }

    /**
     * Null counts as "menu"; only the exact, case-sensitive string "logo" gives LOGO, so "Logo"
     * and "banner" both give MENU.
     */
    public OptionType optionType() {
        String type = type();
        if (type == null) {
            type = "menu";
        }
        switch (type) {
            case "logo":
                return OptionType.LOGO;
        }
        return OptionType.MENU;
    }

    @Override
    public abstract OptionBuilder toBuilder();

    public static Option.OptionBuilder builder() {
        return new ValueOption.ValueOptionBuilder();
    }

    /**
     * Wraps a new GsonOptionTypeAdapter through PageElement.adapter and returns that result; each
     * call creates a fresh adapter with empty defaults.
     */
    public static TypeAdapter<Option> adapter(Gson gson) {
        return PageElement.adapter(new GsonOption.GsonOptionTypeAdapter(gson));
    }

    public static abstract class OptionBuilder extends ElementBuilder<OptionBuilder, Option> {
        public abstract OptionBuilder icon(ImageSpec icon);

        public abstract OptionBuilder text(TextEntity text);

        public abstract OptionBuilder type(String type);

        public abstract OptionBuilder items(List<OptionItem> items);
    }


}
