package app.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

/**
 * Default implementation of {@link ConnectivityMonitorFactory} that checks the
 * calling Context for the {@link
 * android.Manifest.permission#ACCESS_NETWORK_STATE} permission to determine whether
 * or not to register for connectivity events via a {@link NetworkConnectivityMonitor}.
 *
 * <p>
 *   If the {@link android.Manifest.permission#ACCESS_NETWORK_STATE} permission is missing a {@link
 * NullConnectivityMonitor} will be returned instead.
 * </p>
 *
 * <p>
 *   The Context used to check for permissions is the Context given to {@link #build(Context,
 * ConnectivityMonitor.ConnectivityListener)}.
 * </p>
 */
public class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {
  private static final String TAG = "ConnectivityMonitor";

  @Override
  public ConnectivityMonitor build(
          Context context, ConnectivityMonitor.ConnectivityListener listener) {
    // The permission is checked only once per build. If it is granted later, an already returned
    // NullConnectivityMonitor stays in use.
    final boolean hasPermission =
        android.support.v4.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE)
            == PackageManager.PERMISSION_GRANTED;
    // Logging only chooses the message; the returned monitor does not depend on it.
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      String logMessage =
          hasPermission
              ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
              : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor";
      Log.d(TAG, logMessage);
    }
    // The listener reaches only the network monitor, so without the permission it never receives
    // callbacks.
    return hasPermission
        ? new NetworkConnectivityMonitor(context, listener) : new NullConnectivityMonitor();
  }
}
