/*
 * Holds the id shared by Flag implementations and gives it value semantics, so equality and hash
 * depend only on the id and contains checks match flags by id. The nested builder rejects a null
 * id when it is set and refuses to build before one is set.
 */
package app.flag;

abstract class FlagBase extends Flag {

    private final String id;

    FlagBase(String id) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return "Flag{"
                + "id=" + id
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Flag, not only FlagBase, and reads the other side through id().
        if (o instanceof Flag) {
            Flag that = (Flag) o;
            return this.id.equals(that.id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= this.id.hashCode();
        return h;
    }

    static final class FlagBuilderImpl extends FlagBuilder {

        private String id;

        @Override
        public FlagBuilder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public Flag build() {
            String missing = "";
            // Reached only when id(...) was never called, since that setter already rejects null.
            if (this.id == null) {
                missing += " id";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new FlagData(this.id);
        }

    }

}
