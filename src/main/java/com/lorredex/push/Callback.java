package com.lorredex.push;

/**
 * Result of an asynchronous push-client operation (registration, publish, installation update,
 * verification, ...): exactly one of the two methods is called.
 */
public interface Callback<T> {

    void onSuccess(T value);

    void onFailure(Throwable error);
}
