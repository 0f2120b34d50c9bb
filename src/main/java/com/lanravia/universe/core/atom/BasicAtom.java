/*
 * Atom base keyed only by a non-null id, with equality and hashing derived from that id.
 */
package com.lanravia.universe.core.atom;

abstract class BasicAtom extends AbstractAtom {

    private final String atomId;


    BasicAtom(String atomId) {
        if (atomId == null) {
            throw new NullPointerException("Null id");
        }
        this.atomId = atomId;
    }

    @Override
    public String id() {
        return atomId;
    }

    @Override
    public String toString() {
        return "BasicAtom{"
                + "id=" + atomId
                +  "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AbstractAtom with the same id is equal, so atoms of different subclasses compare
        // equal when their ids match.
        if (o instanceof AbstractAtom) {
            AbstractAtom that = (AbstractAtom) o;
            return atomId.equals(that.id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Both steps depend only on the id, so equal ids give equal hashes, which matches equals.
        int h = 1000003;
        h ^= atomId.hashCode();
        return h;
    }

}
