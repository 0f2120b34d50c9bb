/*
 * Contract for anything that can supply the view an ad is drawn in.
 */
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface AdViewProvider {
    View getView();
}
