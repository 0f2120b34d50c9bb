/*
 * Holds six view binders for a promo view as an immutable PromoView. view and title are required
 * and the other four may be null. The nested builder checks the required pair twice: when each is
 * set and again when the value is built, and only newInstance creates the value. equals and
 * hashCode use all six fields and treat null in an optional field as a value of its own.
 */
package app.medal2;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class DraggableLogoTextValue extends PromoView {

    /**
     * view and title are never null once built; logo, subtitle, icon and point may be.
     */
    private final View view;
    private final ImageViewBinder logo;
    private final TextBinder2 title;
    private final TextBinder2 subtitle;
    private final ImageViewBinder icon;
    private final TextBinder2 point;

    private DraggableLogoTextValue(View view, ImageViewBinder logo, TextBinder2 title, TextBinder2 subtitle, ImageViewBinder icon, TextBinder2 point) {
        this.view = view;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.point = point;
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
    public String toString() {
        return "MedalDraggableLogoTextBinder{"
                + "view=" + view + ", "
                + "logo=" + logo + ", "
                + "title=" + title + ", "
                + "subtitle=" + subtitle + ", "
                + "icon=" + icon + ", "
                + "point=" + point
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PromoView whose accessors return equal values counts as equal, not only this class.
        // view and title are compared without null checks because the builder guarantees them.
        if (o instanceof PromoView) {
            PromoView that = (PromoView) o;
            return (this.view.equals(that.view()))
                    && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))
                    && (this.title.equals(that.title()))
                    && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
                    && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
                    && (this.point == null ? that.point() == null : this.point.equals(that.point()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with a null field
        // adding 0, so values that are equal under equals also hash alike. The first step gives 1
        // * 1000003 = 1000003 before the view hash is mixed in; products beyond the int range wrap
        // around.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= (logo == null) ? 0 : logo.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h$ *= 1000003;
        h$ ^= (icon == null) ? 0 : icon.hashCode();
        h$ *= 1000003;
        h$ ^= (point == null) ? 0 : point.hashCode();
        return h$;
    }

    /**
     * Every field starts null, and each setter returns the builder so calls can be chained.
     */
    static final class DraggableLogoTextValueBuilder extends PromoView.PromoViewBuilder {
        private View view;
        private ImageViewBinder logo;
        private TextBinder2 title;
        private TextBinder2 subtitle;
        private ImageViewBinder icon;
        private TextBinder2 point;
        DraggableLogoTextValueBuilder() {
        }
        @Override
        public PromoView.PromoViewBuilder view(View view) {
            // A null view fails here at once, instead of waiting for newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public PromoView.PromoViewBuilder logo(ImageViewBinder logo) {
            // Optional field: null is accepted and stored as is.
            this.logo = logo;
            return this;
        }

        @Override
        public PromoView.PromoViewBuilder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public PromoView.PromoViewBuilder subtitle(TextBinder2 subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public PromoView.PromoViewBuilder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public PromoView.PromoViewBuilder point(TextBinder2 point) {
            this.point = point;
            return this;
        }

        @Override
        protected PromoView newInstance() {
            // Names of unset required fields are added, each with a leading space. A builder with
            // neither one set fails with "Missing required properties: view title". Because the
            // setters already reject null, this happens only when a setter was never called.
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
            return new DraggableLogoTextValue(view, logo, title, subtitle, icon, point);
        }
    }

}
