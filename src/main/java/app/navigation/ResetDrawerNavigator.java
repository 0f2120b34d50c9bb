/*
 * On open, resets the drawer when the host is a DrawerHost, and ignores null or other hosts. close
 * does nothing.
 */
package app.navigation;

import com.lanravia.universe.conductor.base.DrawerHost;

import launch.Launchable;
import launch.LaunchHost;

public class ResetDrawerNavigator extends Launchable {

    @Override
    public void open(LaunchHost host) {
        if (host == null)
            return;
        if (host instanceof DrawerHost)
            ((DrawerHost) host).resetDrawer(null, true);
    }

    @Override
    public void close(LaunchHost host) {

    }
}
