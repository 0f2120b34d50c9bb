/*
 * Holds the three nullable response fields immutably and gives them value semantics: equality,
 * hashing and a readable toString built only from those fields. A builder copies the fields from
 * any ResponseModel, lets each be replaced, and builds a new instance from the result.
 */
package app.forecast;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

abstract class ResponseModelValue extends ResponseModel {
    @Nullable
    private final Integer status;
    @Nullable
    private final String message;
    @Nullable
    private final PageElement target;

    ResponseModelValue(@Nullable Integer status, @Nullable String message, @Nullable PageElement target) {
        this.status = status;
        this.message = message;
        this.target = target;
    }

    @Nullable
    @SerializedName("status")
    public Integer status() {
        return status;
    }

    @Nullable
    @SerializedName("message")
    public String message() {
        return message;
    }

    @Nullable
    @SerializedName("target")
    public PageElement target() {
        return target;
    }

    public String toString() {
        return "ResponseModel{"
                + "status=" + status + ", "
                + "message=" + message + ", "
                + "target=" + target
                + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ResponseModel) {
            ResponseModel that = (ResponseModel) o;
            // Compares against any ResponseModel through its accessors, so an instance of another
            // subclass with equal fields is equal; two nulls count as equal.
            return (this.status == null ? that.status() == null : this.status.equals(that.status()))
                    && (this.message == null ? that.message() == null : this.message.equals(that.message()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()));
        }
        return false;
    }

    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in field order, using 0 for null,
        // with int overflow wrapping. Example: a status of 200 gives 1000003 ^ 200 = 1000075 after
        // the first field.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (status == null) ? 0 : this.status.hashCode();
        h$ *= 1000003;
        h$ ^= (message == null) ? 0 : this.message.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : this.target.hashCode();
        return h$;
    }

    /**
     * The builder starts from this instance's values, so any field not set again keeps its value.
     */
    public ResponseModelBuilder toBuilder() {
        return new ResponseModelValueBuilder(this);
    }

    static final class ResponseModelValueBuilder extends ResponseModelBuilder {
        private Integer status;
        private String message;
        private PageElement target;

        ResponseModelValueBuilder() {
        }

        private ResponseModelValueBuilder(ResponseModel source) {
            this.status = source.status();
            this.message = source.message();
            this.target = source.target();
        }

        public ResponseModelBuilder status(@Nullable Integer status) {
            this.status = status;
            return this;
        }

        public ResponseModelBuilder message(@Nullable String message) {
            this.message = message;
            return this;
        }

        public ResponseModelBuilder target(@Nullable PageElement target) {
            this.target = target;
            return this;
        }

        /**
         * Each call creates a fresh instance, so the builder can be reused and later setter calls
         * do not alter values already built.
         */
        public ResponseModel build() {
            return new ApiResponseValue(
                    this.status,
                    this.message,
                    this.target);
        }
    }
}
