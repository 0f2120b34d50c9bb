/*
 * Holds the view and binders of one logo-and-text row as an immutable value. The nested builder
 * collects the six parts, checks that view and title are present and then calls the private
 * constructor, so every instance has a non-null view and title, while logo, subtitle, icon and
 * point may be null. The accessors return the stored parts unchanged. equals and hashCode cover
 * all six parts, and equals can match instances of other LogoTextViewHolder types.
 */
package app.binder2;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class BasicLogoTextBinder extends LogoTextViewHolder {

    private final View view;
    private final ImageViewBinder logo;
    private final TextBinder2 title;
    private final TextBinder2 subtitle;
    private final ImageViewBinder icon;
    private final TextBinder2 point;

    /**
     * Private, so instances come only from the builder's newInstance, which has already rejected a
     * missing view or title.
     */
    private BasicLogoTextBinder(
            View view,
            ImageViewBinder logo,
            TextBinder2 title,
            TextBinder2 subtitle,
            ImageViewBinder icon,
            TextBinder2 point) {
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
        return "BasicLogoTextBinder{" +
                "view=" + view + ", " +
                "logo=" + logo + ", " +
                "title=" + title + ", " +
                "subtitle=" + subtitle + ", " +
                "icon=" + icon + ", " +
                "point=" + point +
                "}";
    }

    /**
     * Accepts any LogoTextViewHolder, not only this class, and compares through the other object's
     * accessors. View and title are compared directly because the builder never lets them be null.
     * The four optional parts count as equal when both sides are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogoTextViewHolder) {
            LogoTextViewHolder that = (LogoTextViewHolder) o;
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
        // Each step multiplies the running value by 1000003 and then XORs in one part's hash, in
        // field order. For example, the first two steps give (1 * 1000003) ^ view.hashCode(). A
        // null logo then adds 0 after the next multiplication, so it still shifts the result.
        // Overflow wraps around, as int arithmetic does in Java.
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
     * Mutable collector for the six parts. Its setters return the builder for chaining. Only view
     * and title reject null at once; the other setters accept null and leave that part empty.
     */
    static final class BasicLogoTextBinderBuilder extends Builder {
        private View view;
        private ImageViewBinder logo;
        private TextBinder2 title;
        private TextBinder2 subtitle;
        private ImageViewBinder icon;
        private TextBinder2 point;

        @Override
        public Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public Builder logo(ImageViewBinder logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public Builder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public Builder subtitle(TextBinder2 subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public Builder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public Builder point(TextBinder2 point) {
            this.point = point;
            return this;
        }

        /**
         * Collects the names of every required part still unset before failing. With neither view
         * nor title set, the message reads "Missing required properties: view title". When both
         * are present, the stored references go straight to the constructor.
         */
        @Override
        protected LogoTextViewHolder newInstance() {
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
            return new BasicLogoTextBinder(
                    this.view,
                    this.logo,
                    this.title,
                    this.subtitle,
                    this.icon,
                    this.point);
        }
    }

}
