/*
 * Keeps one process-wide Universe, set once by start() and read by get(), along with static
 * helpers that the rest of the app calls. Atom lookups go through a shared AtomRegistry and do not
 * need start(). Navigator and URL lookups do need it, because they read the configured
 * NavigatorProvider and UrlProvider. builder() returns a UniverseValueBuilder, whose build()
 * result is what start() expects. start() also initialises the ModuleRegistry from the AppConfig,
 * which buildGson() later uses to set up Gson.
 */
package app.atom;

import android.content.Context;

import app.factory2.AtomRegistry;
import app.navigation2.Navigator;
import app.navigation2.NavigatorFactory;
import app.target.PageElement;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;

import module.AppConfig;
import module.ModuleRegistry;

public abstract class Universe {

    /**
     * Stays null until start() runs, and no code here resets it afterwards.
     */
    private static Universe instance;
    /**
     * Fetched once when the class initialises, so the atom helpers work even before start().
     */
    private static final AtomRegistry registry = AtomRegistry.get();

    public static UniverseBuilder builder() {
        return new UniverseValue.UniverseValueBuilder();
    }

    public static Universe get() {
        if (instance == null)
            throw new RuntimeException("Universe not started; call Universe#start()");
        return instance;
    }

    /**
     * A second call throws even if it passes the same object. The instance is stored before
     * ModuleRegistry.initialise runs, so get() already works during that call.
     */
    public static Universe start(Universe universe) {
        if (instance != null)
            throw new RuntimeException("Universe already started");
        instance = universe;
        ModuleRegistry.initialise(instance.application());
        return instance;
    }

    public static void register(Atom atom){
        registry.register(atom);
    }

    public static Atom atom(String id){
        return registry.getAtom(id);
    }

    public static Atom atom(int atomIndex){
        return registry.getAtom(atomIndex);
    }

    public static int atomIndex(Atom atom){
        return registry.getAtomIndex(atom);
    }

    /**
     * A null element returns null before get() is called, so it needs no started universe. A
     * non-null element needs both start() and a provider.
     */
    public static Navigator navigator(PageElement element) {
        if (element == null)
            return null;
        NavigatorProvider navigatorProvider = get().navigatorProvider();
        if (navigatorProvider == null) throw new RuntimeException("Universe has no NavigatorProvider set; user Universe.Set()");
        return navigatorProvider.navigator(element);
    }

    /**
     * A null url returns null straight away. A non-null url needs start(). If no UrlProvider is
     * set, the input comes back unchanged.
     */
    public static String url(String url) {
        if (url == null)
            return null;
        UrlProvider urlProvider = get().urlProvider();
        if (urlProvider != null) {
            url = urlProvider.url(url);
        }
        return url;
    }

    /**
     * Lets the module registry add its own settings, then returns the same builder so calls can be
     * chained.
     */
    public static GsonBuilder buildGson(GsonBuilder builder) {
        ModuleRegistry.buildGson(builder);
        return builder;
    }

    /**
     * Use this where a context must exist; context() itself may return null, since the builder
     * does not require one.
     */
    public Context contextForce() {
        Context context = context();
        if (context == null)
            throw new RuntimeException("universe was initialized without a context");
        return context;
    }

    public abstract Context context();

    public abstract NavigatorProvider navigatorProvider();

    public abstract UrlProvider urlProvider();

    public abstract AppConfig application();

    public static abstract class UniverseBuilder {
        public abstract UniverseBuilder context(Context context);

        public abstract UniverseBuilder navigatorProvider(NavigatorProvider value);

        public abstract UniverseBuilder urlProvider(UrlProvider value);

        public abstract UniverseBuilder application(AppConfig value);

        public abstract Universe build();

    }

    public interface UrlProvider {
        String url(String url);
    }

    public static abstract class NavigatorProvider {

        protected abstract Navigator provideNavigator(PageElement element);

        /**
         * An element's atom can take over navigation by offering a creator named "navigator". Only
         * when it has none does the subclass's provideNavigator run.
         */
        public Navigator navigator(PageElement element) {
            //noinspection rawtypes
            NavigatorFactory navigatorFactory = element.atom().creator("navigator");
            if (navigatorFactory != null)
                //noinspection unchecked
                return navigatorFactory.create(element);
            return provideNavigator(element);
        }
    }
}
