/*
 * Defines the native ad contract: content, base URL, render, click and impression reporting.
 */
package ads2;

import android.view.View;

public interface NativeAd {
    void onAdRendered(View containerView);

    String getBaseUrl();

    String getContent();

    void recordClick();

    void recordImpression();
}
