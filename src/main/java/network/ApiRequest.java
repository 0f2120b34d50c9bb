package network;

/**
 * A remote call made by the push client's repositories (invokeStaticMethod); its result arrives
 * through a ResultListener.
 */
public interface ApiRequest {

    /**
     * Told once per call: onSuccess with the response body text, or onError with what failed.
     */
    interface ResultListener {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }
}
