/*
 * Stores the two fields of a Prediction, rejects null for both, and supplies toString, equals and
 * hashCode over them. Because both fields are non-null, equals and hashCode call them without null
 * guards.
 */
package app.forecast;

abstract class PredictionValue extends MedalForecastItem.Prediction {

    PredictionValue(MedalForecastItem.ForecastSplit usersForecast, Integer percent) {
        if (usersForecast == null) {
            throw new NullPointerException("Null usersForecast");
        }
        this.usersForecast = usersForecast;
        if (percent == null) {
            throw new NullPointerException("Null percent");
        }
        this.percent = percent;
    }

    private final MedalForecastItem.ForecastSplit usersForecast;
    private final Integer percent;

    @Override @com.google.gson.annotations.SerializedName(alternate = "users_forecast", value = "usf") public MedalForecastItem.ForecastSplit usersForecast() {
        return usersForecast;
    }

    @Override @com.google.gson.annotations.SerializedName(alternate = "percent", value = "p") public Integer percent() {
        return percent;
    }

    @Override
    public String toString() {
        return "Prediction{"
                + "usersForecast=" + usersForecast + ", "
                + "percent=" + percent
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Prediction implementation and compares through its accessors.
        if (o instanceof MedalForecastItem.Prediction) {
            MedalForecastItem.Prediction that = (MedalForecastItem.Prediction) o;
            return (usersForecast.equals(that.usersForecast()))
                    && (percent.equals(that.percent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme. Integer.hashCode is the value itself,
        // so a percent of 40 XORs 40 into the final step.
        int h = 1;
        h *= 1000003;
        h ^= usersForecast.hashCode();
        h *= 1000003;
        h ^= percent.hashCode();
        return h;
    }

}
