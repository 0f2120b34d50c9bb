/*
 * Abstract logo-text model that adds a nested page element. It supplies a static builder factory
 * and a Gson type adapter built from PageElement's adapter and the entry adapter.
 */
package app.element;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.logotext.logotext.LogoTextModel;

public abstract class ElementItem extends LogoTextModel {

    /**
     * The JSON key is "e", and Gson also accepts "element" as an alternate name when reading.
     */
    @SerializedName(value = "e", alternate = "element")
    public abstract PageElement element();

    public static ElementItemBuilder builder() {
        return new MedalLogoTextElement.Builder();
    }

    /**
     * The adapter wraps a BaseEntry.EntryAdapter, created from the given Gson instance, inside
     * PageElement's adapter.
     */
    public static TypeAdapter<ElementItem> adapter(Gson gson) {
        return PageElement.adapter(new BaseEntry.EntryAdapter(gson));
    }

    public abstract static class ElementItemBuilder extends Builder<ElementItemBuilder, ElementItem> {
        public abstract ElementItemBuilder element(PageElement element);
    }
}
