/*
 * Describes an expandable page element as a value: a header element, a content element, a header
 * background colour, the icons for the two states and an optional initial expanded flag. It comes
 * with a generated builder and a Gson adapter wrapped by PageElement.adapter. Alongside these
 * values it carries one mutable flag, headerClicked, which the view holder writes when the header
 * is toggled and reads when rebinding.
 */
package app.expand;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;

import app.color2.ColorValue;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

public abstract class ExpandableElement extends PageElement {
    /**
     * Null until a non-null value is set; the view holder stores true after a collapse and false
     * after an expand.
     */
    private Boolean headerClicked = null;

    public static ExpandableElementBuilder builder() {
        return new AutoValueExpand.AutoValueExpandBuilder();
    }

    public static TypeAdapter<ExpandableElement> adapter(Gson gson) {
        return PageElement.adapter(new AdaptedExpand.ExpandGsonAdapter(gson));
    }

    /**
     * Each property is keyed by a short JSON name, with a longer alternate name.
     */
    @SerializedName(alternate = {"header"}, value = "h")
    public abstract PageElement header();

    @SerializedName(alternate = {"content"}, value = "c")
    public abstract PageElement content();

    @SerializedName(alternate = {"background_header"}, value = "b_h")
    public abstract ColorValue backgroundHeader();

    @SerializedName(alternate = {"icon_up"}, value = "iu")
    public abstract ImageSpec iconUp();

    @SerializedName(alternate = {"icon_down"}, value = "idn")
    public abstract ImageSpec iconDown();

    @SerializedName(alternate = {"is_expanded"}, value = "ie")
    public abstract Boolean isExpanded();

    public Boolean isHedaerClicked() {
        return headerClicked;
    }

    public void setHedaerClicked(Boolean headerClicked) {
        // Null is ignored, so once the flag is set this setter cannot return it to null.
        if (headerClicked == null){
            return;
        }
        this.headerClicked = headerClicked;
    }

    @Override
    public abstract ExpandableElementBuilder toBuilder();

    public static abstract class ExpandableElementBuilder extends ElementBuilder<ExpandableElementBuilder, ExpandableElement> {

        public abstract ExpandableElementBuilder header(PageElement header);

        public abstract ExpandableElementBuilder content(PageElement content);

        public abstract ExpandableElementBuilder backgroundHeader(ColorValue colorValue);

        public abstract ExpandableElementBuilder iconUp(ImageSpec iconUp);

        public abstract ExpandableElementBuilder iconDown(ImageSpec iconDown);

        public abstract ExpandableElementBuilder isExpanded(Boolean isExpanded);
    }
}
