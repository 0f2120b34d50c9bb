/*
 * Describes the incremental favorites query. It sends a GET to the delta endpoint with the
 * last-known timestamp, parses a list of favorite models and is queued under the delta policy.
 */
package app.favorite.model;

import android.util.Log;

import app.config.DeltaQueryPolicy;
import app.config.JobQueuePolicy;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;

public final class DeltaQuery implements ListQuery<List<? extends FavoriteQueryOutModel>> {
    private final long timestamp;

    public DeltaQuery(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public JobQueuePolicy queueInterceptor() {
        return DeltaQueryPolicy.INSTANCE;
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass keeps the nested generic list type for Gson.
        return new TypeToken<ApiResponse<List<? extends FavoriteQueryOutModel>>>() {

        }.getType();
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.DELTA_QUERY;
    }

    // The timestamp is held in milliseconds and sent in seconds.
    @Override
    public Request createRequest(String serviceBaseUrl) {
        // Integer division truncates, so 1500999 ms is sent as timestamp=1500. The URL is logged
        // before the request is built.
        Log.i("DELTA_QUERY_URL", serviceBaseUrl + "/delta?timestamp=" + timestamp / 1000);
        return new Request.Builder()
                .url(serviceBaseUrl + "/delta?timestamp=" + timestamp / 1000)
                .get()
                .build();
    }

    @Override
    public String getIdentifier() {
        // Fixed whatever the timestamp, so every delta query shares one identifier.
        return "FAVORITE_DELTA_QUERY";
    }
}
