package app.ads;

/**
 * The listener interface for receiving ad metadata related events.
 */
public class AdMetadataListener {
    /**
     * Called when the ad metadata has changed.
     */
    public void onAdMetadataChanged() {
    }
}
