// Stand-in for ExoPlayer's v1 API (com.google.android.exoplayer), which no registry serves: the
// resolution of a uri reference against a base uri (RFC 3986), as the app's DASH RangedUri needs.
package com.google.android.exoplayer.util;

import android.net.Uri;

import java.net.URI;
import java.net.URISyntaxException;

public final class UriUtil {

    private UriUtil() {
    }

    public static Uri resolveToUri(String baseUri, String referenceUri) {
        return Uri.parse(resolve(baseUri, referenceUri));
    }

    /**
     * The reference resolved against the base. A null base or reference counts as empty; an
     * absolute reference is returned as it is.
     */
    public static String resolve(String baseUri, String referenceUri) {
        String base = baseUri == null ? "" : baseUri;
        String reference = referenceUri == null ? "" : referenceUri;
        if (base.isEmpty()) {
            return reference;
        }
        if (reference.isEmpty()) {
            return base;
        }
        try {
            URI referenceParsed = new URI(reference);
            if (referenceParsed.isAbsolute()) {
                return reference;
            }
            return new URI(base).resolve(referenceParsed).toString();
        } catch (URISyntaxException e) {
            // Not parseable as a uri: join the two by a single slash.
            if (base.endsWith("/") || reference.startsWith("/")) {
                return base + reference;
            }
            return base + "/" + reference;
        }
    }
}
