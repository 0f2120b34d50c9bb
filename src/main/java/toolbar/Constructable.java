/*
 * Declares a single no-argument construct callback.
 */
package toolbar;

public interface Constructable {
    void construct();
}
