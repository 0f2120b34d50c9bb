/*
 * Reports a remote request's outcome: a typed response on success, an exception on failure.
 */
package sync;

import app.favorite.model.ApiResponse;

public interface Callback<T> {
    void onSuccess(ApiResponse<T> response);

    void onFailed(Exception e);
}
