/*
 * Holds a pair of non-null Integer scores for home and away, exposed through accessors annotated
 * with the serialized names h and aw, with home and away as alternates, and compares by value with
 * any ForecastSplit.
 */
package app.forecast;

import com.google.gson.annotations.SerializedName;

abstract class UserForecastBase extends MedalForecastItem.ForecastSplit {

    /**
     * Both values are required; a null home throws before away is checked, so the message names
     * the first missing score.
     */
    UserForecastBase(Integer home, Integer away) {
        if (home == null) {
            throw new NullPointerException("Null home");
        } else {
            this.homeValue = home;
            if (away == null) {
                throw new NullPointerException("Null away");
            } else {
                this.awayValue = away;
            }
        }
    }

    @Override
    @SerializedName(
            alternate = {"home"},
            value = "h"
    )
    public Integer home() {
        return this.homeValue;
    }

    @Override
    @SerializedName(
            alternate = {"away"},
            value = "aw"
    )
    public Integer away() {
        return this.awayValue;
    }

    @Override
    public String toString() {
        return "UserForecast{home=" + this.homeValue + ", away=" + this.awayValue + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof MedalForecastItem.ForecastSplit) {
            MedalForecastItem.ForecastSplit that = (MedalForecastItem.ForecastSplit) o;
            return this.homeValue.equals(that.home()) && this.awayValue.equals(that.away());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h = h * 1000003 ^ this.homeValue.hashCode();
        h = h * 1000003 ^ this.awayValue.hashCode();
        return h;
    }

    private final Integer homeValue;
    private final Integer awayValue;
}
