/*
 * Abstract page element that adds a title accessor; builder() hands out a
 * TitleElementValue.TitleElementBuilder, and adapter() wraps a TitledElementAdapter built from the
 * given Gson in PageElement.adapter for JSON conversion.
 */
package app.element4;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class TitledElement extends PageElement implements HasTitle {
    public TitledElement() {
    }

    public static TitledElement.Builder builder() {
        return new TitleElementValue.TitleElementBuilder();
    }

    public static TypeAdapter<TitledElement> adapter(Gson gson) {
        return PageElement.adapter(new TitledUrlElementValue.TitledElementAdapter(gson));
    }

    @Override
    public abstract String title();

    public abstract static class Builder extends HasTitle.TitledElementBuilder<TitledElement.Builder, TitledElement> {
        public Builder() {
        }

        @Override
        public abstract TitledElement.Builder title(String title);
    }
}
