/*
 * Describes a JSON API reply made of an Integer code (also read from "status"), a String message
 * and data of type T, and builds its Gson adapter.
 */
package response;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * @see {@link BaseResponse}
 */
public abstract class ApiResponse<T> {

    @SerializedName(value = "code", alternate = {"status"})
    public abstract Integer code();

    @SerializedName("message")
    public abstract String message();

    @SerializedName("data")
    public abstract T data();

    /**
     * The typeToken must be parameterized; its first type argument sets the type used for data.
     */
    public static <T> TypeAdapter<ApiResponse<T>> typeAdapter(Gson gson, TypeToken<? extends ApiResponse<T>> typeToken) {
        return new ResponseImpl.ResponseTypeAdapter<>(gson, typeToken);
    }
}
