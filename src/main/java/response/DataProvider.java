/*
 * Hands a T to a callback that reports either success with data or failure with an exception.
 */
package response;

public interface DataProvider<T> {
    void provideData(Callback<T> callback);

    interface Callback<T> {
        void onSuccess(T data);
        void onFailed(Exception exception);
    }
}
