/*
 * Immutable holder for a root view and its image and text binders, with a builder that checks the
 * required parts before building. Setters for view, title and index reject null at once, while
 * newInstance reports every required part still unset in a single exception. Logo, subtitle, icon
 * and point are optional and may stay null. Equality and hashing are value-based, so two holders
 * with equal parts are interchangeable as map keys.
 */
package app.indexlogo;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * When built through the builder, view, title and index are never null, so later code calls
 * methods on them without null checks.
 */
final class AutoIndexLogoTextBinder extends IndexLogoTextHolder {

    private final View view;
    private final ImageViewBinder logo;
    private final TextBinder2 title;
    private final TextBinder2 subtitle;
    private final ImageViewBinder icon;
    private final TextBinder2 point;
    private final TextBinder2 index;

    /**
     * Private, so instances come only from the builder's newInstance, which does the
     * required-field validation; references are stored as given, not copied.
     */
    private AutoIndexLogoTextBinder(
            View view,
            ImageViewBinder logo,
            TextBinder2 title,
            TextBinder2 subtitle,
            ImageViewBinder icon,
            TextBinder2 point,
            TextBinder2 index) {
        this.view = view;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.point = point;
        this.index = index;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder logo() {
        return logo;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public TextBinder2 subtitle() {
        return subtitle;
    }

    @Override
    public ImageViewBinder icon() {
        return icon;
    }

    @Override
    public TextBinder2 point() {
        return point;
    }

    @Override
    public TextBinder2 index() {
        return index;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order; a null optional field shows as "null" through string
        // concatenation instead of failing.
        return "IndexLogoTextBinder{"
                + "view=" + view + ", "
                + "logo=" + logo + ", "
                + "title=" + title + ", "
                + "subtitle=" + subtitle + ", "
                + "icon=" + icon + ", "
                + "point=" + point + ", "
                + "index=" + index
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any IndexLogoTextHolder, not just this class, by comparing through its
        // accessors. The required fields are compared without null guards, and the optional ones
        // with null-safe checks.
        if (o instanceof IndexLogoTextHolder) {
            IndexLogoTextHolder that = (IndexLogoTextHolder) o;
            return (this.view.equals(that.view()))
                    && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
                    && (this.title.equals(that.title()))
                    && ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && ((this.point == null) ? (that.point() == null) : this.point.equals(that.point()))
                    && (this.index.equals(that.index()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 then XORs in that
        // field's hash, with null counting as 0. For example, after the first step h is 1000003
        // before the view hash is mixed in. Int overflow simply wraps. The same seven fields feed
        // equals, so equal holders hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= (this.logo == null) ? 0 : this.logo.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        h ^= (this.icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= (this.point == null) ? 0 : this.point.hashCode();
        h *= 1000003;
        h ^= this.index.hashCode();
        return h;
    }

    /**
     * Mutable builder whose setters return itself for chaining; a field keeps its last assigned
     * value until newInstance reads it.
     */
    static final class AutoIndexLogoTextBinderBuilder extends IndexLogoTextHolderBuilder {
        private View view;
        private ImageViewBinder logo;
        private TextBinder2 title;
        private TextBinder2 subtitle;
        private ImageViewBinder icon;
        private TextBinder2 point;
        private TextBinder2 index;

        @Override
        public IndexLogoTextHolderBuilder view(View view) {
            // Required setters fail fast here, while optional setters accept null, which clears
            // any earlier value.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public IndexLogoTextHolderBuilder logo(ImageViewBinder logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public IndexLogoTextHolderBuilder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public IndexLogoTextHolderBuilder subtitle(TextBinder2 subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public IndexLogoTextHolderBuilder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public IndexLogoTextHolderBuilder point(TextBinder2 point) {
            this.point = point;
            return this;
        }

        @Override
        public IndexLogoTextHolderBuilder index(TextBinder2 index) {
            if (index == null) {
                throw new NullPointerException("Null index");
            }
            this.index = index;
            return this;
        }

        /**
         * Checks all three required fields before failing, so one exception names every gap. For
         * example, with view set but title and index not, the message reads "Missing required
         * properties: title index".
         */
        @Override
        protected IndexLogoTextHolder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.index == null) {
                missing += " index";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Snapshots the builder's current fields into final fields, so later setter calls on
            // this builder do not change the returned instance.
            return new AutoIndexLogoTextBinder(
                    this.view,
                    this.logo,
                    this.title,
                    this.subtitle,
                    this.icon,
                    this.point,
                    this.index);
        }
    }
}
