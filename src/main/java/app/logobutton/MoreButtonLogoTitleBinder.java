/*
 * Concrete LogoButton holding the views of a logo button: the root view, an optional text binder,
 * the button and container view groups, and an optional logo binder. Instances come only from
 * MoreButtonLogoTitleBinderBuilder, whose newInstance checks that view, vgButton and container
 * were set; the private constructor itself checks nothing.
 */
package app.logobutton;

import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class MoreButtonLogoTitleBinder extends LogoButton {
    private final View view;
    private final TextBinder2 text;
    private final ViewGroup vgButton;
    private final ImageViewBinder logo;
    private final ViewGroup container;

    /**
     * Private, so the only construction path runs through the builder's required-property checks.
     */
    private MoreButtonLogoTitleBinder(View view, TextBinder2 text, ViewGroup vgButton, ImageViewBinder logo, ViewGroup container) {
        this.view = view;
        this.text = text;
        this.vgButton = vgButton;
        this.logo = logo;
        this.container = container;
    }

    @Override
    public View view() {
        return this.view;
    }

    @Override
    public TextBinder2 text() {
        return this.text;
    }

    @Override
    public ViewGroup vgButton() {
        return this.vgButton;
    }

    @Override
    public ImageViewBinder logo() {
        return this.logo;
    }

    @Override
    public ViewGroup container() {
        return this.container;
    }

    @Override
    public String toString() {
        return "MoreButtonLogoTitleBinder{view=" + this.view + ", text=" + this.text + ", vgButton=" + this.vgButton + ", logo=" + this.logo + ", container=" + this.container + "}";
    }

    /**
     * Accepts any LogoButton and compares through its accessors. view, vgButton and container are
     * compared directly because the builder never leaves them null, while text and logo match when
     * both are null or equals holds.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LogoButton) {
            LogoButton that = (LogoButton)o;
            return this.view.equals(that.view()) && (this.text == null ? that.text() == null : this.text.equals(that.text())) && this.vgButton.equals(that.vgButton()) && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo())) && this.container.equals(that.container());
        } else {
            return false;
        }
    }

    /**
     * Same scheme as ButtonLogoTitleValue.hashCode: start at 1, then for each field in declaration
     * order multiply by 1000003 and XOR in its hash, with 0 for a null text or logo.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.text == null ? 0 : this.text.hashCode();
        h *= 1000003;
        h ^= this.vgButton.hashCode();
        h *= 1000003;
        h ^= this.logo == null ? 0 : this.logo.hashCode();
        h *= 1000003;
        h ^= this.container.hashCode();
        return h;
    }

    /**
     * Builder for this binder; view, vgButton and container reject null in their setters, while
     * text and logo accept it.
     */
    static final class MoreButtonLogoTitleBinderBuilder extends LogoButton.Builder {
        private View view;
        private TextBinder2 text;
        private ViewGroup vgButton;
        private ImageViewBinder logo;
        private ViewGroup container;

        MoreButtonLogoTitleBinderBuilder() {
        }

        @Override
        public LogoButton.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            } else {
                this.view = view;
                return this;
            }
        }

        /**
         * text is optional and may be left null.
         */
        @Override
        public LogoButton.Builder text(TextBinder2 text) {
            this.text = text;
            return this;
        }

        @Override
        public LogoButton.Builder vgButton(ViewGroup vgButton) {
            if (vgButton == null) {
                throw new NullPointerException("Null vgButton");
            } else {
                this.vgButton = vgButton;
                return this;
            }
        }

        /**
         * logo is optional; a null value is handled in equals and hashCode as described above.
         */
        @Override
        public LogoButton.Builder logo(ImageViewBinder logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public LogoButton.Builder container(ViewGroup container) {
            if (container == null) {
                throw new NullPointerException("Null container");
            } else {
                this.container = container;
                return this;
            }
        }

        /**
         * Gathers every unset required property before failing, so the message lists all of them;
         * e.g. with only view set it reads "Missing required properties: vgButton container".
         */
        @Override
        protected LogoButton newInstance() {
            String missing = "";
            if (this.view == null) {
                missing = missing + " view";
            }

            if (this.vgButton == null) {
                missing = missing + " vgButton";
            }

            if (this.container == null) {
                missing = missing + " container";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new MoreButtonLogoTitleBinder(this.view, this.text, this.vgButton, this.logo, this.container);
            }
        }
    }
}
