/*
 * Stores the wrapped atom and model class, both of which must be non-null, and bases equality,
 * hashing and text output on the pair. The builder rejects nulls in its setters, and in build() it
 * names every property that was never set. Subclasses supply only the Parcelable part.
 */
package parsable;

import com.lanravia.universe.core.atom.Atom;

abstract class ParsableAtomBase extends ParsableAtom {

    private final Atom atomValue;
    private final Class<?> modelValue;

    /**
     * Atom is checked first, so if both are null the message names the atom.
     */
    ParsableAtomBase(Atom atom, Class<?> model) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atom;
        if (model == null) {
            throw new NullPointerException("Null model");
        }
        this.modelValue = model;
    }

    @Override
    public Atom atom() {
        return this.atomValue;
    }

    @Override
    public Class<?> model() {
        return this.modelValue;
    }

    public String toString() {
        return "ParsableAtom{" + "atom=" + this.atomValue + ", " + "model=" + this.modelValue + "}";
    }

    /**
     * Accepts any ParsableAtom and compares both parts through its accessors. Two wrappers of
     * equal atoms with different models are not equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ParsableAtom) {
            ParsableAtom that = (ParsableAtom) o;
            return this.atomValue.equals(that.atom()) && this.modelValue.equals(that.model());
        } else {
            return false;
        }
    }

    /**
     * Computed as (1000003 XOR atom hash) times 1000003, XOR the model hash, wrapping in int
     * arithmetic.
     */
    public int hashCode() {
        int h$ = 1;
        h$ = h$ * 1000003;
        h$ ^= this.atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.modelValue.hashCode();
        return h$;
    }

    static final class ParsableAtomBaseBuilder extends ParsableAtomBuilder {
        private Atom atomValue;
        private Class<?> modelValue;

        public ParsableAtom.ParsableAtomBuilder atom(Atom value) {
            if (value == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atomValue = value;
                return this;
            }
        }

        public ParsableAtom.ParsableAtomBuilder model(Class<?> value) {
            if (value == null) {
                throw new NullPointerException("Null model");
            } else {
                this.modelValue = value;
                return this;
            }
        }

        /**
         * With neither property set, missing becomes " atom model" and the message reads "Missing
         * required properties: atom model".
         */
        public ParsableAtom build() {
            String missing = "";
            if (this.atomValue == null) {
                missing = missing + " atom";
            }

            if (this.modelValue == null) {
                missing = missing + " model";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new ParsableAtomImpl(this.atomValue, this.modelValue);
            }
        }
    }
}
