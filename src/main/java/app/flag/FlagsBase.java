/*
 * Stores the flag list behind Flags and gives it list-based value semantics, so the same flags in
 * a different order are unequal. The nested builder holds a list reference that build copies into
 * a new FlagsData, so later builder changes do not reach built objects.
 */
package app.flag;

import java.util.ArrayList;
import java.util.List;

abstract class FlagsBase extends Flags {

    private final List<Flag> flags;

    FlagsBase(List<Flag> flags) {
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
    }

    @Override
    List<Flag> getFlags() {
        // Hands out the stored list itself; the builder's add copies it before writing.
        return flags;
    }

    @Override
    public String toString() {
        return "Flags{"
                + "flags=" + flags
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Flags) {
            Flags that = (Flags) o;
            // Order and duplicates count: [a, b] does not equal [b, a].
            return this.flags.equals(that.getFlags());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= this.flags.hashCode();
        return h;
    }

    @Override
    public Flags.FlagsBuilder toBuilder() {
        return new FlagsBase.FlagsBuilderImpl(this);
    }

    static final class FlagsBuilderImpl extends FlagsBuilder {

        private List<Flag> flags;

        FlagsBuilderImpl() {
        }

        /**
         * Shares the source's list instead of copying it; the inherited add copies before its
         * first write, which keeps the source unchanged.
         */
        private FlagsBuilderImpl(Flags source) {
            this.flags = source.getFlags();
        }

        @Override
        public FlagsBuilder flags(List<Flag> flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        List<Flag> getFlags() {
            // Throws only when no list was set, which the superclass constructor normally prevents
            // by installing an empty one.
            if (flags == null) {
                throw new IllegalStateException("Property \"flags\" has not been set");
            }
            return flags;
        }

        @Override
        public Flags build() {
            String missing = "";
            if (this.flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Copies so the built Flags does not share the builder's list.
            return new FlagsData(new ArrayList<>(this.flags));
        }

    }

}
