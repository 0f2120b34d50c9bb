/*
 * Immutable value object that holds a row's root view and its start and end
 * ButtonLogoTitleViewHolders, and is created only through its Builder. The builder rejects null
 * arguments as they are set, and newInstance checks that all three were set before constructing.
 * equals and hashCode rely on the three fields' own equals and hashCode, and toString labels its
 * output MedalTwoButtonBinder.
 */
package buttons;

import android.view.View;

import app.logobutton.ButtonLogoTitleViewHolder;

final class TwoButtonBinder extends TwoButtonView {

    private final View view;
    private final ButtonLogoTitleViewHolder vStartButton;
    private final ButtonLogoTitleViewHolder vEndButton;

    /**
     * Private so that instances come only from Builder, which ensures all three fields are
     * non-null.
     */
    private TwoButtonBinder(
            View view,
            ButtonLogoTitleViewHolder vStartButton,
            ButtonLogoTitleViewHolder vEndButton
    ) {
        this.view = view;
        this.vStartButton = vStartButton;
        this.vEndButton = vEndButton;
    }

    @Override
    public View view() {
        return this.view;
    }

    @Override
    public ButtonLogoTitleViewHolder vStartButton() {
        return this.vStartButton;
    }

    @Override
    public ButtonLogoTitleViewHolder vEndButton() {
        return this.vEndButton;
    }

    @Override
    public String toString() {
        return "MedalTwoButtonBinder{"
                + "view=" + this.view
                + ", vStartButton=" + this.vStartButton
                + ", vEndButton=" + this.vEndButton
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TwoButtonView matches when its three accessors return equal values, not only another
        // TwoButtonBinder.
        if (o instanceof TwoButtonView) {
            TwoButtonView that = (TwoButtonView) o;
            return this.view.equals(that.view()) && this.vStartButton.equals(that.vStartButton()) && this.vEndButton.equals(that.vEndButton());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 and XORs in that field's
        // hash, so swapping the two button holders changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.vStartButton.hashCode();
        h *= 1000003;
        h ^= this.vEndButton.hashCode();
        return h;
    }

    static final class Builder extends TwoButtonView.TwoButtonViewBuilder {
        private View view;
        private ButtonLogoTitleViewHolder vStartButton;
        private ButtonLogoTitleViewHolder vEndButton;

        @Override
        public TwoButtonView.TwoButtonViewBuilder view(View view) {
            // Null is rejected here at once, so newInstance only ever finds fields that were never
            // set, not ones explicitly set to null.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public TwoButtonView.TwoButtonViewBuilder vStartButton(ButtonLogoTitleViewHolder vStartButton) {
            if (vStartButton == null) {
                throw new NullPointerException("Null vStartButton");
            }
            this.vStartButton = vStartButton;
            return this;
        }

        @Override
        public TwoButtonView.TwoButtonViewBuilder vEndButton(ButtonLogoTitleViewHolder vEndButton) {
            if (vEndButton == null) {
                throw new NullPointerException("Null vEndButton");
            }
            this.vEndButton = vEndButton;
            return this;
        }

        @Override
        protected TwoButtonView newInstance() {
            // Every missing name is collected before throwing: with only view set, the message is
            // "Missing required properties: vStartButton vEndButton".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.vStartButton == null) {
                missing += " vStartButton";
            }
            if (this.vEndButton == null) {
                missing += " vEndButton";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TwoButtonBinder(
                    this.view,
                    this.vStartButton,
                    this.vEndButton);
        }
    }

}
