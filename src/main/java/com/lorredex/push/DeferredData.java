package com.lorredex.push;

import android.net.Uri;

/**
 * What the push server knows about how this installation came about: the deep link the user
 * followed before installing, and the referral label. Either may be null.
 */
public final class DeferredData {

    private final Uri deepLink;
    private final String label;

    public DeferredData(Uri deepLink, String label) {
        this.deepLink = deepLink;
        this.label = label;
    }

    public Uri getDeepLink() {
        return deepLink;
    }

    public String getLabel() {
        return label;
    }
}
