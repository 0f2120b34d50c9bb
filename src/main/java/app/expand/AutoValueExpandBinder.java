/*
 * Holds the Android views and list positions used to bind an expandable element: the root view,
 * the content and header containers, an optional expand listener, two optional positions and an
 * optional icon binder. Instances are built only through the nested builder, which requires the
 * root view and both containers. Value-based equals, hashCode and toString cover all seven
 * properties.
 */
package app.expand;

import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;

import expandable.ExpandListener;

/**
 * Instances are immutable; every value is fixed by the private constructor.
 */
final class AutoValueExpandBinder extends ExpandableViewHolder {
    private final View view;
    private final ViewGroup vgContent;
    private final ViewGroup headerContent;
    private final ExpandListener expandListener;
    /**
     * Boxed Integer so that an unknown position can be null. equals and hashCode treat null as its
     * own value.
     */
    private final Integer positionInList;
    private final Integer positionClicked;
    private final ImageViewBinder icon;

    /**
     * Private, so newInstance in the builder is the only way to create one, which keeps the
     * required-view checks in force.
     */
    private AutoValueExpandBinder(
            View view,
            ViewGroup vgContent,
            ViewGroup headerContent,
            ExpandListener expandListener,
            Integer positionInList,
            Integer positionClicked,
            ImageViewBinder icon) {
        this.view = view;
        this.vgContent = vgContent;
        this.headerContent = headerContent;
        this.expandListener = expandListener;
        this.positionInList = positionInList;
        this.positionClicked = positionClicked;
        this.icon = icon;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ViewGroup vgContent() {
        return vgContent;
    }

    @Override
    public ViewGroup headerContent() {
        return headerContent;
    }

    @Override
    public ExpandListener expandListener() {
        return expandListener;
    }

    @Override
    public Integer positionInList() {
        return positionInList;
    }

    @Override
    public Integer positionClicked() {
        return positionClicked;
    }

    @Override
    public ImageViewBinder icon() {
        return icon;
    }

    /**
     * Reads through the accessors, so an overriding accessor would change the printed text; null
     * optional values print as "null".
     */
    @Override
    public String toString() {
        return "ExpandBinder{"
                + "view=" + view() + ", "
                + "vgContent=" + vgContent() + ", "
                + "headerContent=" + headerContent() + ", "
                + "expandListener=" + expandListener() + ", "
                + "positionInList=" + positionInList() + ", "
                + "positionClicked=" + positionClicked() + ", "
                + "icon=" + icon()
                + "}";
    }

    /**
     * Accepts any ExpandableViewHolder and compares view, vgContent and headerContent directly,
     * since they are never null. The four optional values pass when both sides are null or equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ExpandableViewHolder) {
            ExpandableViewHolder that = (ExpandableViewHolder) o;
            return this.view().equals(that.view())
                    && this.vgContent().equals(that.vgContent())
                    && this.headerContent().equals(that.headerContent())
                    && (this.expandListener() == null ? that.expandListener() == null : this.expandListener().equals(that.expandListener()))
                    && (this.positionInList() == null ? that.positionInList() == null : this.positionInList().equals(that.positionInList()))
                    && (this.positionClicked() == null ? that.positionClicked() == null : this.positionClicked().equals(that.positionClicked()))
                    && (this.icon() == null ? that.icon() == null : this.icon().equals(that.icon()));
        }
        return false;
    }

    /**
     * Same scheme as equals over the same seven values in the same order: multiply by 1000003, XOR
     * each hash, with null counting as 0. Objects that are equal therefore share a hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.view().hashCode();
        h *= 1000003;
        h ^= this.vgContent().hashCode();
        h *= 1000003;
        h ^= this.headerContent().hashCode();
        h *= 1000003;
        h ^= (this.expandListener() == null) ? 0 : this.expandListener().hashCode();
        h *= 1000003;
        h ^= (this.positionInList() == null) ? 0 : this.positionInList().hashCode();
        h *= 1000003;
        h ^= (this.positionClicked() == null) ? 0 : this.positionClicked().hashCode();
        h *= 1000003;
        h ^= (this.icon() == null) ? 0 : this.icon().hashCode();
        return h;
    }

    /**
     * view, vgContent and headerContent must be non-null: their setters throw NullPointerException
     * on null, and newInstance fails if any was never set. The other four may stay null.
     */
    static final class AutoValueExpandBinderBuilder extends ExpandableViewHolderBuilder {
        private View view;
        private ViewGroup vgContent;
        private ViewGroup headerContent;
        private ExpandListener expandListener;
        private Integer positionInList;
        private Integer positionClicked;
        private ImageViewBinder icon;

        /**
         * Rejects null at once so the error names the property at the call site, rather than
         * surfacing later when newInstance builds the holder.
         */
        @Override
        public ExpandableViewHolderBuilder view(View value) {
            if (value == null) {
                throw new NullPointerException("Null view");
            }
            this.view = value;
            return this;
        }

        @Override
        public ExpandableViewHolderBuilder vgContent(ViewGroup value) {
            if (value == null) {
                throw new NullPointerException("Null vgContent");
            }
            this.vgContent = value;
            return this;
        }

        @Override
        public ExpandableViewHolderBuilder headerContent(ViewGroup value) {
            if (value == null) {
                throw new NullPointerException("Null headerContent");
            }
            this.headerContent = value;
            return this;
        }

        @Override
        public ExpandableViewHolderBuilder expandListener(ExpandListener value) {
            this.expandListener = value;
            return this;
        }

        @Override
        public ExpandableViewHolderBuilder positionInList(Integer value) {
            this.positionInList = value;
            return this;
        }

        @Override
        public ExpandableViewHolderBuilder positionClicked(Integer value) {
            this.positionClicked = value;
            return this;
        }

        @Override
        public ExpandableViewHolderBuilder icon(ImageViewBinder value) {
            this.icon = value;
            return this;
        }

        /**
         * Collects every unset required view into one message, for example " view headerContent"
         * when only vgContent was set.
         */
        @Override
        protected ExpandableViewHolder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.vgContent == null) {
                missing += " vgContent";
            }
            if (this.headerContent == null) {
                missing += " headerContent";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the stored values straight through, so the holder shares the same view and
            // listener objects that were given to the builder.
            return new AutoValueExpandBinder(
                    this.view,
                    this.vgContent,
                    this.headerContent,
                    this.expandListener,
                    this.positionInList,
                    this.positionClicked,
                    this.icon
            );
        }
    }
}
