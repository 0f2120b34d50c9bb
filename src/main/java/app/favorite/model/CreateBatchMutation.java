/*
 * Describes a request that creates favorites in one batch. It posts all inputs as a single JSON
 * body to the create/batch endpoint, expects a boolean response and goes through the default queue
 * policy.
 */
package app.favorite.model;

import app.config.DefaultQueuePolicy;
import app.config.JobQueuePolicy;
import app.network.SwordSystem;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class CreateBatchMutation implements MutationRequest<Boolean> {
    private final List<MutationFavoriteInput> inputs;

    public CreateBatchMutation(List<MutationFavoriteInput> inputs) {
        this.inputs = inputs;
    }

    @Override
    public JobQueuePolicy queueInterceptor() {
        return DefaultQueuePolicy.INSTANCE;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson parses
        // ApiResponse<Boolean> and not a raw ApiResponse.
        return new TypeToken<ApiResponse<Boolean>>() {

        }.getType();
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.CREATE_MUTATION;
    }

    // A single input gets a stable identifier, a batch a random one.
    @Override
    public String getIdentifier() {
        // The single-input form reads itemType-itemId-CREATE_MUTATION, built from each value's
        // string form; an empty list also takes the random branch.
        if (inputs.size() == 1) {
            return inputs.get(0).getItemType() + "-" + inputs.get(0).getItemId() + "-" + getOperationType();
        } else {
            return UUID.randomUUID().toString();
        }
    }

    @Override
    public Request createRequest(String serviceBaseUrl) {
        // Gson serialises the whole list, so the body is a JSON array with one element per input.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), SwordSystem.get().gson().toJsonTree(inputs).toString());
        return new Request.Builder().url(serviceBaseUrl + "/create/batch").post(requestBody).build();
    }
}
