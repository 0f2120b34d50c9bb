/*
 * Holds a fixed set of views for a cover with an optional logo: a root view, a cover image binder,
 * an optional logo component, and title and subtitle text binders. Instances come only from the
 * nested builder. Its setters reject null for every part except the logo. Its newInstance refuses
 * to build until view, cover, title and subtitle are all set. Equality and hashing are by value
 * over all five parts, with the logo compared null-safely.
 */
package app.cover;

import android.view.View;

import app.image.ImageComponent;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class CoverImage2BinderValue extends CoverLogoBinder {

    private final View view;

    private final ImageViewBinder cover;

    private final ImageComponent logo;

    private final TextBinder2 title;

    private final TextBinder2 subtitle;

    /**
     * Private, so the builder's newInstance is the only caller; it passes a logo that may be null
     * and four other parts already checked non-null.
     */
    private CoverImage2BinderValue(View view, ImageViewBinder cover, ImageComponent logo, TextBinder2 title, TextBinder2 subtitle) {
        this.view = view;
        this.cover = cover;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View view() {
        return this.view;
    }

    @Override
    public ImageViewBinder cover() {
        return this.cover;
    }

    @Override
    public ImageComponent logo() {
        return this.logo;
    }

    @Override
    public TextBinder2 title() {
        return this.title;
    }

    @Override
    public TextBinder2 subtitle() {
        return this.subtitle;
    }

    @Override
    public String toString() {
        return "CoverImage2Binder{"
                + "view=" + view + ", "
                + "cover=" + cover + ", "
                + "logo=" + logo + ", "
                + "title=" + title + ", "
                + "subtitle=" + subtitle
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CoverLogoBinder, not only this class, and compares through its accessors, so
        // two implementations with equal parts are equal.
        if (o instanceof CoverLogoBinder) {
            CoverLogoBinder that = (CoverLogoBinder) o;
            return this.view.equals(that.view())
                    && this.cover.equals(that.cover())
                    && ((logo == null) ? (that.logo() == null) : logo.equals(that.logo()))
                    && this.title.equals(that.title())
                    && this.subtitle.equals(that.subtitle());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each part in turn: multiply by 1000003, then XOR in its hash. For example, the
        // first step gives 1 * 1000003 = 1000003 before the view's hash is XORed in, and int
        // overflow simply wraps. A null logo contributes 0, matching equals, which treats two null
        // logos as equal.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= cover.hashCode();
        h$ *= 1000003;
        h$ ^= (logo == null) ? 0 : logo.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= subtitle.hashCode();
        return h$;
    }

    /**
     * Collects parts one at a time, and each setter returns the builder for chaining; only the
     * logo may be left unset or set to null.
     */
    static final class CoverImage2BinderValueBuilder extends CoverLogoBinder.Builder {
        private View view;
        private ImageViewBinder cover;
        private ImageComponent logo;
        private TextBinder2 title;
        private TextBinder2 subtitle;

        @Override
        public CoverLogoBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public CoverLogoBinder.Builder cover(ImageViewBinder cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        /**
         * No null check here, because the logo is optional and newInstance does not require it.
         */
        @Override
        public CoverLogoBinder.Builder logo(ImageComponent logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public CoverLogoBinder.Builder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public CoverLogoBinder.Builder subtitle(TextBinder2 subtitle) {
            if (subtitle == null) {
                throw new NullPointerException("Null subtitle");
            }
            this.subtitle = subtitle;
            return this;
        }

        @Override
        protected CoverLogoBinder newInstance() {
            // Gathers the names of every unset required part before failing, so one exception
            // reports all of them; with title and subtitle unset the message is "Missing required
            // properties: title subtitle".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (cover == null) {
                missing += " cover";
            }
            if (title == null) {
                missing += " title";
            }
            if (subtitle == null) {
                missing += " subtitle";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CoverImage2BinderValue(
                    this.view,
                    this.cover,
                    this.logo,
                    this.title,
                    this.subtitle);
        }
    }

}
