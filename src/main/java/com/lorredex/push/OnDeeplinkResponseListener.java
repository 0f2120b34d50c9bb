package com.lorredex.push;

import android.net.Uri;

/**
 * Receives the deep links the push client gets (deferred deep links included). Returning true
 * tells the client to open the link itself.
 */
public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri uri);
}
