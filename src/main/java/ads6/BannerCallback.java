/*
 * Receives the load, load-failure and close outcomes of a banner ad from the provider listeners.
 */
package ads6;

public interface BannerCallback {
    void onAdClose();

    void onAdLoad();

    void onAdFailedToLoad();

    /**
     * Static no-op bodies that implementations may delegate to.
     */
    public static final class AdCallbackDefaults {
        public static void onAdLoad(BannerCallback callback) {
        }

        public static void onAdFailedToLoad(BannerCallback callback) {
        }

        public static void onAdClose(BannerCallback callback) {
        }
    }
}
