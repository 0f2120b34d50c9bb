/*
 * Keeps the set of registered modules, starting with CoreModule, and registers each module's atoms
 * with Universe. initialise adds app modules and their dependencies depth-first, and buildGson
 * then lets each registered module add its adapters. HashSet iteration makes the order of build
 * calls unspecified.
 */
package module;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;

import java.util.HashSet;
import java.util.Set;

import app.atom.Universe;

public class ModuleRegistry {

    private static final Set<Module> registeredModules = new HashSet<>();

    static {
        registerModule(CoreModule.get());
    }

    /**
     * Only modules registered so far contribute, so this must run after initialise to include app
     * modules.
     */
    public static void buildGson(GsonBuilder builder) {
        for (Module module : registeredModules) {
            module.build(builder);
        }
    }

    public static void initialise(AppConfig appConfig) {
        Module[] modules = appConfig.modules();
        if (modules != null) {
            for (Module module : modules) {
                registerModule(module);
            }
        }
    }

    private static void registerModule(Module module) {
        // An already-registered module returns early, so a module's atoms are registered once per
        // class.
        if (registeredModules.contains(module)) return;
        Module[] dependencies = module.dependencies();
        if (dependencies != null) {
            for (Module dependency : dependencies) {
                registerModule(dependency);
            }
        }
        // Added after its dependencies, so their atoms reach Universe before this module's.
        registeredModules.add(module);
        Atom[] atoms = module.atoms();
        if (atoms != null) {
            for (Atom atom : atoms) {
                Universe.register(atom);
            }
        }
    }

}
