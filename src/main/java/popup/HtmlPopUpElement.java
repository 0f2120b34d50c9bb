/*
 * Defines the popup element that shows a web page over the current screen, adding a URL and two
 * behaviour flags, dismissable and closable, to the common page element fields. Instances come
 * either from JSON through adapter(), whose type adapter defaults both flags to true and the flags
 * to an overlay set, or from create() and builder() in code. Both code paths use
 * HtmlPopUpElementValue.ValueBuilder, whose newInstance returns a ParcelableHtmlPopUpElement.
 */
package popup;

import app.atom.Universe;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import app.target.PageFlag;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class HtmlPopUpElement extends PageElement {

    @SerializedName("url")
    abstract public String url();

    @SerializedName("dismissable")
    abstract public boolean dismissable();

    @SerializedName("closable")
    abstract public boolean closable();

    public static TypeAdapter<HtmlPopUpElement> adapter(Gson gson) {
        return new AutoValuePopup.PopupTypeAdapter(gson)
                .setDefaultDismissable(true)
                .setDefaultClosable(true)
                .setDefaultFlags(
                        Flags.builder().add(PageFlag.OVERLAY).build()
                );
    }

    public static HtmlPopUpElement create(String url, boolean dismissable,
            boolean closable) {
        return builder()
                .url(url)
                .flags(Flags.builder().add(PageFlag.OVERLAY).build())
                .dismissable(dismissable)
                .closable(closable)
                .build();
    }

    /**
     * Presets atom, overlay flags and both booleans, so url is the only required property left
     * unset; if a caller builds without calling url, the builder's missing-property check reports
     * " url".
     */
    public static HtmlPopUpElementBuilder builder() {
        return new HtmlPopUpElementValue.ValueBuilder()
                .atom(Universe.atom("WebViewPopUp"))
                .flags(
                        Flags.builder().add(PageFlag.OVERLAY).build()
                )
                .dismissable(true)
                .closable(true);
    }

    abstract static public class HtmlPopUpElementBuilder
            extends PageElement.ElementBuilder<HtmlPopUpElementBuilder, HtmlPopUpElement> {

        abstract public HtmlPopUpElementBuilder url(String url);

        abstract public HtmlPopUpElementBuilder dismissable(boolean dismissable);

        abstract public HtmlPopUpElementBuilder closable(boolean closable);

    }


}
