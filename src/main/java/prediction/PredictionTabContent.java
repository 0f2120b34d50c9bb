/*
 * Abstract tab content for the prediction tab: a MatchPredictionDetail under "data" and the source
 * URL under "url". adapter(Gson) returns a new
 * AbstractPredictionResponse.PredictionResponseTypeAdapter.
 */
package prediction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.conductor.tabs.TabContent;

public abstract class PredictionTabContent implements TabContent<MatchPredictionDetail> {

    public static TypeAdapter<PredictionTabContent> adapter(Gson gson) {
        return new AbstractPredictionResponse.PredictionResponseTypeAdapter(gson);
    }

    @Override
    @SerializedName("data")
    public abstract MatchPredictionDetail data();

    @Override
    @SerializedName("url")
    public abstract String contentUrl();
}
