package app.ads;

/**
 * The listener interface for receiving events associated with rewarded video-related ad interactions.
 */
public interface RewardedVideoListener {
    /**
     * Called when an ad is loaded.
     */
    void onRewardedVideoAdLoaded();

    /**
     * Called when an ad opens an overlay that covers the screen.
     */
    void onRewardedVideoAdOpened();

    /**
     * Called when the video has started playing in the ad
     */
    void onRewardedVideoStarted();

    /**
     * Called when the video has completed playing in the ad.
     */
    void onRewardedVideoCompleted();

    /**
     * Called when the ad is closed.
     */
    void onRewardedVideoAdClosed();

    /**
     * Called when the user has earned the reward for the ad.
     */
    void onRewarded(RewardItem reward);

    /**
     * Called when the ad leaves the application.
     */
    void onRewardedVideoAdLeftApplication();

    /**
     * Called when an ad request failed.
     */
    void onRewardedVideoAdFailedToLoad(int errorCode);
}
