package com.lorredex.push;

/**
 * Receives the Play Store install referrer once ConnectionManager has read it: the referrer
 * string and the referrer click and install begin times (seconds since the epoch).
 */
interface InstallReferrerCallback {

    void onInstallReferrerRead(String referrer, long clickTs, long installBeginTs);
}
