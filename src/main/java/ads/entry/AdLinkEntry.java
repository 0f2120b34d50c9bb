/*
 * Abstract page element holding a start text and an end text, each stored by Gson under a short
 * key ("st", "et") that also accepts a long alternate on read. Its static factories supply the
 * JSON adapter and a builder.
 */
package ads.entry;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class AdLinkEntry extends PageElement {
    /**
     * Wraps the field-by-field adapter defined in AdLinkEntryBase inside PageElement.adapter.
     */
    public static TypeAdapter<AdLinkEntry> adapter(Gson gson) {
        return PageElement.adapter(new AdLinkEntryBase.AdLinkEntryTypeAdapter(gson));
    }


    /**
     * The concrete builder is TextNews.TextNewsBuilder.
     */
    public static AdLinkEntryBuilder builder() {
        return new TextNews.TextNewsBuilder();
    }

    @SerializedName(value = "st", alternate = "start_text")
    public abstract String startText();

    @SerializedName(value = "et", alternate = "end_text")
    public abstract String endText();

    /**
     * Builder for {@link AdLinkEntry}
     */
    public static abstract class AdLinkEntryBuilder
            extends PageElement.ElementBuilder<AdLinkEntryBuilder, AdLinkEntry> {
        public abstract AdLinkEntryBuilder endText(String endText);

        public abstract AdLinkEntryBuilder startText(String startText);


    }

}
