/*
 * Describes a page element that wraps another element and may carry a start view that anchors its
 * screen transition. Instances come from an AnimateElement builder, and JSON goes through
 * ScreenElementTypeAdapter wrapped by PageElement.adapter.
 */
package app.element3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

public abstract class ScreenElement extends PageElement {

    public static ScreenElementBuilder builder() {
        return new AnimateElement.AnimateElementBuilder();
    }

    public static TypeAdapter<ScreenElement> adapter(Gson gson) {
        return PageElement.adapter(new ScreenElementValue.ScreenElementTypeAdapter(gson));
    }

    /**
     * The adapter writes this under "e" and also reads "element".
     */
    @SerializedName(alternate = "element", value = "e")
    public abstract PageElement element();

    /**
     * May be null; the controllers then fall back to an unanchored fade.
     */
    public abstract StartViewHolder startView();

    @Override
    public abstract ScreenElementBuilder toBuilder();


    public static abstract class ScreenElementBuilder extends ElementBuilder<ScreenElementBuilder, ScreenElement> {
        public abstract ScreenElementBuilder element(PageElement element);

        public abstract ScreenElementBuilder startView(StartViewHolder element);

    }
}
