// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk), which no registry serves: the listener told
// whether a rewarded ad was watched to the end. The stand-in shows no ads, so it is never called.
package ir.tapsell.sdk;

public interface TapsellRewardListener {

    void onAdShowFinished(TapsellAd ad, boolean completed);
}
