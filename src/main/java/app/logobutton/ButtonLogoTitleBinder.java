/*
 * Holds the four views and sub-binders of one button layout as an immutable value. BinderBuilder
 * collects them, checks that the root view and the button container are present, and only then
 * creates a ButtonLogoTitleBinder whose accessors return them. equals, hashCode and toString are
 * all defined over those same four values.
 */
package app.logobutton;

import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

final class ButtonLogoTitleBinder extends ButtonLogoTitleViewHolder {
    /**
     * These fields are final and are set once by the private constructor, which only BinderBuilder
     * calls.
     */
    private final View boundView;
    private final TextBinder2 boundText;
    private final ViewGroup boundVgButton;
    private final ImageViewBinder boundLogo;

    private ButtonLogoTitleBinder(
            View view,
            TextBinder2 text,
            ViewGroup vgButton,
            ImageViewBinder logo) {
        this.boundView = view;
        this.boundText = text;
        this.boundVgButton = vgButton;
        this.boundLogo = logo;
    }

    @Override
    public View view() {
        return boundView;
    }

    @Override
    public TextBinder2 text() {
        return boundText;
    }

    @Override
    public ViewGroup vgButton() {
        return boundVgButton;
    }

    @Override
    public ImageViewBinder logo() {
        return boundLogo;
    }

    @Override
    public String toString() {
        return "ButtonLogoTitleBinder{"
                + "view=" + boundView + ", "
                + "text=" + boundText + ", "
                + "vgButton=" + boundVgButton + ", "
                + "logo=" + boundLogo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any ButtonLogoTitleViewHolder, not only this class, because it compares
        // through the other object's accessors.
        if (o instanceof ButtonLogoTitleViewHolder) {
            ButtonLogoTitleViewHolder that = (ButtonLogoTitleViewHolder) o;
            // view and vgButton are compared without null checks because the builder refuses to
            // create an instance without them; text and logo are optional and may be null on both
            // sides.
            return this.boundView.equals(that.view())
                    && (this.boundText == null ? that.text() == null : this.boundText.equals(that.text()))
                    && this.boundVgButton.equals(that.vgButton())
                    && (this.boundLogo == null ? that.logo() == null : this.boundLogo.equals(that.logo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in order with the multiplier 1000003, and a null optional contributes
        // 0, so objects that are equal under equals get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.boundView.hashCode();
        h$ *= 1000003;
        h$ ^= (boundText == null) ? 0 : this.boundText.hashCode();
        h$ *= 1000003;
        h$ ^= this.boundVgButton.hashCode();
        h$ *= 1000003;
        h$ ^= (boundLogo == null) ? 0 : this.boundLogo.hashCode();
        return h$;
    }

    /**
     * Setters return the builder type so calls can chain; only newInstance turns the collected
     * values into a binder.
     */
    static final class BinderBuilder extends ButtonLogoTitleViewHolder.ButtonLogoTitleViewHolderBuilder {
        private View builderView;
        private TextBinder2 builderText;
        private ViewGroup builderVgButton;
        private ImageViewBinder builderLogo;

        BinderBuilder() {
        }

        @Override
        public ButtonLogoTitleViewHolder.ButtonLogoTitleViewHolderBuilder view(View view) {
            // Required setters reject null immediately, so a null view is reported at the call
            // that passed it.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.builderView = view;
            return this;
        }

        @Override
        public ButtonLogoTitleViewHolder.ButtonLogoTitleViewHolderBuilder text(TextBinder2 text) {
            this.builderText = text;
            return this;
        }

        @Override
        public ButtonLogoTitleViewHolder.ButtonLogoTitleViewHolderBuilder vgButton(ViewGroup vgButton) {
            if (vgButton == null) {
                throw new NullPointerException("Null vgButton");
            }
            this.builderVgButton = vgButton;
            return this;
        }

        @Override
        public ButtonLogoTitleViewHolder.ButtonLogoTitleViewHolderBuilder logo(ImageViewBinder logo) {
            this.builderLogo = logo;
            return this;
        }

        @Override
        protected ButtonLogoTitleViewHolder newInstance() {
            // Collects every missing required name before failing. For example, with neither view
            // nor vgButton set, the message is "Missing required properties: view vgButton".
            String missing = "";
            if (this.builderView == null) {
                missing += " view";
            }
            if (this.builderVgButton == null) {
                missing += " vgButton";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ButtonLogoTitleBinder(
                    this.builderView,
                    this.builderText,
                    this.builderVgButton,
                    this.builderLogo);
        }
    }
}
