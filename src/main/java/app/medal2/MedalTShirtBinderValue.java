/*
 * Immutable holder of the view and sub-binders for a draggable logo-text row: logo, title,
 * subtitle, icon, point, hanger and delete icon. Its Builder collects the parts, rejects a null
 * view or title at once, and checks in newInstance that both were set before building. equals and
 * hashCode treat view and title as non-null and every other part as optional. Comparison goes
 * through the abstract accessors, so it matches any DraggableLogoTextBinder rather than only this
 * class.
 */
package app.medal2;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class MedalTShirtBinderValue extends DraggableLogoTextBinder {
    /**
     * Never null: the builder rejects a null view and newInstance refuses to build without one.
     */
    private final View view;
    private final ImageViewBinder logo;
    /**
     * Never null, for the same reasons as view; every other binder may be null.
     */
    private final TextBinder2 title;
    private final TextBinder2 subtitle;
    private final ImageViewBinder icon;
    private final TextBinder2 point;
    private final ImageViewBinder hanger;
    private final ImageViewBinder deleteIcon;

    /**
     * Private, so instances are only created by Builder.newInstance after the required parts are
     * checked.
     */
    private MedalTShirtBinderValue(
            View view,
            ImageViewBinder logo,
            TextBinder2 title,
            TextBinder2 subtitle,
            ImageViewBinder icon,
            TextBinder2 point,
            ImageViewBinder hanger,
            ImageViewBinder deleteIcon) {
        this.view = view;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.point = point;
        this.hanger = hanger;
        this.deleteIcon = deleteIcon;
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
    public ImageViewBinder hanger() {
        return hanger;
    }

    @Override
    public ImageViewBinder deleteIcon() {
        return deleteIcon;
    }

    @Override
    public String toString() {
        // The label reads MedalTShirtBinder, not this class's own name.
        return "MedalTShirtBinder{"
                + "view=" + view + ", "
                + "logo=" + logo + ", "
                + "title=" + title + ", "
                + "subtitle=" + subtitle + ", "
                + "icon=" + icon + ", "
                + "point=" + point + ", "
                + "hanger=" + hanger + ", "
                + "deleteIcon=" + deleteIcon
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DraggableLogoTextBinder with equal parts compares equal, whatever its concrete
        // class.
        if (o instanceof DraggableLogoTextBinder) {
            DraggableLogoTextBinder that = (DraggableLogoTextBinder) o;
            return this.view.equals(that.view())
                    && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))
                    && this.title.equals(that.title())
                    && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
                    && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
                    && (this.point == null ? that.point() == null : this.point.equals(that.point()))
                    && (this.hanger == null ? that.hanger() == null : this.hanger.equals(that.hanger()))
                    && (this.deleteIcon == null ? that.deleteIcon() == null : this.deleteIcon.equals(that.deleteIcon()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each part's hash in field order, with a null part
        // adding 0. For example, if view hashes to 5, h becomes 1000003 ^ 5 = 1000006 before logo
        // is mixed in. Int overflow simply wraps around.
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
        h ^= (this.hanger == null) ? 0 : this.hanger.hashCode();
        h *= 1000003;
        h ^= (this.deleteIcon == null) ? 0 : this.deleteIcon.hashCode();
        return h;
    }

    /**
     * Mutable and single-use: each setter stores its value and returns this for chaining.
     */
    static final class Builder extends DraggableLogoTextBinder.Builder {
        private View view;
        private ImageViewBinder logo;
        private TextBinder2 title;
        private TextBinder2 subtitle;
        private ImageViewBinder icon;
        private TextBinder2 point;
        private ImageViewBinder hanger;
        private ImageViewBinder deleteIcon;

        @Override
        public DraggableLogoTextBinder.Builder view(View view) {
            // Rejects a null here so the error points at the setter call instead of surfacing
            // later at build time.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public DraggableLogoTextBinder.Builder logo(ImageViewBinder logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public DraggableLogoTextBinder.Builder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public DraggableLogoTextBinder.Builder subtitle(TextBinder2 subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public DraggableLogoTextBinder.Builder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public DraggableLogoTextBinder.Builder point(TextBinder2 point) {
            this.point = point;
            return this;
        }

        @Override
        public DraggableLogoTextBinder.Builder hanger(ImageViewBinder hanger) {
            this.hanger = hanger;
            return this;
        }

        @Override
        public DraggableLogoTextBinder.Builder deleteIcon(ImageViewBinder deleteIcon) {
            this.deleteIcon = deleteIcon;
            return this;
        }

        @Override
        protected DraggableLogoTextBinder newInstance() {
            // Collects the name of each missing required part, so one exception reports both view
            // and title if neither was set.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The optional binders are passed through as they are, null included.
            return new MedalTShirtBinderValue(
                    this.view,
                    this.logo,
                    this.title,
                    this.subtitle,
                    this.icon,
                    this.point,
                    this.hanger,
                    this.deleteIcon);
        }
    }
}
