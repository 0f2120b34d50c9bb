/*
 * Holds every asset and setting of a unified native ad in mutable fields. These cover the text
 * assets, images, rating, video controller, AdChoices and media views, an opaque native object, an
 * extras bundle and two override flags. Callers fill it through the setters and read it through
 * the getters, with no checks or conversions in between. The four view-tracking, click and
 * impression methods at the end do nothing here and, being non-final, are the points a subclass
 * can override.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import android.support.annotation.Keep;

import java.util.List;
import java.util.Map;

@Keep
public class UnifiedNativeAdMapper {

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
     * Icon asset.
     */
    private com.google.android.gms.ads.formats.NativeAd.Image icon;
    /**
     * Call to action asset.
     */
    private String callToAction;
    /**
     * Advertiser asset.
     */
    private String advertiser;
    /**
     * Star rating asset.
     */
    private Double starRating;
    /**
     * Store asset.
     */
    private String store;
    /**
     * Price asset, held as text exactly as given.
     */
    private String price;
    /**
     * Video controller.
     */
    private com.google.android.gms.ads.VideoController videoController;
    /**
     * False until setHasVideoContent is called. It is not derived from whether a video controller
     * or media view has been set.
     */
    private boolean videoContent;

    private View adChoicesContent;
    private View mediaView;

    /**
     * Opaque object of no assumed type; it is only stored and returned.
     */
    private Object nativeAdObject;

    /**
     * Starts as an empty bundle, so getExtras returns a usable bundle before any setExtras call.
     * setExtras replaces it outright, and passing null makes getExtras return null.
     */
    private Bundle extras = new Bundle();
    /**
     * Both override flags default to false and are only stored here; nothing in this class reads
     * them to change its behaviour.
     */
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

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

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    /**
     * Boxed Double, so an unset rating reads back as null, which is distinct from a rating of 0.0.
     */
    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setVideoController(com.google.android.gms.ads.VideoController videoController) {
        this.videoController = videoController;
    }

    /**
     * Not final, like the AdChoices and media view setters, so subclasses may override these
     * three.
     */
    public void setHasVideoContent(boolean containsVideo) {
        this.videoContent = containsVideo;
    }

    public void setAdChoicesContent(View adChoicesContent) {
        this.adChoicesContent = adChoicesContent;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public final void setNativeAdObject(Object native_object) {
        this.nativeAdObject = native_object;
    }

    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public final void setOverrideImpressionRecording(boolean override) {
        this.overrideImpressionRecording = override;
    }

    public final void setOverrideClickHandling(boolean override) {
        this.overrideClickHandling = override;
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

    public final String getAdvertiser() {
        return advertiser;
    }

    public final Double getStarRating() {
        return starRating;
    }

    public final String getStore() {
        return store;
    }

    public final String getPrice() {
        return price;
    }

    public final com.google.android.gms.ads.VideoController getVideoController() {
        return videoController;
    }

    public boolean hasVideoContent() {
        return videoContent;
    }

    public View getAdChoicesContent() {
        return adChoicesContent;
    }

    public final View getMediaView() {
        return mediaView;
    }

    public final Object getNativeAdObject() {
        return nativeAdObject;
    }

    public final Bundle getExtras() {
        return extras;
    }

    public final boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public final boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    /**
     * Empty here and not final, so a subclass may override it. It receives a root view plus maps
     * from asset names to clickable and non-clickable views.
     */
    public void trackViews(View view, Map<String, View> clickable_assets, Map<String, View> non_clickable_assets) {
    }

    public void untrackView(View view) {
    }

    /**
     * Empty and overridable, like trackViews, untrackView and recordImpression.
     */
    public void handleClick(View view) {
    }

    public void recordImpression() {
    }
}
