/*
 * Keeps one process-wide map from atom id to an entry holding the atom and the position at which
 * it was registered, all guarded by a single lock. Each id can be registered once. Lookups by id,
 * by index, or from an atom back to its index throw when nothing matches.
 */
package app.factory2;

import com.lanravia.universe.core.atom.Atom;

import java.util.HashMap;
import java.util.Map;

public class AtomRegistry {

    /**
     * The single shared instance is built when the class loads, and the constructor is private, so
     * get() is the only way to reach it.
     */
    private static AtomRegistry instance = new AtomRegistry();
    private final Object lock = new Object();

    private final Map<String, AtomEntry> atoms;

    private AtomRegistry() {
        atoms = new HashMap<>();
    }

    public static AtomRegistry get() {
        return instance;
    }

    public void register(Atom atom) {
        synchronized (lock) {
            if (atoms.containsKey(atom.id())) throw new DuplicateAtomException(atom);
            // The index is the map size before insertion, so the first atom gets 0 and the second
            // gets 1. Nothing here removes entries, so indexes stay dense and unique.
            atoms.put(atom.id(), new AtomEntry(atoms.size(), atom));
        }
    }

    public Atom getAtom(String id) {
        AtomEntry e;
        synchronized (lock) {
            e = atoms.get(id);
        }
        // Only the map read happens under the lock; the missing-id check runs after the lock is
        // released.
        if (e == null) throw new AtomNotFoundException(id);
        return e.atom;
    }

    public Atom getAtom(int index) {
        synchronized (lock) {
            // This is a linear scan over all entries, so its cost grows with the number of
            // registered atoms.
            for (AtomEntry e : atoms.values()) {
                if (e.index() == index) {
                    return e.atom();
                }
            }
        }
        throw new AtomNotFoundException(index);
    }

    public int getAtomIndex(Atom atom) {
        synchronized (lock) {
            return entryFor(atom).index;
        }
    }

    private AtomEntry entryFor(Atom atom) {
        AtomEntry e = atoms.get(atom.id());
        if (e == null) throw new AtomNotFoundException(atom);
        return e;
    }

    private class AtomEntry {

        private final int index;
        private final Atom atom;

        private AtomEntry(int index, Atom atom) {
            this.index = index;
            this.atom = atom;
        }

        public int index() {
            return index;
        }

        public Atom atom() {
            return atom;
        }
    }

    private class DuplicateAtomException extends RuntimeException {
        public DuplicateAtomException(Atom atom) {
            super("atom '" + atom + "' was already registered in the universe");
        }
    }

    private class AtomNotFoundException extends RuntimeException {
        public AtomNotFoundException(int atomId) {
            super("atom with id '" + atomId + "' was not registered in the universe");
        }

        public AtomNotFoundException(Atom atom) {
            super("atom '" + atom + "' was not registered in the universe");
        }

        public AtomNotFoundException(String atomId) {
            super("atom with id '" + atomId + "' was not registered in the universe");
        }
    }
}
