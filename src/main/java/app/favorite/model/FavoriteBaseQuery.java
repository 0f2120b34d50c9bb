/*
 * Describes the full favorites query: a plain GET to the list endpoint, parsed into favorite
 * models and queued under the base-query policy.
 */
package app.favorite.model;

import app.config.BaseQueryPolicy;
import app.config.JobQueuePolicy;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;

public final class FavoriteBaseQuery implements ListQuery<List<? extends FavoriteQueryOutModel>> {

    @Override
    public JobQueuePolicy queueInterceptor() {
        return BaseQueryPolicy.INSTANCE;
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass keeps the generic list type so Gson can parse it.
        return new TypeToken<ApiResponse<List<? extends FavoriteQueryOutModel>>>() {

        }.getType();
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.BASE_QUERY;
    }

    @Override
    public Request createRequest(String serviceBaseUrl) {
        return new Request.Builder()
                .url(serviceBaseUrl + "/list")
                .get()
                .build();
    }

    @Override
    public String getIdentifier() {
        // Constant, so all base queries share one identifier.
        return "FAVORITE_BASE_QUERY";
    }
}
