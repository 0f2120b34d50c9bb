/*
 * Abstract Parcelable model pairing a participant count with nested integer lists of forecast
 * results, keyed "participant_count" and "forecast_results" in JSON. adapter(Gson) returns a new
 * ParticipantChartBase.ParticipantChartTypeAdapter bound to that Gson.
 */
package prediction;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
 * Forecast results of the participants together with their count
 */
public abstract class ForecastSummary implements Parcelable {

    @SerializedName(value = "participant_count")
    public abstract Integer participantCount();

    @SerializedName(value = "forecast_results")
    public abstract List<List<Integer>> forecastResults();


    /**
     * return Type Adapter
     */
    public static TypeAdapter<ForecastSummary> adapter(Gson gson) {
        return new ParticipantChartBase.ParticipantChartTypeAdapter(gson);
    }
}
