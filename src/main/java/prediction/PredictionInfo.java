package prediction;

import android.os.Parcelable;

import app.match.Match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * JSON keys are "match" and "predict_text".
 */
public abstract class PredictionInfo implements Parcelable {

  @JsonAnnotations.FieldName("match")
  public abstract Match matchInfo();

  @JsonAnnotations.FieldName("predict_text")
  public abstract String predictionText();

  public static TypeAdapter<PredictionInfo> adapter(Gson gson) {
    return new MatchPredictionBase.MatchPredictionTypeAdapter(gson);
  }
}
