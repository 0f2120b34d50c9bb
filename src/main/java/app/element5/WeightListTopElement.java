/*
 * Declares a page element that carries two nested PageElements: element under "el"/"element" and
 * elements under "els"/"elements". builder() hands out the WeightListTopElementValue builder.
 * adapter() wraps the JSON adapter from WeightListTopElementBase with PageElement.adapter.
 */
package app.element5;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class WeightListTopElement extends PageElement {

    public static Builder builder() {
        return new WeightListTopElementValue.Builder();
    }

    public static TypeAdapter<WeightListTopElement> adapter(Gson gson) {
        return PageElement
                .adapter(new WeightListTopElementBase.WeightListTopElementJsonAdapter(gson));
    }

    @SerializedName(value = "el", alternate = {"element"})
    public abstract PageElement element();

    @SerializedName(value = "els", alternate = {"elements"})
    public abstract PageElement elements();

    public static abstract class Builder extends PageElement.ElementBuilder<Builder, WeightListTopElement> {
      public abstract Builder element(PageElement value);
      public abstract Builder elements(PageElement value);
    }

}
