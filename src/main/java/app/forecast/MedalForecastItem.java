/*
 * Declares the abstract page element for one match forecast: a date, the two teams, the user's own
 * score split, crowd predictions and a submit target, plus the nested value types ForecastSplit,
 * Team and Prediction. The item and each nested type expose a static adapter(Gson). The nested
 * types also have a create factory that returns a concrete implementation, so callers only deal
 * with these abstract types. builder() hands out a MedalForecastViewItemBuilder, whose newInstance
 * decides which fields are required.
 */
package app.forecast;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.target.PageElement;

import java.util.List;

public abstract class MedalForecastItem extends PageElement {

    /**
     * Adds the forecast-specific setters to ElementBuilder; each one returns the builder so calls
     * can be chained.
     */
    public abstract static class MedalForecastItemBuilder extends ElementBuilder<MedalForecastItemBuilder, MedalForecastItem> {

        public abstract MedalForecastItemBuilder date(Long date);

        public abstract MedalForecastItemBuilder userForecast(ForecastSplit forecast);

        public abstract MedalForecastItemBuilder homeTeam(Team team);

        public abstract MedalForecastItemBuilder awayTeam(Team team);

        public abstract MedalForecastItemBuilder predictions(List<Prediction> predictions);

        public abstract MedalForecastItemBuilder submitTarget(PageElement element);

    }

    /**
     * Every item built from this entry point starts with all of its fields unset.
     */
    public static MedalForecastItemBuilder builder() {
        return new MedalForecastViewItem.MedalForecastViewItemBuilder();
    }

    public abstract static class ForecastSplit implements Parcelable {

        @com.google.gson.annotations.SerializedName(alternate = "away", value = "aw") public abstract Integer away();

        @com.google.gson.annotations.SerializedName(alternate = "home", value = "h") public abstract Integer home();

        public static TypeAdapter<ForecastSplit> adapter(Gson gson) {
            return new ScoreValue.ScoreTypeAdapter(gson);
        }

        /**
         * Takes away first and home second, so create(1, 2) means away 1, home 2.
         */
        public static ForecastSplit create(Integer away, Integer home) {
            return new ParcelableScore(away, home);
        }
    }

    public abstract static class Team implements Parcelable {

        @com.google.gson.annotations.SerializedName(alternate = "name", value = "n") public abstract TextEntity name();

        @com.google.gson.annotations.SerializedName(alternate = "logo", value = "l") public abstract ImageSpec logo();

        @com.google.gson.annotations.SerializedName(alternate = "rank", value = "r") public abstract Integer rank();

        @com.google.gson.annotations.SerializedName(alternate = "games_history", value = "gh") public abstract List<String> gamesHistory();

        public static TypeAdapter<Team> adapter(Gson gson) {
            return new TeamStandingBase.TeamStandingTypeAdapter(gson);
        }

        public static Team create(TextEntity name, ImageSpec logo, Integer rank, List<String> gamesHistory) {
            return new TeamInfo(name, logo, rank, gamesHistory);
        }
    }

    public abstract static class Prediction implements Parcelable {

        @com.google.gson.annotations.SerializedName(alternate = "users_forecast", value = "usf") public abstract ForecastSplit usersForecast();

        /**
         * The short key p also names predictions on MedalForecastItem. The two sit on different
         * objects, so the keys do not collide.
         */
        @com.google.gson.annotations.SerializedName(alternate = "percent", value = "p") public abstract Integer percent();

        public static TypeAdapter<Prediction> adapter(Gson gson) {
            return new UsersForecastBase.UsersForecastTypeAdapter(gson);
        }

        public static Prediction create(ForecastSplit usersForecast, Integer percent) {
            return new ParcelablePrediction(usersForecast, percent);
        }
    }

    /**
     * A boxed Long, but the view-item builder rejects null, so built items always carry a date.
     */
    @com.google.gson.annotations.SerializedName(alternate = "date", value = "d") public abstract Long date();

    /**
     * Nullable, unlike the date and the teams: neither the view item's constructor nor its builder
     * checks it.
     */
    @com.google.gson.annotations.SerializedName(alternate = "user_forecast", value = "uf") public abstract ForecastSplit userForecast();

    @com.google.gson.annotations.SerializedName(alternate = "home_team", value = "ht") public abstract Team homeTeam();

    @com.google.gson.annotations.SerializedName(alternate = "away_team", value = "at") public abstract Team awayTeam();

    @com.google.gson.annotations.SerializedName(alternate = "predictions", value = "p") public abstract List<Prediction> predictions();

    /**
     * Also nullable; the view item stores whatever is passed in.
     */
    @com.google.gson.annotations.SerializedName(alternate = "submit_target", value = "st") public abstract PageElement submitTarget();

    @Override
    public abstract MedalForecastItemBuilder toBuilder();

    public static TypeAdapter<MedalForecastItem> adapter(Gson gson) {
        return PageElement.adapter(new ForecastBase.ForecastTypeAdapter(gson));
    }

}
