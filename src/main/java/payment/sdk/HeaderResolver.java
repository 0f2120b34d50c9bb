/*
 * Resolves a header through a listener: key and value, empty, or an exception.
 */
package payment.sdk;

public interface HeaderResolver {
    void get(HeaderListener listener);

    interface HeaderListener {
        void onHeaderResolved(String key, String value);

        void onHeaderEmpty();

        void onHeaderFailed(Exception exception);
    }

}
