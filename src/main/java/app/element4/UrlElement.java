/*
 * Defines elements that carry a url, serialized as u with url as an alternate. It also provides
 * factory methods for a Gson adapter and for a builder that adds a url setter.
 */
package app.element4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

/**
 * {@link PageElement} that carries a url.
 */
public abstract class UrlElement extends PageElement {

    /**
     * Wraps the url-specific adapter in the common PageElement adapter, in the same way that
     * BasicElement wraps its own adapter.
     */
    public static TypeAdapter<UrlElement> adapter(Gson gson) {
        return PageElement.adapter(new UrlElementValue.UrlElementAdapter(gson));
    }

    public static UrlElementBuilder builder() {
        return new UrlElement2.Builder();
    }

    @SerializedName(value = "u", alternate = "url")
    public abstract String url();

    /**
     * This is basic {@link PageElement.ElementBuilder} for constructing a {@link UrlElement}
     */
    public static abstract class UrlElementBuilder extends PageElement.ElementBuilder<UrlElementBuilder, UrlElement> {
        public abstract UrlElementBuilder url(String url);
    }
}
