/*
 * Holds the eight collaborators of a logo-and-text button as one immutable value, and builds it
 * through a nested builder that rejects nulls for required parts. Data flows one way: the
 * builder's setters store each part, newInstance checks that view, title, detail and
 * buttonLogoTextBinder are all set, and then passes every field to the private constructor.
 * Callers read the parts back through the overridden accessors. Equality and hashing cover all
 * eight fields, so two binders built from equal parts compare equal.
 */
package app.logotextbutton;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.logobutton.ButtonLogoTitleViewHolder;

/**
 * All fields are final and assigned once in the constructor, so an instance never changes after
 * the builder creates it.
 */
final class AutoLogoTextButtonBinder extends LogoTextButtonBinder {

    /**
     * The fields view, title, detail and buttonLogoTextBinder are never null once built, while
     * logo, subtitle, icon and point may be null.
     */
    private final View view;
    private final ImageViewBinder logo;
    private final TextBinder2 title;
    private final TextBinder2 subtitle;
    private final ImageViewBinder icon;
    private final TextBinder2 point;
    private final TextBinder2 detail;
    private final ButtonLogoTitleViewHolder buttonLogoTextBinder;

    /**
     * The constructor does no null checks of its own; it relies on newInstance, the only caller
     * shown, having already verified the required fields.
     */
    private AutoLogoTextButtonBinder(
            View view,
            ImageViewBinder logo,
            TextBinder2 title,
            TextBinder2 subtitle,
            ImageViewBinder icon,
            TextBinder2 point,
            TextBinder2 detail,
            ButtonLogoTitleViewHolder buttonLogoTextBinder) {
        this.view = view;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.point = point;
        this.detail = detail;
        this.buttonLogoTextBinder = buttonLogoTextBinder;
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
    public TextBinder2 detail() {
        return detail;
    }

    @Override
    public ButtonLogoTitleViewHolder buttonLogoTextBinder() {
        return buttonLogoTextBinder;
    }

    /**
     * The label reads LogoTextButtonBinder rather than the concrete class name, so logs show the
     * abstract type no matter which subclass produced the text.
     */
    public String toString() {
        return "LogoTextButtonBinder{"
                + "view=" + view + ", "
                + "logo=" + logo + ", "
                + "title=" + title + ", "
                + "subtitle=" + subtitle + ", "
                + "icon=" + icon + ", "
                + "point=" + point + ", "
                + "detail=" + detail + ", "
                + "buttonLogoTextBinder=" + buttonLogoTextBinder
                + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on the abstract type lets any LogoTextButtonBinder compare equal, not just this
        // class; the other side is read through its accessors because its fields are not visible
        // here.
        if (o instanceof LogoTextButtonBinder) {
            LogoTextButtonBinder that = (LogoTextButtonBinder) o;
            // Required fields are compared directly, but the optional ones use a null-aware check
            // so that two nulls count as equal.
            return (this.view.equals(that.view()))
                    && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))
                    && (this.title.equals(that.title()))
                    && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
                    && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
                    && (this.point == null ? that.point() == null : this.point.equals(that.point()))
                    && (this.detail.equals(that.detail()))
                    && (this.buttonLogoTextBinder.equals(that.buttonLogoTextBinder()));
        }
        return false;
    }

    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with int overflow
        // wrapping silently. After the first multiply h is 1000003, and the view's hash is XORed
        // into that. Field order matters, because swapping two fields changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, so only the following multiply moves h forward,
        // which keeps the result consistent with equals treating two nulls as equal.
        h ^= (logo == null) ? 0 : this.logo.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= (point == null) ? 0 : this.point.hashCode();
        h *= 1000003;
        h ^= this.detail.hashCode();
        h *= 1000003;
        h ^= this.buttonLogoTextBinder.hashCode();
        return h;
    }

    /**
     * The builder is mutable and holds fields in parallel with the value class; each setter
     * returns the same builder so that calls can be chained.
     */
    static final class AutoLogoTextButtonBinderBuilder extends LogoTextButtonBinder.Builder {
        private View view;
        private ImageViewBinder logo;
        private TextBinder2 title;
        private TextBinder2 subtitle;
        private ImageViewBinder icon;
        private TextBinder2 point;
        private TextBinder2 detail;
        private ButtonLogoTitleViewHolder buttonLogoTextBinder;

        @Override
        public LogoTextButtonBinder.Builder view(View view) {
            // Required setters fail at once on null, naming the property in the message, rather
            // than waiting until build time.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public LogoTextButtonBinder.Builder logo(ImageViewBinder logo) {
            // Optional setters accept null, which clears any value stored earlier.
            this.logo = logo;
            return this;
        }

        @Override
        public LogoTextButtonBinder.Builder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public LogoTextButtonBinder.Builder subtitle(TextBinder2 subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public LogoTextButtonBinder.Builder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public LogoTextButtonBinder.Builder point(TextBinder2 point) {
            this.point = point;
            return this;
        }

        @Override
        public LogoTextButtonBinder.Builder detail(TextBinder2 detail) {
            if (detail == null) {
                throw new NullPointerException("Null detail");
            }
            this.detail = detail;
            return this;
        }

        @Override
        public LogoTextButtonBinder.Builder buttonLogoTextBinder(ButtonLogoTitleViewHolder buttonLogoTextBinder) {
            if (buttonLogoTextBinder == null) {
                throw new NullPointerException("Null buttonLogoTextBinder");
            }
            this.buttonLogoTextBinder = buttonLogoTextBinder;
            return this;
        }

        @Override
        protected LogoTextButtonBinder newInstance() {
            // Every unset required property is collected before failing, so one exception names
            // all of them. With view and detail unset, the message reads "Missing required
            // properties: view detail".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.detail == null) {
                missing += " detail";
            }
            if (this.buttonLogoTextBinder == null) {
                missing += " buttonLogoTextBinder";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoLogoTextButtonBinder(
                    this.view,
                    this.logo,
                    this.title,
                    this.subtitle,
                    this.icon,
                    this.point,
                    this.detail,
                    this.buttonLogoTextBinder);
        }
    }
}
