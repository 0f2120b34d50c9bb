/*
 * Banner request type that adds nothing to MediationAdConfiguration. It forwards its nine
 * arguments in order and passes null as the tenth.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class BannerAdRequest extends MediationAdConfiguration {

    public BannerAdRequest(Context context, String adString, Bundle bundle, Bundle extraBundle,
                           boolean flag, Location location, int firstOption, int secondOption, String extraString) {
        super(context, adString, bundle, extraBundle, flag, location, firstOption, secondOption, extraString, null);
    }
}
