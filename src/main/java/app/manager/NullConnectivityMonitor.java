package app.manager;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * The monitor DefaultConnectivityMonitorFactory returns when ACCESS_NETWORK_STATE is not granted:
 * it registers for nothing, so its listener never hears of connectivity changes.
 */
class NullConnectivityMonitor implements ConnectivityMonitor {

  @Override
  public void onStart() {
    // Nothing is registered without the permission.
  }

  @Override
  public void onStop() {
    // Nothing was registered in onStart.
  }

  @Override
  public void onDestroy() {
    // No resources are held.
  }
}
