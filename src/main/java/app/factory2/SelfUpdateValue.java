/*
 * An immutable value implementation of SelfUpdate that holds every field passed in. Atom, flags
 * and target are required, and the rest may be null. Equality and hashing cover all seven fields,
 * treat a null field as equal only to null, and accept any SelfUpdate by comparing through its
 * accessors.
 */
package app.factory2;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class SelfUpdateValue extends SelfUpdate {

    private final Atom atom;
    private final AdLoader ads;
    private final String id;
    private final Flags flags;
    private final List<PageElement> options;
    private final PageElement target;

    private final List<Store> stores;


    /**
     * Throws NullPointerException for a null atom, flags or target, while ads, id, options and
     * stores may be null. The lists are kept by reference, not copied.
     */
    SelfUpdateValue(AdLoader ads, Atom atom, String id, Flags flags, List<PageElement> options, PageElement target, List<Store> stores) {
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        if (target == null) {
            throw new NullPointerException("Null target");
        }
        this.target = target;

        this.stores = stores;
    }

    @com.google.gson.annotations.SerializedName("ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Each getter declares its JSON key, the short name first and the long name as an alternate.
     */
    @com.google.gson.annotations.SerializedName(
            alternate = "atom",
            value = "e_a"
    )
    @Override
    public Atom atom() {
        return atom;
    }

    @com.google.gson.annotations.SerializedName(
            alternate = "id",
            value = "e_i"
    )
    @Override
    public String id() {
        return id;
    }

    @com.google.gson.annotations.SerializedName(
            alternate = "flags",
            value = "e_f"
    )
    @Override
    public Flags flags() {
        return flags;
    }

    @com.google.gson.annotations.SerializedName(
            alternate = "options",
            value = "e_o"
    )
    @Override
    public List<PageElement> options() {
        return options;
    }

    @com.google.gson.annotations.SerializedName(
            alternate = "target",
            value = "t"
    )
    @Override
    public PageElement target() {
        return target;
    }

    @com.google.gson.annotations.SerializedName(
            alternate = "stores",
            value = "s"
    )
    @Override
    List<Store> stores() {
        return stores;
    }

    @Override
    public String toString() {
        // The label reads SelfUpdate rather than the runtime class name, and every field is
        // listed, including nulls.
        return "SelfUpdate{" +
                "ads=" + ads +
                ", atom=" + atom +
                ", id=" + id +
                ", flags=" + flags +
                ", options=" + options +
                ", target=" + target +
                ", stores=" + stores +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SelfUpdate) {
            // Fields are compared through the other object's accessors, so any SelfUpdate
            // implementation, not only this one, can be equal.
            SelfUpdate that = (SelfUpdate) o;
            // Nullable fields match only when both are null or equal. Required fields call equals
            // directly because the constructor rejects null for them.
            return (ads == null ? that.ads() == null : ads.equals(that.ads()))
                    && atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && target.equals(that.target())
                    && (stores == null ? that.stores() == null : stores.equals(that.stores()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in a field hash, with null counting as 0,
        // in the same field order as equals. Overflow simply wraps, and equal objects still give
        // equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : ads.hashCode();
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= target.hashCode();
        h$ *= 1000003;
        h$ ^= (stores == null) ? 0 : stores.hashCode();
        return h$;
    }

}
