/*
 * Declares the count-down banner fields on top of PageElement: title, end time, subtitle, rank and
 * background image. Gson maps each one to a one-letter key and also accepts a longer alternate
 * name when reading. adapter builds the JSON adapter by wrapping a BasePromo.BasePromoAdapter with
 * PageElement.adapter.
 */
package app.banner;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.medal.universe.leagueforecast.Ranking;
import com.lanravia.universe.text.TextEntity;

import app.target.PageElement;

public abstract class CountDownBanner extends PageElement {
    /**
     * Gson writes this as "t" and, when reading, also takes "count_down_title"; the other fields
     * follow the same pattern.
     */
    @SerializedName(value = "t", alternate = "count_down_title")
    public abstract TextEntity title();

    /**
     * A primitive long, so when the key is missing it cannot be null and has no null marker.
     */
    @SerializedName(value = "e", alternate = "end_time")
    public abstract long endTime();

    @SerializedName(value = "s", alternate = "subtitle")
    public abstract TextEntity subtitle();

    @SerializedName(value = "r", alternate = "rank")
    public abstract Ranking rank();

    @SerializedName(value = "b", alternate = "background_image")
    public abstract String background();

    public static TypeAdapter<CountDownBanner> adapter(Gson gson) {
        return PageElement.adapter(new BasePromo.BasePromoAdapter(gson));
    }
}
