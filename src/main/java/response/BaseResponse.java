/*
 * Holds the three reply values with a required code, and gives value equality and hashing that
 * compare code, message and data.
 */
package response;

import com.google.gson.annotations.SerializedName;

abstract class BaseResponse<T> extends ApiResponse<T> {

    private final Integer code;
    private final String message;
    private final T data;

    /**
     * code must not be null: equals and hashCode call methods on it without a null check, so a
     * null code is rejected here with NullPointerException.
     */
    BaseResponse(Integer code, String message, T data) {
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @SerializedName(value = "code", alternate = {"status"})
    @Override
    public Integer code() {
        return code;
    }

    @SerializedName("message")
    @Override
    public String message() {
        return message;
    }

    @SerializedName("data")
    @Override
    public T data() {
        return data;
    }

    @Override
    public String toString() {
        return "GenericResponse{"
                + "code=" + code + ", "
                + "message=" + message + ", "
                + "data=" + data
                + "}";
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // This matches any ApiResponse, not only a BaseResponse, and reads the other side through
        // its accessors; a null message or data equals only null.
        if (o instanceof ApiResponse) {
            ApiResponse<?> that = (ApiResponse<?>) o;
            return (this.code.equals(that.code()))
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
                    && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, with a null message or
        // data counted as 0; for example, code 0 with both others null gives 1000003 cubed,
        // wrapped to int.
        int h = 1;
        h *= 1000003;
        h ^= this.code.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : this.data.hashCode();
        return h;
    }
}
