/*
 * Holds the assets of a content-style native ad, which has a logo and an advertiser where the
 * app-install mapper has an icon, rating, store and price. Values go in through the setters and
 * come back unchanged from the getters. None is checked, and unset assets read back as null.
 */
package com.google.android.gms.ads.mediation;

import java.util.List;

@Deprecated
public class ContentAdMapper extends NativeAdMapper {

    /**
     * Headline asset.
     */
    private String headline;
    /**
     * Image assets.
     */
    private List<com.google.android.gms.ads.formats.NativeAd.Image> images;
    /**
     * Body asset.
     */
    private String body;
    /**
     * Logo asset.
     */
    private com.google.android.gms.ads.formats.NativeAd.Image logo;
    /**
     * Call to action asset.
     */
    private String callToAction;
    /**
     * Advertiser asset.
     */
    private String advertiser;


    /**
     * Final, like every setter here, so subclasses cannot intercept how an asset is stored.
     */
    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later edits to it are visible
     * through getImages.
     */
    public final void setImages(List<com.google.android.gms.ads.formats.NativeAd.Image> images) {
        this.images = images;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setLogo(com.google.android.gms.ads.formats.NativeAd.Image logo) {
        this.logo = logo;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final List<com.google.android.gms.ads.formats.NativeAd.Image> getImages() {
        return this.images;
    }

    public final String getBody() {
        return body;
    }

    public final com.google.android.gms.ads.formats.NativeAd.Image getLogo() {
        return logo;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final String getAdvertiser() {
        return advertiser;
    }
}
