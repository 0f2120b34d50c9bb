// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk.bannerads), which no registry serves: the events
// a banner view reports. The stand-in banner only ever reports onNoAdAvailable.
package ir.tapsell.sdk.bannerads;

public interface TapsellBannerViewEventListener {
    void onNoAdAvailable();

    void onNoNetwork();

    void onError(String message);

    void onRequestFilled();

    void onHideBannerView();
}
