/*
 * Declares the page element a ContentController fetches: a request URL, an optional refresh
 * interval in seconds, and the atom used to render the fetched content, plus title and color
 * builder properties. ContentElementValue provides a BasicItem builder and a Gson adapter wrapped
 * by PageElement.adapter.
 */
package app.basic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.core.atom.Atom;

import com.google.gson.annotations.SerializedName;
import app.element4.HasColors;
import app.element4.HasTitle;
import app.target.PageElement;

public abstract class ContentElement extends PageElement implements HasTitle, HasColors {
    /**
     * Gson reads each property under its short key and also accepts the longer name as an
     * alternate.
     */
    @SerializedName(alternate = "url", value = "u")
    public abstract String url();

    /**
     * Null means no periodic refresh; ContentController multiplies the value by 1000 to get
     * milliseconds.
     */
    @SerializedName(alternate = "refresh_interval", value = "ri")
    public abstract Integer refreshInterval();

    @SerializedName(alternate = "network_atom", value = "na")
    public abstract Atom networkAtom();


    @Override
    public ContentElementBuilder toBuilder() {
        return (ContentElementBuilder) super.toBuilder();
    }

    public static abstract class ContentElementBuilder<B extends ContentElementBuilder, E extends ContentElement>
            extends HasTitle.TitledElementBuilder<B, E> {
        public abstract B url(String url);

        public abstract B refreshInterval(Integer refreshInterval);

        public abstract B networkAtom(Atom networkAtom);

        public abstract B color(String color);

        public abstract B backColor(String color);

    }

    public static abstract class ContentElementValue extends ContentElement {

        public static ContentElementValueBuilder builder() {
            return new BasicItem.BasicItemBuilder();
        }

        public static TypeAdapter<ContentElementValue> adapter(Gson gson) {
            return PageElement.adapter(new BasicItemBase.BasicItemTypeAdapter(gson));
        }

        @Override
        public abstract ContentElementValueBuilder toBuilder();

        public static abstract class ContentElementValueBuilder
                extends ContentElementBuilder<ContentElementValueBuilder, ContentElementValue> {

        }
    }
}
