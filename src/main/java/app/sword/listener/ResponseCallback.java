/*
 * Extends Callback with beforeResponse, which also takes the response value.
 */
package app.sword.listener;

public interface ResponseCallback<T> extends Callback<T> {

    void beforeResponse(T response);

}
