/*
 * Interstitial request type that adds nothing to MediationAdConfiguration. It passes its nine
 * arguments through in order, with null as the tenth.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class InterstitialAdRequest extends MediationAdConfiguration {

    public InterstitialAdRequest(Context context, String adString, Bundle bundle,
                                 Bundle extraBundle, boolean flag, Location location, int firstOption, int secondOption,
                                 String extraString) {
        // Same argument order as the banner and rewarded requests.
        super(context, adString, bundle, extraBundle, flag, location, firstOption, secondOption, extraString, null);
    }

}
