/*
 * Declares a logo-text element model that adds one extra text, the index, to the shared logo-text
 * properties. It also exposes the Gson adapter for the type and a builder whose concrete form is
 * the implementation class in IndexLogoTextValue.
 */
package app.indexlogo;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.text.TextEntity;

import app.target.PageElement;

public abstract class IndexLogoText extends com.lanravia.universe.logotext.logotext.LogoTextModel {

    /**
     * Gson writes this under the short key in and also accepts index when reading.
     */
    @SerializedName(alternate = "index", value = "in")
    public abstract TextEntity index();

    public static TypeAdapter<IndexLogoText> adapter(Gson gson) {
        return PageElement.adapter(new AutoElement.ElementTypeAdapter(gson));
    }

    public static IndexLogoTextBuilder builder() {
        return new IndexLogoTextValue.IndexLogoTextBuilderImpl();
    }

    public static abstract class IndexLogoTextBuilder extends com.lanravia.universe.logotext.logotext.LogoTextModel.Builder<IndexLogoTextBuilder, IndexLogoText> {
        public abstract IndexLogoTextBuilder index(TextEntity index);
    }

}
