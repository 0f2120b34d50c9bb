/*
 * Wraps the outcome of an operation as either a data value or an exception, each readable and
 * replaceable through getters and setters.
 */
package app.match;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> {
    private Exception exception;
    private T data;

    public final Exception getException() {
        return exception;
    }

    public final void setException(Exception exception) {
        this.exception = exception;
    }

    public final T getData() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }


    public Result(T data) {
        this.data = data;
    }

    public Result(Exception exception) {
        // Throws when given null, so this constructor leaves a non-null exception; the data
        // constructor accepts null.
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        this.exception = exception;
    }
}
