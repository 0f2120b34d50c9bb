/*
 * Supplies the extra modules an app hands to ModuleRegistry.initialise; returning null adds none.
 */
package module;

public abstract class AppConfig {

    public abstract Module[] modules();

}
