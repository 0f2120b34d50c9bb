/*
 * Declares a response value with an optional status code, message and target element, annotated
 * with JSON names of the same words. The builder and the Gson adapter are concrete classes
 * elsewhere in the package; builder() starts an empty ResponseModelValue builder.
 */
package app.forecast;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

@Deprecated
public abstract class ResponseModel {

    /**
     * Named values to compare with status(); 200, 400, 401 and 402 are the standard HTTP codes for
     * success, bad request, unauthorized and payment required.
     */
    public static int RESPONSE_SUCCESS = 200;
    public static int RESPONSE_BAD_REQUEST = 400;
    public static int RESPONSE_PAYMENT_REQUIRED = 402;
    public static int RESPONSE_UNAUTHORIZED = 401;
    public static int RESPONSE_NAME_NOT_SET = 467;


    @Nullable
    @SerializedName("status")
    public abstract Integer status();

    @Nullable
    @SerializedName("message")
    public abstract String message();

    @Nullable
    @SerializedName("target")
    public abstract PageElement target();

    public abstract ResponseModelBuilder toBuilder();

    public static abstract class ResponseModelBuilder {


        public abstract ResponseModelBuilder status(@Nullable Integer status);

        public abstract ResponseModelBuilder message(@Nullable String message);

        public abstract ResponseModelBuilder target(@Nullable PageElement target);

        public abstract ResponseModel build();
    }

    public static TypeAdapter<ResponseModel> adapter(Gson gson) {
        return new ApiResponseValue.ApiResponseTypeAdapter(gson);
    }

    public static ResponseModelBuilder builder() {
        return new ResponseModelValue.ResponseModelValueBuilder();
    }
}
