/*
 * Immutable Gson-mapped envelope for favorite-service responses: a status code, a message, a
 * generic data payload and a timestamp, each bound to the JSON key of the same name.
 */
package app.favorite.model;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse<T> {
    /**
     * Primitive, so a response with no code holds 0 here, not null.
     */
    @SerializedName("code")
    private final int code;
    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final GenericData<T> data;
    @SerializedName("timestamp")
    private final long timestamp;

    public ApiResponse(int code, String message, GenericData<T> data, long timestamp) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.timestamp = timestamp;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final GenericData<T> getData() {
        return data;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
