// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk.bannerads), which no registry serves: the banner
// sizes the app asks for (width x height in dp).
package ir.tapsell.sdk.bannerads;

public enum TapsellBannerType {
    BANNER_320x50,
    BANNER_320x100,
    BANNER_300x250
}
