/*
 * Atom that can carry its own named BinderFactory creators, and builder() returns the IdAtom
 * builder. An instance with no creator list, such as a CreatorAtom read back from a parcel,
 * resolves each creator through the atom registered in Universe under the same id. Built instances
 * get the builder's list, which is empty by default rather than null.
 */
package atoms2;

import app.atom.Universe;
import app.factory.BinderFactory;

import com.lanravia.universe.core.atom.Atom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AtomWithCreators implements Atom {

    public static AtomWithCreatorsBuilder builder() {
        return new IdAtom.IdAtomBuilder();
    }

    /**
     * Set only by the builder's build(). Null means creator lookups are delegated to Universe.
     */
    private List<BinderFactory> creatorList;

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BinderFactory> T creator(String s) {
        // Returns the first factory whose name matches, so later duplicates are never reached. If
        // no factory matches, it returns null and does not fall back to the registry.
        if (creatorList == null) {
            return (T)Universe.atom(id()).creator(s);
        } else {
            for (BinderFactory factory : creatorList) {
                if (s.equals(factory.getName()))
                    return (T)factory;
            }
        }
        return null;
    }

    public abstract AtomWithCreatorsBuilder toBuilder();

    public static abstract class AtomWithCreatorsBuilder extends Atom.AtomBuilder<AtomWithCreatorsBuilder, AtomWithCreators> {

        private List<BinderFactory> creatorList = new ArrayList<>();

        AtomWithCreatorsBuilder() {

        }

        /**
         * creators(...) replaces the list with a fixed-size Arrays.asList view, so calling this
         * after it throws UnsupportedOperationException.
         */
        public AtomWithCreatorsBuilder creator(BinderFactory binderFactory) {
            creatorList.add(binderFactory);
            return this;
        }

        @SuppressWarnings("unused")
        public AtomWithCreatorsBuilder creators(BinderFactory... binderFactories) {
            return setCreators(Arrays.asList(binderFactories));
        }

        AtomWithCreatorsBuilder setCreators(List<BinderFactory> binderFactories) {
            creatorList = binderFactories;
            return this;
        }

        @Override
        public AtomWithCreators build() {
            // The atom receives the builder's own list object, so creators added to the builder
            // afterwards also show up in this atom.
            AtomWithCreators atom = super.build();
            atom.creatorList = this.creatorList;
            return atom;
        }
    }
}
