/*
 * Banner request that also carries an AdSize. The size is kept in its own field, while the parent
 * constructor gets null as its tenth argument, as in the other request types.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class SizedBannerAdRequest extends MediationAdConfiguration {

    private final com.google.android.gms.ads.AdSize adSize;

    public SizedBannerAdRequest(Context context, String adString, Bundle bundle, Bundle extraBundle,
                                boolean flag, Location location, int firstOption, int secondOption, String extraString, com.google.android.gms.ads.AdSize adSize) {
        super(context, adString, bundle, extraBundle, flag, location, firstOption, secondOption, extraString, null);
        // Stored as given; a null size is not rejected.
        this.adSize = adSize;
    }

    public com.google.android.gms.ads.AdSize getAdSize() {
        return adSize;
    }
}
