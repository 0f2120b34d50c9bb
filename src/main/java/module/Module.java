/*
 * Base for feature modules: each contributes Gson adapters through build and atoms through atoms,
 * and may name modules that must be registered first.
 */
package module;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;

public abstract class Module {

    protected Module() {
        // protected constructor
    }

    public static final String HTTP = "Http";
    public static final String SHARE = "Share";
    public static final String TOAST = "Toast";
    public static final String SELF_UPDATE = "SelfUpdate";

    public static final String COLOR_TITLE = "colorTitle";

    /**
     * Identity is the concrete class, so any two instances of one class are equal and the registry
     * keeps one per class.
     */
    @Override
    public int hashCode() {
        return this.getClass().getCanonicalName().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Module) {
            Module other = (Module) obj;
            return getClass().getCanonicalName().equals(other.getClass().getCanonicalName());
        }
        return false;
    }

    public abstract void build(GsonBuilder builder);

    public abstract Atom[] atoms();

    /**
     * Null means no dependencies; ModuleRegistry checks for it before iterating.
     */
    public Module[] dependencies() {
        return null;
    }

}
