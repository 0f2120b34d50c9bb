/*
 * Describes a list dialog element parsed from JSON: list settings, positive and negative texts and
 * a background color. Gson reading goes through the type adapter from adapter().
 */
package app.listdialog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.list.ListSettings;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.target.PageElement;

public abstract class ChoiceModel extends PageElement {


    /**
     * Per SerializedName, "l" is the key written and the preferred key read, and "list" is also
     * accepted when reading. The other three properties follow the same short/long pattern.
     */
    @SerializedName(alternate = "list", value = "l")
    public abstract ListSettings list();

    @SerializedName(alternate = "positive_text", value = "pt")
    public abstract TextEntity positiveText();

    @SerializedName(alternate = "negative_text", value = "nt")
    public abstract TextEntity negativeText();

    @SerializedName(alternate = "back_color", value = "bc")
    public abstract ColorValue backColor();


    /**
     * Returns the concrete builder, which supplies the setters declared below.
     */
    public static ChoiceModelBuilder builder() {
        return new AutoSelectableListDialog.Builder();
    }

    /**
     * Each call returns a new adapter bound to the given Gson.
     */
    public static TypeAdapter<ChoiceModel> adapter(Gson gson) {
        return new SelectableListDialogBase.SelectableListDialogTypeAdapter(gson);
    }

    public static abstract class ChoiceModelBuilder extends PageElement.ElementBuilder<ChoiceModelBuilder, ChoiceModel> {

        public abstract ChoiceModelBuilder list(ListSettings list);

        public abstract ChoiceModelBuilder positiveText(TextEntity text);

        public abstract ChoiceModelBuilder negativeText(TextEntity text);


        public abstract ChoiceModelBuilder backColor(ColorValue backColor);
    }
}
