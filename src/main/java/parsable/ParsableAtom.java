/*
 * Atom wrapper that pairs another atom with a model class. id() and creator() simply pass through
 * to the wrapped atom. Both create() and builder() produce a ParsableAtomImpl.
 */
package parsable;

import app.factory.BinderFactory;

import com.lanravia.universe.core.atom.Atom;

public abstract class ParsableAtom implements Atom {

    public static ParsableAtomBuilder builder() {
        return new ParsableAtomBase.ParsableAtomBaseBuilder();
    }

    public static ParsableAtom create(Atom atom, Class<?> model) {
        return new ParsableAtomImpl(atom, model);
    }

    public abstract Atom atom();

    public abstract Class<?> model();

    @Override
    public String id() {
        return atom().id();
    }

    @Override
    public <T extends BinderFactory> T creator(String s) {
        return atom().creator(s);
    }

    public static abstract class ParsableAtomBuilder {

        public abstract ParsableAtomBuilder atom(Atom value);

        public abstract ParsableAtomBuilder model(Class<?> value);

        public abstract ParsableAtom build();
    }
}
