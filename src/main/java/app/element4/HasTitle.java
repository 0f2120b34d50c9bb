/*
 * Marks elements that carry a title, serialized as tt or title, and supplies a builder base that
 * adds a title setter to the common element builder.
 */
package app.element4;

import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

public interface HasTitle {

    @SerializedName(value = "tt", alternate = "title")
    String title();

    abstract class TitledElementBuilder<B extends PageElement.ElementBuilder, E extends PageElement & HasTitle> extends PageElement.ElementBuilder<B, E>
    {
        public abstract B title(String title);
    }
}
