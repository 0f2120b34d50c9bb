/*
 * Immutable value holder for a cover's views: the root view and image binder are required, the
 * container and parent frames are optional. Equality and hashing cover all four fields, and a
 * builder validates the required ones before construction.
 */
package cover;

import android.view.View;
import android.widget.FrameLayout;

import com.lanravia.universe.image.basic.ImageViewBinder;

final class CoverBinder extends CoverViewHolder {

    private final View view;
    private final ImageViewBinder cover;
    private final FrameLayout container;
    private final FrameLayout parent;

    /**
     * Private so instances come only from CoverBinderBuilder, which guarantees view and cover are
     * non-null.
     */
    private CoverBinder(
            View view,
            ImageViewBinder cover,
            FrameLayout container,
            FrameLayout parent) {
        this.view = view;
        this.cover = cover;
        this.container = container;
        this.parent = parent;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder cover() {
        return cover;
    }

    @Override
    public FrameLayout containar() {
        return container;
    }

    @Override
    public FrameLayout parent() {
        return parent;
    }

    @Override
    public String toString() {
        return "CoverBinder{"
                + "view=" + view + ", "
                + "cover=" + cover + ", "
                + "containar=" + container + ", "
                + "parent=" + parent
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CoverViewHolder and compares through its accessors, so a different
        // implementation with equal values counts as equal.
        if (o instanceof CoverViewHolder) {
            CoverViewHolder that = (CoverViewHolder) o;
            // view and cover are compared without null checks because the builder never lets them
            // be null; the two frames are optional and compared null-safely.
            return (this.view.equals(that.view()))
                    && (this.cover.equals(that.cover()))
                    && ((this.container == null) ? (that.containar() == null) : this.container.equals(that.containar()))
                    && ((this.parent == null) ? (that.parent() == null) : this.parent.equals(that.parent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 then XORs the field's
        // hash, using 0 for a null frame; int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= cover.hashCode();
        h$ *= 1000003;
        h$ ^= (container == null) ? 0 : container.hashCode();
        h$ *= 1000003;
        h$ ^= (parent == null) ? 0 : parent.hashCode();
        return h$;
    }

    static final class CoverBinderBuilder extends CoverViewHolder.CoverViewHolderBuilderBase {
        private View view;
        private ImageViewBinder cover;
        private FrameLayout container;
        private FrameLayout parent;

        @Override
        public CoverViewHolder.CoverViewHolderBuilderBase view(View view) {
            // Required values are rejected at once on null, not only at build time.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CoverViewHolder.CoverViewHolderBuilderBase cover(ImageViewBinder cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        @Override
        public CoverViewHolder.CoverViewHolderBuilderBase containar(FrameLayout containar) {
            // Optional frames accept null, leaving them unset.
            this.container = containar;
            return this;
        }

        @Override
        public CoverViewHolder.CoverViewHolderBuilderBase parent(FrameLayout parent) {
            this.parent = parent;
            return this;
        }

        @Override
        protected CoverViewHolder newInstance() {
            // Collects the name of every required value never set: with neither set the message
            // reads "Missing required properties: view cover".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (cover == null) {
                missing += " cover";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CoverBinder(
                    this.view,
                    this.cover,
                    this.container,
                    this.parent);
        }
    }

}
