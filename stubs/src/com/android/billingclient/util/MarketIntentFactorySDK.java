// Stand-in for the in-app billing helper (com.android.billingclient.util), which no registry
// serves: the switch that makes billing go through the market SDK rather than the market app. The
// stand-in only keeps the setting; no market is reached either way.
package com.android.billingclient.util;

public class MarketIntentFactorySDK {

    private static volatile boolean forceToUseSDK;

    private MarketIntentFactorySDK() {
    }

    public static void setForceToUseSDK(boolean force) {
        forceToUseSDK = force;
    }
}
