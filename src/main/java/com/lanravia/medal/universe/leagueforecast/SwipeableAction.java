/*
 * Holds an immutable LeagueForecast.ForecastPanel with a logo, title, background color and click
 * target, any of which may be null because the constructor checks nothing. Each accessor has a
 * SerializedName with a short key and the long name as its alternate, and equals and hashCode
 * handle null in every field.
 */
package com.lanravia.medal.universe.leagueforecast;

import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import app.target.PageElement;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

abstract class SwipeableAction extends LeagueForecast.ForecastPanel {
    private final ImageSpec logo;
    private final TextEntity title;
    private final ColorValue background;
    private final PageElement target;

    /**
     * Unlike RankingValue, nothing is validated here, so a panel with every field null is a legal
     * value.
     */
    SwipeableAction(ImageSpec logo,
                    TextEntity title,
                    ColorValue background,
                    PageElement target) {
        this.logo = logo;
        this.title = title;
        this.background = background;
        this.target = target;
    }

    @Override
    @SerializedName(value = "i", alternate = "logo")
    public ImageSpec logo() {
        return logo;
    }

    @Override
    @SerializedName(value = "t", alternate = "title")
    public TextEntity title() {
        return title;
    }

    @Override
    @SerializedName(value = "b", alternate = "background")
    public ColorValue background() {
        return background;
    }

    @Override
    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return target;
    }

    /**
     * Prints all four fields under the SwipeableAction label, with null fields shown as null.
     */
    @Override
    public String toString() {
        return "SwipeableAction{" +
                "logo=" + logo +
                ", title=" + title +
                ", background=" + background +
                ", target=" + target +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality extends to any ForecastPanel and reads the other side through its accessors;
        // two nulls in the same field count as equal.
        if (o instanceof LeagueForecast.ForecastPanel) {
            LeagueForecast.ForecastPanel that = (LeagueForecast.ForecastPanel) o;
            return (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.background == null ? that.background() == null : this.background.equals(that.background()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as RankingValue: start at 1, then for each field in declaration
        // order multiply by 1000003 and XOR in its hash, with a null field adding 0, so an
        // all-null panel hashes to 1000003 raised to the fourth power, wrapped to int.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (logo == null) ? 0 : this.logo.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (background == null) ? 0 : this.background.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : this.target.hashCode();
        return h$;
    }

}
