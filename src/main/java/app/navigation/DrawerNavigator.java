/*
 * Toggles the drawer of a ConductorActivity host on both open and close, so each call flips the
 * drawer's current state.
 */
package app.navigation;

import com.lanravia.universe.conductor.base.ConductorActivity;

import launch.Launchable;
import launch.LaunchHost;

public class DrawerNavigator extends Launchable {

    @Override
    public void open(LaunchHost host) {
        ((ConductorActivity) host).toggleDrawer();
    }

    @Override
    public void close(LaunchHost host) {
        ((ConductorActivity) host).toggleDrawer();
    }

}
