/*
 * Receives either a result or the exception that prevented it.
 */
package app.sword.listener;

public interface Callback<T> {
    void onResponse(T response);

    void onFailure(Exception exception);
}
