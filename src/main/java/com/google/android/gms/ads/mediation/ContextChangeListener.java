/*
 * Callback told when the context an ad works in has changed.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface ContextChangeListener {
    void onContextChanged(Context context);
}
