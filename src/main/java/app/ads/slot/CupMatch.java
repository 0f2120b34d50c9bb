/*
 * Describes a page element that carries two team icons, two team names and a time text. Each
 * accessor pairs a short JSON key with a longer alternate key. Instances are made through the
 * builder returned here. Gson reads and writes them through a MatchBase2 match adapter wrapped by
 * PageElement's adapter.
 */
package app.ads.slot;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

public abstract class CupMatch extends PageElement {

    @SerializedName(alternate = "home_icon", value = "h_i")
    public abstract ImageSpec homeIcon();

    @SerializedName(alternate = "away_icon", value = "a_i")
    public abstract ImageSpec awayIcon();

    @SerializedName(alternate = "home_name", value = "h_n")
    public abstract TextEntity homeName();

    @SerializedName(alternate = "away_name", value = "a_n")
    public abstract TextEntity awayName();

    @SerializedName(alternate = "time", value = "t")
    public abstract TextEntity time();

    public static Builder builder() {
        return new CupMatchImpl.CupMatchBuilderImpl();
    }

    /**
     * The returned adapter is MatchBase2.MatchTypeAdapter wrapped by PageElement.adapter, so the
     * gson passed in is the one it uses for nested values.
     */
    public static TypeAdapter<CupMatch> adapter(Gson gson) {
        return PageElement.adapter(
                new MatchBase2.MatchTypeAdapter(gson));
    }

    @Override
    public abstract Builder toBuilder();


    public abstract static class Builder
            extends PageElement.ElementBuilder<Builder, CupMatch> {
        public abstract Builder homeIcon(ImageSpec value);

        public abstract Builder awayIcon(ImageSpec value);

        public abstract Builder homeName(TextEntity text);

        public abstract Builder awayName(TextEntity text);

        public abstract Builder time(TextEntity text);

    }


}
