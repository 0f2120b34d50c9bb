/*
 * Holds the parts of a rich news image binder: a required root view plus optional badge, icon and
 * title binders, returned by the accessors RichNewsImageBinder declares. The constructor is
 * private, so instances come from the nested Builder, whose newInstance checks that the view was
 * set before building. equals and hashCode both read the four accessors, so any
 * RichNewsImageBinder whose parts are equal counts as equal.
 */
package app.articlebinder;

import android.view.View;

import app.image.ImageComponent;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class CoverTitleBadgeBinder extends RichNewsImageBinder {
    private final View rootView;
    private final ImageComponent badgeBinder;
    private final ImageViewBinder iconBinder;
    private final TextBinder2 titleBinder;

    /**
     * rootView is non-null here because newInstance rejects a missing view, while the other three
     * parts may be null.
     */
    private CoverTitleBadgeBinder(View rootView, ImageComponent badgeBinder, ImageViewBinder iconBinder, TextBinder2 titleBinder) {
        this.rootView = rootView;
        this.badgeBinder = badgeBinder;
        this.iconBinder = iconBinder;
        this.titleBinder = titleBinder;
    }

    @Override
    public View view() {
        return rootView;
    }

    @Override
    public ImageComponent imageBadgeBinder() {
        return badgeBinder;
    }

    @Override
    public ImageViewBinder icon() {
        return iconBinder;
    }

    @Override
    public TextBinder2 title() {
        return titleBinder;
    }

    @Override
    public String toString() {
        return "CoverTitleBadgeBinder{" + "view=" + view() + ", " + "imageBadgeBinder=" + imageBadgeBinder() + ", " + "icon=" + icon() + ", " + "title=" + title() + "}";
    }

    @Override
    public boolean equals(Object aThat) {
        if (aThat == this) {
            return true;
        }
        if (aThat instanceof RichNewsImageBinder) {
            RichNewsImageBinder that = (RichNewsImageBinder) aThat;
            // view() is compared without a null check because it is never null; the other three
            // parts use null-safe comparisons, so two binders that both lack a badge still match.
            // The other object is read through its accessors, so a different RichNewsImageBinder
            // subclass with equal parts is also equal.
            return (this.view().equals(that.view())) && ((this.imageBadgeBinder() == null) ? (that.imageBadgeBinder() == null) : this.imageBadgeBinder().equals(that.imageBadgeBinder())) && ((this.icon() == null) ? (that.icon() == null) : this.icon().equals(that.icon())) && ((this.title() == null) ? (that.title() == null) : this.title().equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each part is folded in with multiply-by-1000003 then XOR, in the same order as equals,
        // and a null part adds 0, so equal binders always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.view().hashCode();
        h *= 1000003;
        h ^= (imageBadgeBinder() == null) ? 0 : imageBadgeBinder().hashCode();
        h *= 1000003;
        h ^= (icon() == null) ? 0 : icon().hashCode();
        h *= 1000003;
        h ^= (title() == null) ? 0 : title().hashCode();
        return h;
    }

    static final class Builder extends RichNewsImageBinderBuilder {
        private View rootView;
        private ImageComponent badgeBinder;
        private ImageViewBinder iconBinder;
        private TextBinder2 titleBinder;

        @Override
        public RichNewsImageBinderBuilder view(View view) {
            // view is the one required property, so a null view fails at this setter; newInstance
            // separately catches a view that was never set.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.rootView = view;
            return this;
        }

        @Override
        public RichNewsImageBinderBuilder imageBadgeBinder(ImageComponent imageBadgeBinder) {
            this.badgeBinder = imageBadgeBinder;
            return this;
        }

        @Override
        public RichNewsImageBinderBuilder icon(ImageViewBinder icon) {
            this.iconBinder = icon;
            return this;
        }

        @Override
        public RichNewsImageBinderBuilder title(TextBinder2 title) {
            this.titleBinder = title;
            return this;
        }

        @Override
        protected RichNewsImageBinder newInstance() {
            // Only view is checked, so the message is either absent or "Missing required
            // properties: view".
            String missing = "";
            if (this.rootView == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CoverTitleBadgeBinder(rootView, badgeBinder, iconBinder, titleBinder);
        }
    }
}
