/*
 * Holds the required id for AtomWithCreators and defines identity by that id alone. IdAtomBuilder
 * needs an id and always produces a CreatorAtom, while toBuilder() starts a new builder from an
 * existing atom's id.
 */
package atoms2;

abstract class IdAtom extends AtomWithCreators {

    private final String idValue;

    IdAtom(String id) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.idValue = id;
    }

    @Override
    public String id() {
        return this.idValue;
    }

    public String toString() {
        return "CreatorAtom{" + "id=" + this.idValue + "}";
    }

    /**
     * Any AtomWithCreators with the same id is equal, whatever creators either one holds.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof AtomWithCreators) {
                AtomWithCreators that = (AtomWithCreators) o;
                return this.idValue.equals(that.id());
            } else {
                return false;
            }
        }
    }

    /**
     * Works out to 1000003 XOR the id's hash, which depends only on the id, as equals does.
     */
    public int hashCode() {
        int h$ = 1;
        h$ = h$ * 1000003;
        h$ ^= this.idValue.hashCode();
        return h$;
    }

    /**
     * Only the id is copied, so the new builder starts with an empty creator list.
     */
    public AtomWithCreatorsBuilder toBuilder() {
        return new IdAtom.IdAtomBuilder(this);
    }

    static final class IdAtomBuilder extends AtomWithCreatorsBuilder {
        private String idValue;

        IdAtomBuilder() {
        }

        private IdAtomBuilder(AtomWithCreators source) {
            this.idValue = source.id();
        }

        @Override
        public AtomWithCreatorsBuilder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            } else {
                this.idValue = id;
                return this;
            }
        }


        /**
         * Fails with "Missing required properties: id" when id() was never called.
         */
        protected AtomWithCreators newInstance() {
            String missing = "";
            if (this.idValue == null) {
                missing = missing + " id";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new CreatorAtom(this.idValue);
            }
        }
    }
}
