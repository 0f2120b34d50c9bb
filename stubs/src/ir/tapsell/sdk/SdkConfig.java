// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk), which no registry serves: the SDK settings,
// here only the user id the app hands over from its ad responses, kept in memory.
package ir.tapsell.sdk;

public class SdkConfig {

    private static final SdkConfig instance = new SdkConfig();

    private volatile String userId;

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
