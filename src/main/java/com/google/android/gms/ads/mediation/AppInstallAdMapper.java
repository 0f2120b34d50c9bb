/*
 * Holds the assets of an app-install native ad as plain mutable fields on top of NativeAdMapper. A
 * caller fills them through the setters and reads them back through the matching getters. No
 * setter checks or transforms its value, and the calls need no particular order.
 */
package com.google.android.gms.ads.mediation;

import java.util.List;

@Deprecated
public class AppInstallAdMapper extends NativeAdMapper {

    /**
     * Headline asset.
     */
    private String headline;

    /**
     * Price asset, held as free text exactly as given.
     */
    private String price;
    /**
     * Image assets.
     */
    private List<com.google.android.gms.ads.formats.NativeAd.Image> images;
    /**
     * Body asset.
     */
    private String body;
    /**
     * Icon asset.
     */
    private com.google.android.gms.ads.formats.NativeAd.Image icon;
    /**
     * Call to action asset.
     */
    private String callToAction;
    /**
     * Star rating asset.
     */
    private double starRating;
    /**
     * Store asset.
     */
    private String store;

    /**
     * Every setter here is final, so subclasses can read and write the assets but cannot change
     * how they are stored.
     */
    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getImages.
     */
    public final void setImages(List<com.google.android.gms.ads.formats.NativeAd.Image> images) {
        this.images = images;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setIcon(com.google.android.gms.ads.formats.NativeAd.Image icon) {
        this.icon = icon;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    /**
     * Stored as a primitive double, so an unset rating reads back as 0.0 and cannot be told apart
     * from a real rating of zero.
     */
    public final void setStarRating(double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final void setPrice(String price) {
        this.price = price;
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

    public final com.google.android.gms.ads.formats.NativeAd.Image getIcon() {
        return icon;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final double getStarRating() {
        return starRating;
    }

    public final String getStore() {
        return store;
    }

    public final String getPrice() {
        return price;
    }
}
