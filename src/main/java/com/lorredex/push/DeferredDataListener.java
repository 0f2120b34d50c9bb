package com.lorredex.push;

import android.net.Uri;

/**
 * Receives the deferred data of a new installation (AdpPushClient.setDeferredDataListener): the
 * deep link, which the app may open (return true to have the client launch it), and the referral
 * label.
 */
public interface DeferredDataListener {

    boolean launchReceivedDeeplink(Uri uri);

    void onReferralReceived(String referralId);
}
