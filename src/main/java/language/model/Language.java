/*
 * Declares the abstract language page element, whose lang() is mapped to JSON key "l" with
 * alternate "lang". It offers a builder whose concrete type is LanguageImplBuilder, and a Gson
 * adapter made by passing LanguageTypeAdapter to PageElement.adapter.
 */
package language.model;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Language extends PageElement {

    public static LanguageBuilder builder() {
        return new LanguageImpl.LanguageImplBuilder();
    }

    public static TypeAdapter<Language> adapter(Gson gson) {
        return PageElement.adapter(new LanguageBase.LanguageTypeAdapter(gson));
    }

    @SerializedName(value = "l", alternate = {"lang"})
    public abstract String lang();

    public abstract static class LanguageBuilder extends ElementBuilder<LanguageBuilder, Language> {

        public abstract LanguageBuilder lang(String lang);
    }

}
