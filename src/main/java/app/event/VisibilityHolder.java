/*
 * Wraps one boolean fixed at construction and read back through isVisible.
 */
package app.event;

public class VisibilityHolder {

    private final boolean visible;


    public VisibilityHolder(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

}
