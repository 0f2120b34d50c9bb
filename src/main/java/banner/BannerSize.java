/*
 * Ties the size names small, medium and large to Tapsell banner types and resolves a name to its
 * type, falling back to the small banner.
 */
package banner;

import ir.tapsell.sdk.bannerads.TapsellBannerType;

public enum BannerSize {
    SMALL("small", TapsellBannerType.BANNER_320x50), MEDIUM("medium", TapsellBannerType.BANNER_320x100), LARGE("large", TapsellBannerType.BANNER_300x250);

    TapsellBannerType adSize;
    String sizeType;

    public String getSizeType() {
        return sizeType;
    }

    public TapsellBannerType getAdSize() {
        return adSize;
    }

    BannerSize(String sizeType, TapsellBannerType adSize) {
        this.adSize = adSize;
        this.sizeType = sizeType;
    }

    /**
     * Matching is exact and case-sensitive, so Large or an unknown name yields BANNER_320x50; a
     * null value throws NullPointerException from value.equals.
     */
    public static TapsellBannerType forValue(String value) {
        if (value.equals(SMALL.sizeType)) {
            return SMALL.adSize;
        } else if (value.equals(MEDIUM.sizeType)) {
            return MEDIUM.adSize;
        } else if (value.equals(LARGE.sizeType)) {
            return LARGE.adSize;
        } else
            return SMALL.adSize;
    }

}
