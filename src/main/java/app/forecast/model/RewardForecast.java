/*
 * Abstract page element that adds a reward package target and its data, plus a medal forecast
 * target and its forecast, to the PageElement base fields. Its JSON form is handled by
 * RewardForecastGson's adapter, wrapped through PageElement.adapter, and toBuilder returns a
 * builder for making modified copies.
 */
package app.forecast.model;

import app.basic.ContentElement;
import app.basic.ContentElement.ContentElementValue;
import app.forecast.Forecast;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagePage;

public abstract class RewardForecast extends PageElement {

    /**
     * Gson passes its own instance here, and the wrapped adapter fetches every nested adapter from
     * that same Gson on first use.
     */
    public static TypeAdapter<RewardForecast> adapter(Gson gson) {
        return PageElement.adapter(new RewardForecastGson.RewardForecastGsonAdapter(gson));
    }

    @SerializedName("reward_package_target")
    public abstract ContentElement.ContentElementValue rewardPackageTarget();

    @SerializedName("reward_package_data")
    public abstract RewardPackagePage rewardPackageData();

    @SerializedName("medal_forecast_target")
    public abstract ContentElementValue medalForecastTarget();

    /**
     * The key is spelled "medal_forcast" here and in both read and write of RewardForecastGson,
     * and all three have to match for the field to round-trip.
     */
    @SerializedName("medal_forcast")
    public abstract Forecast medalForecast();


    @Override
    public abstract PackagePredictionBuilder toBuilder();

    public static abstract class PackagePredictionBuilder extends PageElement.ElementBuilder<PackagePredictionBuilder, RewardForecast> {
        public abstract RewardForecast.PackagePredictionBuilder rewardPackageTarget(ContentElement.ContentElementValue target);

        public abstract PackagePredictionBuilder rewardPackageData(RewardPackagePage data);

        public abstract PackagePredictionBuilder medalForecastTarget(ContentElementValue target);

        public abstract PackagePredictionBuilder medalForecast(Forecast forecast);
    }

}
