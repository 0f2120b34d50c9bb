/*
 * Holds either a value or an Exception from an operation. The exception constructor rejects null
 * through a Kotlin runtime check, while the value constructor accepts null, and the setters let
 * both fields be changed afterwards.
 */
package app.sports;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> {
    private Exception exception;
    private T data;

    public final Exception getException() {
        return this.exception;
    }

    public final void setException(Exception exc) {
        this.exception = exc;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T t) {
        this.data = t;
    }

    public Result(T data) {
        this.data = data;
    }

    public Result(Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        this.exception = exception;
    }
}
