/*
 * Something that can be opened or closed on a launch host; the no-argument forms route through
 * LaunchManager.
 */
package launch;

public abstract class Launchable {

    public void open() {
        LaunchManager.open(this);
    }

    public void close() {
        LaunchManager.close(this);
    }

    public abstract void open(LaunchHost launchHost);

    public abstract void close(LaunchHost launchHost);
}
