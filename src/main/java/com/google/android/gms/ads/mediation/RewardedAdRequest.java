/*
 * Rewarded request type that adds no fields or methods. Its constructor passes its nine arguments
 * through and null as the tenth.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class RewardedAdRequest extends MediationAdConfiguration {
    public RewardedAdRequest(Context context, String adString, Bundle bundle, Bundle extraBundle,
                             boolean flag, Location location, int firstOption, int secondOption, String extraString) {
        super(context, adString, bundle, extraBundle, flag, location, firstOption, secondOption, extraString, null);
    }
}
