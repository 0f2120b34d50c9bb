/*
 * Abstract Parcelable model for a match and its prediction text under the Gson names "match" and
 * "predict_text", with a factory that builds a new Gson type adapter on each call.
 */
package prediction;

import android.os.Parcelable;

import app.match.Match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PredictionInfo implements Parcelable {

  @com.google.gson.annotations.SerializedName("match")
  public abstract Match matchInfo();

  @com.google.gson.annotations.SerializedName("predict_text")
  public abstract String predictionText();

  public static TypeAdapter<PredictionInfo> adapter(Gson gson) {
    return new MatchPredictionBase.MatchPredictionTypeAdapter(gson);
  }
}
