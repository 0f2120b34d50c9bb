package banner;

import adsize.AdSize;

public enum BannerSize {
    SMALL("small", AdSize.BANNER_320x50), MEDIUM("medium", AdSize.BANNER_320x100), LARGE("large", AdSize.BANNER_300x250);

    AdSize adSize;
    String sizeType;

    public String getSizeType() {
        return sizeType;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    BannerSize(String sizeType, AdSize adSize) {
        this.adSize = adSize;
        this.sizeType = sizeType;
    }

    /**
     * The value must not be null, since equals is called on it. Any string other than small,
     * medium or large returns the SMALL size.
     */
    public static AdSize forValue(String value) {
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
