package com.google.android.gms.ads.mediation;

/**
 * onSuccess returns a callback object for the loaded ad; onFailure returns nothing.
 */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

    /**
     * The ad was loaded.
     *
     * @param ad the loaded ad
     * @return the callback for the loaded ad
     */
    MediationAdCallbackT onSuccess(MediationAdT ad);

    /**
     * The ad failed to load.
     *
     * @param error error message
     */
    void onFailure(String error);
}
