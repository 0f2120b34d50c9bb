/*
 * Holds one binding of a view to its image badge, icon and text binders as an immutable value with
 * field-wise equality. The nested builder collects the four parts. Its newInstance is the only
 * path to the private constructor and refuses to build without a view, while the badge, icon and
 * text binders may stay null.
 */
package app.cover.text;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.image.ImageComponent;

final class CoverBadgeTextBinderImpl
        extends CoverTextBinder {

    private final View view;
    private final ImageComponent imageBadgeBinder;
    private final ImageViewBinder icon;
    private final TextBinder2 text;

    /**
     * Private so instances come only from the builder, whose newInstance has already rejected a
     * null view.
     */
    private CoverBadgeTextBinderImpl(
            View view,
            ImageComponent imageBadgeBinder,
            ImageViewBinder icon,
            TextBinder2 text) {
        this.view = view;
        this.imageBadgeBinder = imageBadgeBinder;
        this.icon = icon;
        this.text = text;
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
    public TextBinder2 text() {
        return text;
    }

    @Override
    public String toString() {
        return "CoverBadgeTextBinder{"
                + "view=" + view + ", "
                + "imageBadgeBinder=" + imageBadgeBinder + ", "
                + "icon=" + icon + ", "
                + "text=" + text
                + "}";
    }

    /**
     * Accepts any CoverTextBinder, not just this class, and compares through its accessors, so
     * another subclass with equal parts counts as equal. The view is compared directly because it
     * is never null here; the other three parts treat two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CoverTextBinder) {
            CoverTextBinder that = (CoverTextBinder) o;
            return (this.view.equals(that.view()))
                    && ((this.imageBadgeBinder == null) ? (that.imageBadgeBinder() == null) : this.imageBadgeBinder.equals(that.imageBadgeBinder()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each part in turn by multiplying by 1000003 and XOR-ing its hash, with null
        // counting as 0. For example, the first step gives 1000003 ^ view.hashCode(). The parts
        // are folded over the same members equals compares, so equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= (this.imageBadgeBinder == null) ? 0 : this.imageBadgeBinder.hashCode();
        h *= 1000003;
        h ^= (this.icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= (this.text == null) ? 0 : this.text.hashCode();
        return h;
    }

    static final class CoverBadgeTextBinderBuilder extends Builder {
        private View view;
        private ImageComponent imageBadgeBinder;
        private ImageViewBinder icon;
        private TextBinder2 text;
        CoverBadgeTextBinderBuilder() {
        }
        @Override
        public Builder view(View view) {
            // Rejects null at once so the error points to the caller; the three optional setters
            // accept null.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        @Override
        public Builder imageBadgeBinder(ImageComponent imageBadgeBinder) {
            this.imageBadgeBinder = imageBadgeBinder;
            return this;
        }
        @Override
        public Builder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }
        @Override
        public Builder text(TextBinder2 text) {
            this.text = text;
            return this;
        }
        @Override
        protected CoverTextBinder newInstance() {
            // Collects the names of unset required parts so one message lists them all; with no
            // view the message reads "Missing required properties: view".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CoverBadgeTextBinderImpl(
                    this.view,
                    this.imageBadgeBinder,
                    this.icon,
                    this.text);
        }
    }

}
