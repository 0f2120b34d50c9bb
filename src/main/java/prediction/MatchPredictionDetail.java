/*
 * Abstract Parcelable model of a match's prediction detail: info, chart and reward package groups
 * under the Gson names "predict_info", "chart" and "packages_group". Static helpers hand out the
 * parcel creator and a Gson type adapter.
 */
package prediction;

import android.os.Parcelable;

import app.match2.PagedData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class MatchPredictionDetail implements Parcelable {

  @com.google.gson.annotations.SerializedName("predict_info")
  public abstract PredictionInfo predictionInfo();

  @com.google.gson.annotations.SerializedName("chart")
  public abstract PredictionChart predictionChart();

  @com.google.gson.annotations.SerializedName("packages_group")
  public abstract List<RewardPackageGroup> rewardPackageList();

  public static Creator<PagedData> creator() {
    // Unchecked cast of the concrete creator to the declared element type.
    return (Creator<PagedData>) (Creator) ParcelablePredictionDetail.CREATOR;
  }

  /**
   * Each call builds a new adapter bound to the given Gson instance.
   */
  public static TypeAdapter<MatchPredictionDetail> adapter(Gson gson) {
    return new GeneratedPredictionTab.PredictionTabTypeAdapter(gson);
  }
}
