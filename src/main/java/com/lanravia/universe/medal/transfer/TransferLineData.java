/*
 * Immutable container for a group of transfer lines together with the shared element metadata:
 * ads, atom, id, target, flags and options. The nested Builder gathers these values, checks that
 * atom, flags and lines were set, and then calls the ParcelableTransfer constructor. equals
 * accepts any TransferLines and compares through accessors. hashCode folds the same seven fields,
 * so the two stay consistent for instances of this class.
 */
package com.lanravia.universe.medal.transfer;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class TransferLineData extends TransferLines {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<TransferLine> lines;

    /**
     * lines is required as well as atom and flags. An empty list is accepted and only null is
     * rejected. Both lists are kept by reference, not copied.
     */
    TransferLineData(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<TransferLine> lines) {
        this.ads = ads;
        if (atom == null) throw new NullPointerException(("Null atom"));
        this.atom = atom;
        this.id = id;
        this.target = target;
        if (flags == null) throw new NullPointerException(("Null flags"));
        this.flags = flags;
        this.options = options;
        if (lines == null) throw new NullPointerException(("Null lines"));
        this.lines = lines;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = "lines", value = "l")
    public List<TransferLine> lines() {
        return lines;
    }

    @Override
    public String toString() {
        // The label is TransferLine, and both list fields print through the list's own toString.
        return "TransferLine{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "lines=" + lines
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransferLines) {
            TransferLines that = (TransferLines) o;
            // List fields use List.equals, which requires the same size and pairwise equal
            // elements in order, so the same lines in a different order make two values unequal.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.lines.equals(that.lines()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field hash, with 0 for null. lines
        // contributes its list hash, which also depends on element order.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : ads.hashCode();
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= lines.hashCode();
        return h$;
    }

    /* package */ static final class Builder extends TransferLines.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<TransferLine> lines;

        @Override
        public TransferLines.Builder ads(AdLoader adLoader) {
            this.ads = adLoader;
            return this;
        }

        @Override
        public TransferLines.Builder atom(Atom atom) {
            if (atom == null) throw new NullPointerException(("Null atom"));
            this.atom = atom;
            return this;
        }

        @Override
        public TransferLines.Builder id(String s) {
            this.id = s;
            return this;
        }

        @Override
        public TransferLines.Builder target(PageElement elementModel) {
            this.target = elementModel;
            return this;
        }

        @Override
        public TransferLines.Builder flags(Flags flags) {
            if (flags == null) throw new NullPointerException(("Null flags"));
            this.flags = flags;
            return this;
        }

        @Override
        public TransferLines.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public TransferLines.Builder lines(List<TransferLine> lines) {
            // Rejects null immediately, but an empty list passes, so a group with zero lines can
            // be built.
            if (lines == null) throw new NullPointerException(("Null lines"));
            this.lines = lines;
            return this;
        }

        @Override
        protected TransferLines newInstance() {
            // With only lines unset, the message is Missing required properties: lines. With all
            // three unset, it lists atom flags lines.
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.lines == null) {
                missing += " lines";
            }
            if (missing.isEmpty()) {
                return new ParcelableTransfer(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.lines);
            } else {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
        }
    }
}
