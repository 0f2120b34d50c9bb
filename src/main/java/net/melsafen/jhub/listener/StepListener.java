package net.melsafen.jhub.listener;

/**
 * The host application's listener for the steps of the Charkhone SDK's purchase flow, given to
 * CharkhoneSdkApp.initSdk and kept there.
 */
public interface StepListener {

    /**
     * Called with the mobile number the user confirmed, before any account request; false aborts
     * the purchase.
     */
    boolean nextStep(String mobile);
}
