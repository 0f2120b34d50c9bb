/*
 * Immutable tag view data made up of atom, id, target, flags, options and the tag list. atom and
 * flags are required: the constructor and the builder setters throw NullPointerException on null,
 * and newInstance reports whichever was never set, while the other four may be null. equals and
 * hashCode work against any TagView2 through its accessors. toBuilder loads the values into a
 * TagsBuilder, whose newInstance creates a ParcelableTags.
 */
package com.lanravia.universe.text.tagview;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class Tags extends TagView2 {

    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<TextEntity> tags;

    Tags(Atom atom,
         String id,
         PageElement target,
         Flags flags,
         List<PageElement> options,
         List<TextEntity> tags) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        this.target = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        this.tags = tags;
    }

    /**
     * value is the short JSON key and alternate the long one, the same pairs GsonTags' adapter
     * writes and accepts.
     */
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
    @SerializedName(alternate = "tag", value = "t")
    public List<TextEntity> tags() {
        return tags;
    }

    @Override
    public String toString() {
        return "Tags{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "tags=" + tags
                + "}";
    }

    /**
     * Any TagView2 can compare equal, not just Tags. atom and flags are compared directly because
     * they are never null; the other four fields are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TagView2) {
            TagView2 that = (TagView2) o;
            return (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.tags == null ? that.tags() == null : this.tags.equals(that.tags()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs one field's hash, with null contributing
        // 0. The first step gives 1000003 ^ atom.hashCode(). It covers the same six fields as
        // equals, so equal values hash alike.
        int h = 1;
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= (tags == null) ? 0 : tags.hashCode();
        return h;
    }

    @Override
    public TagViewBuilder toBuilder() {
        return new TagsBuilder(this);
    }

    /**
     * The fields start as null. atom and flags reject null when set, and newInstance checks that
     * they were set at all.
     */
    static final class TagsBuilder extends TagViewBuilder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<TextEntity> tags;

        TagsBuilder() {
        }

        /**
         * Copies references only, so the option and tag lists are shared with the source object.
         */
        private TagsBuilder(TagView2 source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.tags = source.tags();
        }

        @Override
        public TagViewBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public TagViewBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public TagViewBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public TagViewBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public TagViewBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public TagViewBuilder tags(List<TextEntity> tags) {
            this.tags = tags;
            return this;
        }

        @Override
        protected TagView2 newInstance() {
            // Collects the name of each missing required field. With neither set, the message is
            // "Missing required properties: atom flags".
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableTags(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.tags);
        }
    }

}
