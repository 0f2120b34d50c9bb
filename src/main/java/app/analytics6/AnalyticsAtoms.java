/*
 * A singleton module that plugs the analytics event types into the shared JSON setup. It registers
 * the event adapter factory with the Gson builder and lists five atoms, each pairing an atom name
 * with the event class it parses to. Both "Custom" and "FbCustom" parse to CustomEvent2.
 */
package app.analytics6;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.AbstractAtom;
import com.lanravia.universe.core.atom.Atom;

import parsable.ParsableAtom;
import module.Module;

public class AnalyticsAtoms extends Module {

    /**
     * Created eagerly at class load, so get() never returns null.
     */
    private static AnalyticsAtoms instance = new AnalyticsAtoms();

    public static AnalyticsAtoms get() {
        return instance;
    }

    @Override
    public void build(GsonBuilder builder) {
        // Registers the factory on the builder passed in, so every Gson built from that builder
        // can use it for the event types.
        builder.registerTypeAdapterFactory(EventAdapterFactory.create());
    }

    private Atom contentViewAtom() {
        return ParsableAtom.create(AbstractAtom.create("ContentView"), ContentViewEvent2.class);
    }

    private Atom customAtom() {
        return ParsableAtom.create(AbstractAtom.create("Custom"), CustomEvent2.class);
    }

    private Atom visitAtom() {
        return ParsableAtom.create(AbstractAtom.create("Visit"), ScreenViewEvent.class);
    }

    private Atom fbContentViewAtom() {
        return ParsableAtom.create(AbstractAtom.create("FbContentView"), ContentEvent.class);
    }

    private Atom fbCustomAtom() {
        return ParsableAtom.create(AbstractAtom.create("FbCustom"), CustomEvent2.class);
    }


    @Override
    public Atom[] atoms() {
        // Builds new atoms on every call, in this order; "FbCustom" reuses CustomEvent2, so both
        // names produce the same event class.
        return new Atom[]{
                contentViewAtom(),
                customAtom(),
                visitAtom(),
                fbContentViewAtom(),
                fbCustomAtom()
        };
    }
}
