/*
 * Immutable holder for the view and binders of one rendered cover badge, built through its
 * Builder. The builder collects the four parts with fluent setters, and newInstance checks that
 * the view was set. Equality and hash code cover all four parts, so two holders around the same
 * objects are equal and hash alike.
 */
package app.cover.element;

import android.view.View;
import android.widget.FrameLayout;

import app.image.ImageComponent;
import com.lanravia.universe.image.basic.ImageViewBinder;

final class CoverBadgeBinderValue extends CoverElementBinder {
    /**
     * Never null, because both the builder setter and newInstance reject a missing view; this lets
     * equals and hashCode call it directly. The other three parts may be null.
     */
    private final View view;
    private final ImageComponent imageBadgeBinder;
    private final ImageViewBinder icon;
    private final FrameLayout container;

    private CoverBadgeBinderValue(
            View view,
            ImageComponent imageBadgeBinder,
            ImageViewBinder icon,
            FrameLayout container) {
        this.view = view;
        this.imageBadgeBinder = imageBadgeBinder;
        this.icon = icon;
        this.container = container;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageComponent imageBadgeBinder() {
        return imageBadgeBinder;
    }

    @Override
    public ImageViewBinder icon() {
        return icon;
    }

    @Override
    public FrameLayout containar() {
        return container;
    }

    @Override
    public String toString() {
        return "CoverBadgeBinder{"
                + "view=" + view + ", "
                + "imageBadgeBinder=" + imageBadgeBinder + ", "
                + "icon=" + icon + ", "
                + "containar=" + container
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors of any CoverElementBinder, so an instance of another
        // subclass with equal parts also counts as equal.
        if (o instanceof CoverElementBinder) {
            CoverElementBinder that = (CoverElementBinder) o;
            return this.view.equals(that.view())
                    && (this.imageBadgeBinder == null ? that.imageBadgeBinder() == null : this.imageBadgeBinder.equals(that.imageBadgeBinder()))
                    && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
                    && (this.container == null ? that.containar() == null : this.container.equals(that.containar()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each part is folded in by multiplying and then XORing, in the same order as equals, with
        // a null part adding 0. The first step gives 1000003 ^ view.hashCode(), and the int
        // product wraps around on overflow.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.view.hashCode();
        h$ *= 1000003;
        h$ ^= (imageBadgeBinder == null) ? 0 : this.imageBadgeBinder.hashCode();
        h$ *= 1000003;
        h$ ^= (icon == null) ? 0 : this.icon.hashCode();
        h$ *= 1000003;
        h$ ^= (container == null) ? 0 : this.container.hashCode();
        return h$;
    }

    static final class Builder extends CoverElementBinder.Builder {
        private View view;
        private ImageComponent imageBadgeBinder;
        private ImageViewBinder icon;
        private FrameLayout container;
        Builder() {
        }
        @Override
        public CoverElementBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        @Override
        public CoverElementBinder.Builder imageBadgeBinder(ImageComponent imageBadgeBinder) {
            this.imageBadgeBinder = imageBadgeBinder;
            return this;
        }
        @Override
        public CoverElementBinder.Builder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public CoverElementBinder.Builder containar(FrameLayout container) {
            this.container = container;
            return this;
        }

        @Override
        protected CoverElementBinder newInstance() {
            // Names of unset required properties are appended here; with no view the message reads
            // "Missing required properties: view".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CoverBadgeBinderValue(
                    this.view,
                    this.imageBadgeBinder,
                    this.icon,
                    this.container);
        }
    }
}
