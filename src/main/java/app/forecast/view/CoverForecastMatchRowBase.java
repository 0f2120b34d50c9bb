/*
 * Declares the public shape of a cover forecast match row as a PageElement: eight abstract
 * accessors for the cover, date, result, status and home/away names and icons, each with a short
 * serialized key. It also declares a matching abstract builder. builder() hands out the concrete
 * builder from CoverForecastMatchRow, and adapter(Gson) supplies a Gson type adapter built from
 * ForecastMatchItem's adapter through PageElement.adapter.
 */
package app.forecast.view;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.target.PageElement;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

public abstract class CoverForecastMatchRowBase extends PageElement {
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
    public abstract PageElement status();

    /**
     * Fixes the fluent return type to BaseBuilder through ElementBuilder's self-type parameter, so
     * row setters and inherited element setters chain in any order.
     */
    public abstract static class BaseBuilder extends ElementBuilder<BaseBuilder, CoverForecastMatchRowBase> {
        public abstract BaseBuilder awayIcon(ImageSpec imageSpec);

        public abstract BaseBuilder awayName(TextEntity textEntity);

        public abstract BaseBuilder cover(ImageSpec imageSpec);

        public abstract BaseBuilder date(TextEntity textEntity);

        public abstract BaseBuilder homeIcon(ImageSpec imageSpec);

        public abstract BaseBuilder homeName(TextEntity textEntity);

        public abstract BaseBuilder result(TextEntity textEntity);

        public abstract BaseBuilder status(PageElement pageElement);
    }

    /**
     * Wraps the ForecastMatchItem adapter with PageElement.adapter instead of returning it
     * directly; the result is typed for CoverForecastMatchRowBase.
     */
    public static TypeAdapter<CoverForecastMatchRowBase> adapter(Gson gson) {
        return PageElement.adapter(new ForecastMatchItem.ForecastMatchTypeAdapter(gson));
    }

    /**
     * Each call returns a new, empty builder, so builders are not shared between rows.
     */
    public static BaseBuilder builder() {
        return new CoverForecastMatchRow.CoverForecastMatchRowBuilder();
    }
}
