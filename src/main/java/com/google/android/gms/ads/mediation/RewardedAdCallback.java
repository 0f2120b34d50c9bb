/*
 * Callbacks for a rewarded ad: reward earned, failure to show, and video start and end.
 */
package com.google.android.gms.ads.mediation;

import app.reward.Reward;

public interface RewardedAdCallback {

    void onUserEarnedReward(Reward reward);

    void onAdFailedToShow(String message);

    void onVideoStart();

    void onVideoComplete();
}
