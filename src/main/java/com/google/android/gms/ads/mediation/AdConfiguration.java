/*
 * Pairs an ad format with a bundle of server parameters. Both are fixed at construction and
 * returned unchanged by the two getters.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class AdConfiguration {

    private final com.google.android.gms.ads.AdFormat format;

    private final Bundle serverParameters;

    /**
     * Neither argument is checked for null.
     */
    public AdConfiguration(com.google.android.gms.ads.AdFormat format, Bundle serverParameters) {
        this.format = format;
        this.serverParameters = serverParameters;
    }

    public com.google.android.gms.ads.AdFormat getFormat() {
        return format;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
