/*
 * Per-store contract: the handle entry point plus the action, package, message and URI that the
 * helper and the dialog consume.
 */
package app.rate;

import android.content.Context;

public interface RateHandler
{
    boolean handle(Context context, com.bluelinelabs.conductor.Router router);

    String getIntentAction();

    String getPackageName();

    String getInstallBazaarMessage();

    String getAppUri();
}
