/*
 * Declares a match card: a cover image, date, result, status, a name and icon for each of home and
 * away, plus the inherited page-element parts and a navigation target. Each accessor's annotation
 * pairs a short key with a longer alternate. builder() hands out CoverMatchRowValue.Builder, and
 * adapter() wraps the card type adapter from CardBase in the page-element adapter.
 */
package app.covermatch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.target.PageElement;

public abstract class BaseMatch extends PageElement {
    /**
     * Chained setters for the match parts; target is overridden so that it returns this builder
     * type instead of the parent builder type.
     */
    public static abstract class MatchBinderBuilder extends PageElement.ElementBuilder<MatchBinderBuilder, BaseMatch> {
        public abstract MatchBinderBuilder awayIcon(ImageSpec awayIcon);

        public abstract MatchBinderBuilder awayName(TextEntity awayName);

        public abstract MatchBinderBuilder cover(ImageSpec cover);

        public abstract MatchBinderBuilder date(TextEntity date);

        public abstract MatchBinderBuilder homeIcon(ImageSpec homeIcon);

        public abstract MatchBinderBuilder homeName(TextEntity homeName);

        public abstract MatchBinderBuilder result(TextEntity result);

        public abstract MatchBinderBuilder status(TextEntity status);

        @Override
        public abstract MatchBinderBuilder target(PageElement target);
    }

    @SerializedName(alternate = "away_icon", value = "ai")
    public abstract ImageSpec awayIcon();

    @SerializedName(alternate = "away_name", value = "an")
    public abstract TextEntity awayName();

    @SerializedName(alternate = "cover", value = "c")
    public abstract ImageSpec cover();

    @SerializedName(alternate = "date", value = "d")
    public abstract TextEntity date();

    @SerializedName(alternate = "home_icon", value = "hi")
    public abstract ImageSpec homeIcon();

    @SerializedName(alternate = "home_name", value = "hn")
    public abstract TextEntity homeName();

    @SerializedName(alternate = "result", value = "r")
    public abstract TextEntity result();

    @SerializedName(alternate = "status", value = "s")
    public abstract TextEntity status();

    @Override
    @SerializedName(alternate = "target", value = "t")
    public abstract PageElement target();

    @Override
    public abstract MatchBinderBuilder toBuilder();

    /**
     * A new builder starts empty; in the shown implementation every part except id, options and
     * target must be set before a card can be made.
     */
    public static MatchBinderBuilder builder() {
        return new CoverMatchRowValue.Builder();
    }

    public static TypeAdapter<BaseMatch> adapter(Gson gson) {
        return PageElement.adapter(new CardBase.CardTypeAdapter(gson));
    }
}
