/*
 * Describes a page element that carries a list of medal forecast items and an optional
 * subscription flag, each annotated with a short JSON name and a long alternate. The static
 * factories hand out a concrete builder and a Gson adapter whose types are defined elsewhere in
 * the package.
 */
package app.forecast;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

public abstract class Forecast extends PageElement {

    @SerializedName(value = "mfl", alternate = "medal_forecast_list")
    public abstract List<MedalForecastItem> forecastList();

    @SerializedName(value = "ns", alternate = "needs_subscription")
    @Nullable
    public abstract Boolean needsSubscription();

    @Override
    public abstract ForecastBuilder toBuilder();

    public static abstract class ForecastBuilder extends ElementBuilder<ForecastBuilder, Forecast> {

        public abstract ForecastBuilder forecastList(List<MedalForecastItem> medalForecasts);

        public abstract ForecastBuilder needsSubscription(Boolean needsSubscription);
    }

    public static ForecastBuilder builder() {
        return new MedalForecast.MedalForecastBuilder();
    }

    public static TypeAdapter<Forecast> adapter(Gson gson) {
        // The wrapped adapter is configured with false as its needsSubscription default.
        return PageElement.adapter(new AdsAtomBase.AdsAtomTypeAdapter(gson).setDefaultNeedsSubscription(false));
    }
}
