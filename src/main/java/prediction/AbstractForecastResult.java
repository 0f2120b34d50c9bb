/*
 * Immutable value wrapping a required forecast count, serialized by Gson as "forecast_count", with
 * equality and hashing on that one number.
 */
package prediction;

abstract class AbstractForecastResult extends ForecastCount {
  AbstractForecastResult(Integer forecastCount) {
    // Rejecting null here is what lets equals and hashCode call methods on the field without null
    // checks.
    if (forecastCount == null) {
      throw new NullPointerException("Null forecastCount");
    }
    this.forecastCount = forecastCount;
  }

  private final Integer forecastCount;

  @com.google.gson.annotations.SerializedName("forecast_count")
  @Override
  public Integer forecastCount() {
    return forecastCount;
  }

  @Override
  public String toString() {
    return "ForecastResult{" +
        "forecastCount=" + forecastCount +
        "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ForecastCount) {
      ForecastCount that = (ForecastCount) o;
      return (this.forecastCount.equals(that.forecastCount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same 1000003 multiply-and-XOR scheme as the other value types, over a single field.
    int h = 1;
    h *= 1000003;
    h ^= this.forecastCount.hashCode();
    return h;
  }
}
