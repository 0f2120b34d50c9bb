package ads.entry;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.text.TextEntity;

/**
 * Promo element whose own properties use the short keys "c", "b", "i" and "ti", with the long
 * names as alternates.
 */
public abstract class RichNewsPromo extends PageElement {


    @SerializedName(alternate = "cover", value = "c")
    public abstract String cover();

    @SerializedName(alternate = "badge", value = "b")
    public abstract String badge();

    @SerializedName(alternate = "icon", value = "i")
    public abstract String icon();

    @SerializedName(alternate = "title", value = "ti")
    public abstract TextEntity title();

    public static Builder builder() {
        return new CoverTitleBadgeBase.CoverTitleBadgeBuilder();
    }

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, RichNewsPromo> {

        public abstract Builder icon(String icon);

        public abstract Builder cover(String cover);

        public abstract Builder badge(String badge);

        public abstract Builder title(TextEntity title);
    }

    /**
     * This adapter writes only the short keys but reads both forms.
     */
    public static TypeAdapter<RichNewsPromo> adapter(Gson gson) {
        return PageElement.adapter(new RichNewsPromoGsonBase.PromoTypeAdapter(gson));
    }
}
