/*
 * Defines the public radio element: a PageElement with text and a checked state. builder() hands
 * out a RadioValueBuilder and adapter() hands out the Gson RadioTypeAdapter.
 */
package radio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.text.TextEntity;

import app.factory2.ParcelableValue;
import app.target.PageElement;

public abstract class Radio extends PageElement {
    public static RadioBuilder builder() {
        return new RadioValue.RadioValueBuilder();
    }

    public static TypeAdapter<Radio> adapter(Gson gson) {
        return new RadioBase.RadioTypeAdapter(gson);
    }

    /**
     * The short names "t" and "c" are the primary keys and the long names are accepted as
     * alternates, the same keys RadioTypeAdapter uses.
     */
    @SerializedName(alternate = {"text"}, value = "t")
    public abstract TextEntity text();

    @SerializedName(alternate = {"checked"}, value = "c")
    public abstract ParcelableValue<Boolean> checked();

    public static abstract class RadioBuilder
            extends ElementBuilder<Radio.RadioBuilder, Radio> {

        public abstract RadioBuilder text(TextEntity text);

        public abstract RadioBuilder checked(ParcelableValue<Boolean> checked);
    }
}
