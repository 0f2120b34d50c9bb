/*
 * Maps banner size strings from ad data to Google AdSize constants.
 */
package ads.element2;

import com.google.android.gms.ads.AdSize;

public enum BannerSize {
    SMALL("small", AdSize.BANNER),
    MEDIUM("medium", AdSize.LARGE_BANNER),
    LARGE("large", AdSize.MEDIUM_RECTANGLE),
    SMART("smart", AdSize.SMART_BANNER);

    String sizeType;
    AdSize adSize;

    BannerSize(String sizeType, AdSize adSize) {
        this.adSize = adSize;
        this.sizeType = sizeType;
    }

    public String getSizeType() {
        return sizeType;
    }

    public AdSize getAdSize() {
        return adSize;
    }


    /**
     * Matching is case-sensitive and falls back to SMART, so "Large" or "huge" yields
     * SMART_BANNER; value must be non-null because equals is called on it.
     */
    public static AdSize forValue(String value) {

        if (value.equals(SMALL.sizeType))
            return SMALL.adSize;

        if (value.equals(MEDIUM.sizeType))
            return MEDIUM.adSize;

        if (value.equals(LARGE.sizeType))
            return LARGE.adSize;

        return SMART.adSize;
    }

}
