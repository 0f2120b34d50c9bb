package app.articlebinder;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

/**
 * Immutable LogoTitleBinder holding the author row's root view and its icon and text binders.
 * Instances come only from RichNewsAuthorBinderBuilder, which rejects nulls except for the
 * optional icon, so every other field is non-null.
 */
final class RichNewsAuthorBinder extends LogoTitleBinder {
    private final View view;
    private final ImageViewBinder icon;
    private final TextBinder2 title;
    private final TextBinder2 subtitle;

    private RichNewsAuthorBinder(View view, ImageViewBinder icon, TextBinder2 title, TextBinder2 subtitle) {
        this.view = view;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder icon() {
        return icon;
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
    public String toString() {
        return "RichNewsAuthorBinder{view=" + view + ", icon=" + icon + ", title=" + title + ", subtitle=" + subtitle + "}";
    }

    /**
     * Equality goes through the accessors of any LogoTitleBinder. Another implementation with
     * equal parts therefore compares equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogoTitleBinder) {
            LogoTitleBinder that = (LogoTitleBinder) o;
            return view.equals(that.view())
                    && (icon == null ? that.icon() == null : icon.equals(that.icon()))
                    && title.equals(that.title())
                    && subtitle.equals(that.subtitle());
        }
        return false;
    }

    /**
     * Combines the four field hashes in declaration order, multiplying by 1000003 between steps;
     * a null icon counts as 0. Keep it in step with equals when fields change.
     */
    @Override
    public int hashCode() {
        return (((view.hashCode() ^ 0xf4243) * 1000003 ^ (icon == null ? 0 : icon.hashCode())) * 1000003 ^ title.hashCode()) * 1000003
                ^ subtitle.hashCode();
    }

    static final class RichNewsAuthorBinderBuilder extends LogoTitleBinder.RichNewsAuthorBinderBaseBuilder {
        private View view;
        private ImageViewBinder icon;
        private TextBinder2 title;
        private TextBinder2 subtitle;

        /**
         * Each setter but the optional icon's rejects null at once, so a missing part fails where
         * it is passed rather than at build time.
         */
        @Override
        public LogoTitleBinder.RichNewsAuthorBinderBaseBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public LogoTitleBinder.RichNewsAuthorBinderBaseBuilder icon(ImageViewBinder icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public LogoTitleBinder.RichNewsAuthorBinderBaseBuilder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public LogoTitleBinder.RichNewsAuthorBinderBaseBuilder subtitle(TextBinder2 subtitle) {
            if (subtitle == null) {
                throw new NullPointerException("Null subtitle");
            }
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Lists every unset required property in one message. For example, if only view and title
         * were set, it reads "Missing required properties: subtitle".
         */
        @Override
        protected LogoTitleBinder newInstance() {
            // Collects the names of all properties that were never set
            String missing = "";
            if (view == null) {
                missing = missing + " view";
            }
            if (title == null) {
                missing = missing + " title";
            }
            if (subtitle == null) {
                missing = missing + " subtitle";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RichNewsAuthorBinder(view, icon, title, subtitle);
        }
    }

}
