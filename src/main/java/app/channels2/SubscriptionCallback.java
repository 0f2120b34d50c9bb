/*
 * Reports that a subscription change succeeded, or the exception that failed it.
 */
package app.channels2;

public interface SubscriptionCallback {

    void onSuccess();

    void onFailed(Exception e);
}
