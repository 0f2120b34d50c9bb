/*
 * Singleton module that adds the core Gson adapters and four atoms: Http, Share, SelfUpdate and
 * Toast. ModuleRegistry registers it in its static initializer, before any app module, and later
 * calls build with the GsonBuilder. Each atom pairs an id constant from Module with an element
 * class through ParsableAtom.create.
 */
package module;

import com.google.gson.GsonBuilder;
import com.lanravia.nargeel.analytics.core.BaseAdapterFactory;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.nargeel.analytics.core.Trigger;
import com.lanravia.universe.core.atom.Atom;

import app.element4.TitledElement;
import app.element4.UrlElement;

import app.factory2.AdapterFactory;
import app.factory2.SelfUpdate;

import app.flag.Flags;

import app.target.PageElement;

import atoms2.AtomWithCreators;

import parsable.ParsableAtom;

public class CoreModule extends Module {

    /**
     * Created eagerly; with the private constructor, get always returns this one object, and
     * class-based Module equality keeps the registry from adding it twice.
     */
    private static CoreModule instance = new CoreModule();

    private CoreModule() {
        // private constructor
    }

    public static CoreModule get() {
        return instance;
    }

    @Override
    public void build(GsonBuilder builder) {
        builder.registerTypeAdapter(Atom.class, new Atom.AtomDeserializer());
        builder.registerTypeAdapter(Atom.class, new Atom.AtomSerializer());
        builder.registerTypeAdapter(PageElement.class, new PageElement.ElementDeserializer<>());
        builder.registerTypeAdapter(PageElement.class, new PageElement.ElementSerializer<>());
        builder.registerTypeAdapter(Flags.class, new Flags.FlagsDeserializer());
        builder.registerTypeAdapter(Flags.class, new Flags.FlagsSerializer());
        builder.registerTypeAdapter(Event.class, new Event.EventDeserializer<>());
        builder.registerTypeAdapter(Trigger.class, new Trigger.TriggerDeserializer());
        builder.registerTypeAdapterFactory(BaseAdapterFactory.create());
        builder.registerTypeAdapterFactory(AdapterFactory.create());
    }

    @Override
    public Atom[] atoms() {
        return new Atom[]{
                createHttpAtom(),
                createShareAtom(),
                createSelfUpdateAtom(),
                createToastAtom(),
        };
    }

    /**
     * Http and Share both use UrlElement, so they differ only in their id.
     */
    private Atom createHttpAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(HTTP)
                        .build(),
                UrlElement.class);
    }

    private Atom createShareAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(SHARE)
                        .build(),
                UrlElement.class);
    }

    private Atom createSelfUpdateAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(SELF_UPDATE)
                        .build(),
                SelfUpdate.class);
    }

    private Atom createToastAtom() {
        return ParsableAtom.create(
                AtomWithCreators.builder()
                        .id(TOAST)
                        .build(),
                TitledElement.class);
    }

}
