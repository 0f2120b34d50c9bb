/*
 * Immutable holder of a root View plus the image and text binders for one logo-and-text layout,
 * compared by value. Instances come only from the nested builder, since the constructor is
 * private. Its setters reject null at once for view, title and smallLogo, and newInstance() fails
 * if any of those three was never set. The other four binders are optional and may stay null.
 */
package app.logo2text;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class LogoTextBinderValue extends LogoTextHolder {

    /**
     * rootView, titleText and smallLogoImage are non-null in every built instance because the
     * builder checks them; the other four may be null.
     */
    private final View rootView;
    private final ImageViewBinder logoImage;
    private final TextBinder2 titleText;
    private final TextBinder2 subtitleText;
    private final ImageViewBinder iconImage;
    private final TextBinder2 pointText;
    private final ImageViewBinder smallLogoImage;

    private LogoTextBinderValue(View rootView,
                                ImageViewBinder logoImage,
                                TextBinder2 titleText,
                                TextBinder2 subtitleText,
                                ImageViewBinder iconImage,
                                TextBinder2 pointText,
                                ImageViewBinder smallLogoImage) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.pointText = pointText;
        this.smallLogoImage = smallLogoImage;
    }

    @Override
    public View view() {
        return rootView;
    }

    @Override
    public ImageViewBinder logo() {
        return logoImage;
    }

    @Override
    public TextBinder2 title() {
        return titleText;
    }

    @Override
    public TextBinder2 subtitle() {
        return subtitleText;
    }

    @Override
    public ImageViewBinder icon() {
        return iconImage;
    }

    @Override
    public TextBinder2 point() {
        return pointText;
    }

    @Override
    public ImageViewBinder smallLogo() {
        return smallLogoImage;
    }

    @Override
    public String toString() {
        return "Logo2TextBinder{"
                + "view=" + rootView + ", "
                + "logo=" + logoImage + ", "
                + "title=" + titleText + ", "
                + "subtitle=" + subtitleText + ", "
                + "icon=" + iconImage + ", "
                + "point=" + pointText + ", "
                + "smallLogo=" + smallLogoImage
                + "}";
    }

    /**
     * Equal to any LogoTextHolder, not only this class, whose accessors return equal parts. The
     * three required parts are compared directly, while the optional ones treat two nulls as equal
     * and a null against a non-null as unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogoTextHolder) {
            LogoTextHolder that = (LogoTextHolder) o;
            return (this.rootView.equals(that.view()))
                    && (this.logoImage == null ? that.logo() == null : this.logoImage.equals(that.logo()))
                    && (this.titleText.equals(that.title()))
                    && (this.subtitleText == null ? that.subtitle() == null : this.subtitleText.equals(that.subtitle()))
                    && (this.iconImage == null ? that.icon() == null : this.iconImage.equals(that.icon()))
                    && (this.pointText == null ? that.point() == null : this.pointText.equals(that.point()))
                    && (this.smallLogoImage.equals(that.smallLogo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each part in the same order as equals by multiplying the running value by 1000003
        // and XOR-ing in the part's hash, with 0 for a null optional part. For example, a first
        // part with hash 5 turns h into (1 * 1000003) ^ 5 = 1000006. Using the same parts as
        // equals keeps equal holders hashing alike.
        int h = 1;
        h *= 1000003;
        h ^= this.rootView.hashCode();
        h *= 1000003;
        h ^= (logoImage == null) ? 0 : this.logoImage.hashCode();
        h *= 1000003;
        h ^= this.titleText.hashCode();
        h *= 1000003;
        h ^= (subtitleText == null) ? 0 : this.subtitleText.hashCode();
        h *= 1000003;
        h ^= (iconImage == null) ? 0 : this.iconImage.hashCode();
        h *= 1000003;
        h ^= (pointText == null) ? 0 : this.pointText.hashCode();
        h *= 1000003;
        h ^= this.smallLogoImage.hashCode();
        return h;
    }

    /**
     * Collects parts through chained setters. A required part passed as null fails at its setter
     * with NullPointerException, while one never set fails only when newInstance() runs.
     */
    static final class LogoTextBinderValueBuilder extends LogoTextHolderBuilder {
        private View rootView;
        private ImageViewBinder logoImage;
        private TextBinder2 titleText;
        private TextBinder2 subtitleText;
        private ImageViewBinder iconImage;
        private TextBinder2 pointText;
        private ImageViewBinder smallLogoImage;

        @Override
        public LogoTextHolderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.rootView = view;
            return this;
        }

        @Override
        public LogoTextHolderBuilder logo(ImageViewBinder logo) {
            this.logoImage = logo;
            return this;
        }

        @Override
        public LogoTextHolderBuilder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.titleText = title;
            return this;
        }

        @Override
        public LogoTextHolderBuilder subtitle(TextBinder2 subtitle) {
            this.subtitleText = subtitle;
            return this;
        }

        @Override
        public LogoTextHolderBuilder icon(ImageViewBinder icon) {
            this.iconImage = icon;
            return this;
        }

        @Override
        public LogoTextHolderBuilder point(TextBinder2 point) {
            this.pointText = point;
            return this;
        }

        @Override
        public LogoTextHolderBuilder smallLogo(ImageViewBinder smallLogo) {
            if (smallLogo == null) {
                throw new NullPointerException("Null smallLogo");
            }
            this.smallLogoImage = smallLogo;
            return this;
        }

        /**
         * Appends the name of each required part still unset. With neither view nor title set, the
         * message reads "Missing required properties: view title"; if nothing was appended, all
         * three are present and the instance is built.
         */
        @Override
        protected LogoTextHolder newInstance() {
            String missing = "";
            if (this.rootView == null) {
                missing += " view";
            }
            if (this.titleText == null) {
                missing += " title";
            }
            if (this.smallLogoImage == null) {
                missing += " smallLogo";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LogoTextBinderValue(
                    this.rootView,
                    this.logoImage,
                    this.titleText,
                    this.subtitleText,
                    this.iconImage,
                    this.pointText,
                    this.smallLogoImage);
        }
    }
}
