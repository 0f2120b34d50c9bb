/*
 * Immutable value holding a nullable participant count and a nullable nested list of forecast
 * results, exposed under the Gson names "participant_count" and "forecast_results". Equality and
 * hashing cover both fields and treat two nulls as equal.
 */
package prediction;

import java.util.List;

abstract class AbstractChartData extends ForecastSummary {
  AbstractChartData(Integer participantCount, List<List<Integer>> forecastResults) {
    this.participantCount = participantCount;
    this.forecastResults = forecastResults;
  }

  private final Integer participantCount;

  private final List<List<Integer>> forecastResults;

  @com.google.gson.annotations.SerializedName("participant_count")
  @Override
  public Integer participantCount() {
    return participantCount;
  }

  @com.google.gson.annotations.SerializedName("forecast_results")
  @Override
  public List<List<Integer>> forecastResults() {
    return forecastResults;
  }

  @Override
  public String toString() {
    return "ChartData{" +
        "participantCount=" + participantCount + ", " +
        "forecastResults=" + forecastResults +
        "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any ForecastSummary implementation with
    // matching values counts as equal, not just this class.
    if (o instanceof ForecastSummary) {
      ForecastSummary that = (ForecastSummary) o;
      return (this.participantCount == null ? that.participantCount() == null : this.participantCount.equals(that.participantCount()))
          && (this.forecastResults == null ? that.forecastResults() == null : this.forecastResults.equals(that.forecastResults()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the same two fields that equals checks, multiplying by 1000003 before each XOR and
    // letting int overflow wrap; a null field adds 0, so equal objects keep equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.participantCount == null ? 0 : this.participantCount.hashCode();
    h *= 1000003;
    h ^= this.forecastResults == null ? 0 : this.forecastResults.hashCode();
    return h;
  }
}
