/*
 * Holds the six target properties and defines value semantics for every target. atom and flags are
 * required: the constructor and the builder both reject null for them, while ads, id, target and
 * options may be null. equals and hashCode compare all six properties, with null-aware checks for
 * the optional ones. BuilderImpl collects values through fluent setters and, once the required
 * fields are present, produces a ParcelableTarget.
 */
package target;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

abstract class TargetBase extends Target2
{
    /**
     * Runs for every target, whether built, parsed from JSON or read from a parcel, so a null atom
     * or flags never reaches an instance; options is stored as the given reference.
     */
    TargetBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options)
    {
        this.ads = ads;
        if (atom == null)
        {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        this.target = target;
        if (flags == null)
        {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
    }

    /**
     * The SerializedName values mirror the keys the JSON adapter uses: e_ names as primary, with
     * the long names as alternates.
     */
    @Override
    @SerializedName(
            value = "ads"
    )
    public AdLoader ads() {
        return ads;
    }

    private final AdLoader ads;

    @SerializedName(
            alternate = { "atom" },
            value = "e_a"
    )
    @Override
    public Atom atom()
    {
        return atom;
    }

    private final Atom atom;

    @SerializedName(
            alternate = { "id" },
            value = "e_i"
    )
    @Override
    public String id()
    {
        return id;
    }

    private final String id;

    @SerializedName(
            alternate = { "target" },
            value = "e_t"
    )
    @Override
    public PageElement target()
    {
        return target;
    }

    private final PageElement target;

    @SerializedName(
            alternate = { "flags" },
            value = "e_f"
    )
    @Override
    public Flags flags()
    {
        return flags;
    }

    private final Flags flags;

    @SerializedName(
            alternate = { "options" },
            value = "e_o"
    )
    @Override
    public List<PageElement> options()
    {
        return options;
    }

    private final List<PageElement> options;

    /**
     * Prints every property by field value; null properties print as null.
     */
    @Override
    public String toString()
    {
        return "BasicTarget{" + "ads=" + ads + ", atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags + ", options=" + options + "}";
    }

    /**
     * Accepts any Target2, not only this class, and reads the other side through its accessors.
     * atom and flags skip null checks because the constructor guarantees they are non-null.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof Target2)
        {
            Target2 that = (Target2) o;
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom()) && ((this.id == null) ? (that.id() == null) : this.id
                    .equals(that.id())) && ((this.target == null) ? (that.target() == null) : this.target
                    .equals(that.target())) && this.flags.equals(that.flags()) && ((this.options == null) ? (that
                    .options() == null) : this.options.equals(that.options()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Mixes in each property by multiplying by 1000003 and then xoring, in the same property
        // order as equals, with null counting as 0. E.g. with ads null, h becomes 1 * 1000003 ^ 0
        // = 1000003 before the next multiply; int overflow just wraps.
        int h = 1;
        h *= 1000003;
        h ^= (this.ads == null) ? 0 : this.ads.hashCode();
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (this.options == null) ? 0 : this.options.hashCode();
        return h;
    }

    /**
     * Builder values sit in plain fields until newInstance; optional properties that are never set
     * stay null.
     */
    static final class BuilderImpl extends Builder
    {
        private AdLoader ads;

        @Override
        public Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Rejects null at the setter so the error surfaces at the caller; flags does the same.
         */
        @Override
        public Builder atom(Atom atom)
        {
            if (atom == null)
            {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public Builder id(String id)
        {
            this.id = id;
            return this;
        }

        @Override
        public Builder target(PageElement target)
        {
            this.target = target;
            return this;
        }

        @Override
        public Builder flags(Flags flags)
        {
            if (flags == null)
            {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Builder options(List<PageElement> options)
        {
            this.options = options;
            return this;
        }

        private Atom atom;

        private String id;

        private PageElement target;

        private Flags flags;

        private List<PageElement> options;

        @Override
        protected Target2 newInstance()
        {
            // Names of missing required properties are appended so one exception reports all of
            // them, e.g. with neither set the message is "Missing required properties: atom
            // flags".
            String missing = "";
            if (this.atom == null)
            {
                missing += " atom";
            }
            if (this.flags == null)
            {
                missing += " flags";
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Values are passed as currently held, so later setter calls on this builder reassign
            // its fields without changing a target already built.
            return new ParcelableTarget(this.ads, this.atom, this.id, this.target, this.flags, this.options);
        }
    }
}
