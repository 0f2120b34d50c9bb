package ads.entry;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

/**
 * Page element with a title, subtitle and logo URL. The annotations give each one a short JSON key
 * ("t", "st", "lu") and its long name as an alternate.
 */
public abstract class RichNewsAuthor extends PageElement {

    @SerializedName(alternate = "title", value = "t")
    public abstract String title();

    @SerializedName(alternate = "subtitle", value = "st")
    public abstract String subtitle();

    @SerializedName(alternate = "logo_url", value = "lu")
    public abstract String logoUrl();

    /**
     * The returned builder checks in newInstance that every required property was set.
     */
    public static Builder builder() {
        return new RichNewsAuthorValue.Builder();
    }

    @Override
    public abstract Builder toBuilder();

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, RichNewsAuthor> {

        /**
         * Sets a value for the {@link #title} property.
         *
         * @param title the new value
         * @return this builder
         * @see #title
         */
        public abstract Builder title(String title);

        /**
         * Sets a value for the {@link #subtitle} property.
         *
         * @param subtitle the new value
         * @return this builder
         * @see #subtitle
         */
        public abstract Builder subtitle(String subtitle);


        /**
         * Sets a value for the {@link #logoUrl} property.
         *
         * @param logoUrl the new value
         * @return this builder
         * @see #logoUrl
         */
        public abstract Builder logoUrl(String logoUrl);

    }

    /**
     * The author adapter is produced by PageElement.adapter from an EntryValue.EntryAdapter.
     */
    public static TypeAdapter<RichNewsAuthor> adapter(Gson gson) {
        return PageElement.adapter(new EntryValue.EntryAdapter(gson));
    }

}
