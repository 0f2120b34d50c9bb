/*
 * Holds the views of one medal logo-text element and can only be created through its nested
 * builder, since the constructor is private. The builder requires view, title and vgContent: each
 * setter rejects null for them, and creation fails if any was never set. Logo, subtitle, icon and
 * point may stay null. equals and hashCode treat those four as optional, so an element with nulls
 * there compares and hashes without error.
 */
package app.element;

import android.view.View;
import android.widget.FrameLayout;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * Immutable holder of the views bound by a medal logo-text element.
 */
final class MedalLogoTextElement2 extends ElementView {
    private final View view;
    private final ImageViewBinder logo;
    private final TextBinder2 title;
    private final TextBinder2 subtitle;
    private final ImageViewBinder icon;
    private final TextBinder2 point;
    private final FrameLayout vgContent;

    private MedalLogoTextElement2(View view, ImageViewBinder logo, TextBinder2 title, TextBinder2 subtitle,
                                  ImageViewBinder icon, TextBinder2 point, FrameLayout vgContent) {
        this.view = view;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.point = point;
        this.vgContent = vgContent;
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
    public FrameLayout vgContent() {
        return vgContent;
    }

    @Override
    public String toString() {
        return "MedalLogoTextElementBinder{view=" + view + ", logo=" + logo + ", title=" + title + ", subtitle=" + subtitle
                + ", icon=" + icon + ", point=" + point + ", vgContent=" + vgContent + "}";
    }

    /**
     * Accepts any ElementView, not only this class, and compares through the other object's
     * accessors. View, title and vgContent are compared directly because the builder guarantees
     * they are non-null, while each of the four optional binders matches when both sides are null
     * or equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ElementView) {
            ElementView that = (ElementView) o;
            return view.equals(that.view())
                    && (logo == null ? that.logo() == null : logo.equals(that.logo()))
                    && title.equals(that.title())
                    && (subtitle == null ? that.subtitle() == null : subtitle.equals(that.subtitle()))
                    && (icon == null ? that.icon() == null : icon.equals(that.icon()))
                    && (point == null ? that.point() == null : point.equals(that.point()))
                    && vgContent.equals(that.vgContent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field in turn, with null optional fields
        // contributing 0 and int overflow wrapping silently. Every field compared in equals is
        // mixed in, so two equal instances of this class hash alike.
        int hash = 1;
        hash *= 1000003;
        hash ^= view.hashCode();
        hash *= 1000003;
        hash ^= (logo == null) ? 0 : logo.hashCode();
        hash *= 1000003;
        hash ^= title.hashCode();
        hash *= 1000003;
        hash ^= (subtitle == null) ? 0 : subtitle.hashCode();
        hash *= 1000003;
        hash ^= (icon == null) ? 0 : icon.hashCode();
        hash *= 1000003;
        hash ^= (point == null) ? 0 : point.hashCode();
        hash *= 1000003;
        hash ^= vgContent.hashCode();
        return hash;
    }

    /**
     * Collects the seven views before building. Optional setters store null freely, while required
     * ones throw NullPointerException at once, so a bad value is caught at its call site rather
     * than at build time.
     */
    static final class MedalLogoTextElementBuilder extends ElementView.ElementViewBuilder {
        private View view;
        private ImageViewBinder logo;
        private TextBinder2 title;
        private TextBinder2 subtitle;
        private ImageViewBinder icon;
        private TextBinder2 point;
        private FrameLayout vgContent;

        @Override
        public ElementView.ElementViewBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ElementView.ElementViewBuilder logo(ImageViewBinder logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public ElementView.ElementViewBuilder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public ElementView.ElementViewBuilder subtitle(TextBinder2 subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public ElementView.ElementViewBuilder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public ElementView.ElementViewBuilder point(TextBinder2 point) {
            this.point = point;
            return this;
        }

        @Override
        public ElementView.ElementViewBuilder vgContent(FrameLayout vgContent) {
            if (vgContent == null) {
                throw new NullPointerException("Null vgContent");
            }
            this.vgContent = vgContent;
            return this;
        }

        @Override
        protected ElementView newInstance() {
            // Unset required properties are appended by name to one message, so all of them are
            // reported together. For example, with only title set the exception text is "Missing
            // required properties: view vgContent".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (title == null) {
                missing += " title";
            }
            if (vgContent == null) {
                missing += " vgContent";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Hands the fields to the private constructor as they are. Later calls on the builder
            // do not reach the built element, because its fields are final.
            return new MedalLogoTextElement2(view, logo, title, subtitle, icon, point, vgContent);
        }
    }
}
