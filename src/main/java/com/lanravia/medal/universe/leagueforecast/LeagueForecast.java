/*
 * Describes a league forecast page element as abstract accessors for logos, titles, a gift
 * description, two swipeable panels and a score, with a builder to create or copy instances. Each
 * accessor's Gson name gives a short key plus a long alternate. Serialization goes through a
 * LeagueForecastTypeAdapter wrapped by PageElement.adapter, and the nested ForecastPanel has its
 * own adapter and factory.
 */
package com.lanravia.medal.universe.leagueforecast;

import android.os.Parcelable;

import app.color2.ColorValue;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

public abstract class LeagueForecast extends PageElement {

    /**
     * Under Gson's SerializedName rules the value name is used when writing, and both it and the
     * alternate are accepted when reading.
     */
    @SerializedName(value = "ll", alternate = "league_logo")
    public abstract ImageSpec leagueLogo();

    @SerializedName(value = "lt", alternate = "league_title")
    public abstract TextEntity leageTitle();

    @SerializedName(value = "gl", alternate = "gift_logo")
    public abstract ImageSpec giftLogo();

    @SerializedName(value = "gt", alternate = "gift_title")
    public abstract TextEntity giftTitle();

    @SerializedName(value = "gs", alternate = "gift_description")
    public abstract TextEntity giftDescription();

    @SerializedName(value = "sf", alternate = "swipeable_forecast")
    public abstract ForecastPanel swipeableForecast();

    @SerializedName(value = "srm", alternate = "swipeable_road_map")
    public abstract ForecastPanel swipeableRoadMap();

    @SerializedName(value = "s", alternate = "score")
    public abstract TextEntity score();

    /**
     * The forecast adapter is built on the given Gson and then passed to PageElement.adapter,
     * whose result is what callers receive.
     */
    public static TypeAdapter<LeagueForecast> adapter(Gson gson) {
        return PageElement.adapter(new AbstractLeagueForecast.LeagueForecastTypeAdapter(gson));
    }

    public static Builder builder() {
        return new LeagueForecastValue2.LeagueForecastValueBuilder();
    }

    /**
     * Narrows the inherited toBuilder to this Builder, so the setters below can be chained on a
     * copy.
     */
    @Override
    public abstract Builder toBuilder();

    public static abstract class Builder extends PageElement.ElementBuilder<Builder, LeagueForecast> {

        public abstract Builder leagueLogo(ImageSpec leagueLogo);

        public abstract Builder leageTitle(TextEntity leageTitle);

        public abstract Builder giftLogo(ImageSpec giftLogo);

        public abstract Builder giftTitle(TextEntity giftTitle);

        public abstract Builder giftDescription(TextEntity giftDescription);

        public abstract Builder swipeableForecast(ForecastPanel swipeableForecast);

        public abstract Builder swipeableRoadMap(ForecastPanel swipeableRoadMap);

        public abstract Builder score(TextEntity score);
    }


    public abstract static class ForecastPanel implements Parcelable {

        public static TypeAdapter<ForecastPanel> adapter(Gson gson) {
            return new ForecastCardBase.ForecastCardTypeAdapter(gson);
        }

        /**
         * Every panel made here is a LeagueForecastBackgroundItem that carries all four values.
         */
        public static ForecastPanel create(ImageSpec logo, TextEntity title, ColorValue background, PageElement target) {
            return new LeagueForecastBackgroundItem(logo, title, background, target);
        }

        @SerializedName(value = "i", alternate = "logo")
        public abstract ImageSpec logo();

        @SerializedName(value = "t", alternate = "title")
        public abstract TextEntity title();

        /**
         * Uses the same "e_t" short key that LeagueForecastValue writes for a card's target.
         */
        @SerializedName(value = "e_t", alternate = "target")
        public abstract PageElement target();

        @SerializedName(value = "b", alternate = "background")
        public abstract ColorValue background();

    }
}
