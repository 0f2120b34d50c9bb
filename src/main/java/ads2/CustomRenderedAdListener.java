/*
 * Defines a callback that receives a NativeAd once a custom-rendered ad has loaded.
 */
package ads2;

public interface CustomRenderedAdListener {
    void onCustomRenderedAdLoaded(NativeAd ad);
}
