/*
 * Abstract Parcelable with a nullable forecast count under the JSON key "forecast_count";
 * adapter() returns the Gson adapter, which builds ParcelableForecastResult instances.
 */
package prediction;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ForecastCount implements Parcelable {
    public static TypeAdapter<ForecastCount> adapter(Gson gson) {
        return new ForecastCountBase.ForecastCountTypeAdapter(gson);
    }

    @SerializedName("forecast_count")
    public abstract Integer forecastCount();
}
