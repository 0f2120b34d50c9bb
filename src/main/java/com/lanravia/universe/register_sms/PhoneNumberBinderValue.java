/*
 * Immutable holder for the views and binders of the phone-number registration screen, created only
 * through its nested builder. The builder's setters for view, background, title, input and
 * flRegister throw at once on an explicit null, while logo, description, flGuest and
 * flChangeNumber accept null. newInstance then checks that every required value was set before
 * calling the private constructor. equals and hashCode cover all nine values in the same order and
 * treat the optional ones as possibly null, so the two stay consistent.
 */
package com.lanravia.universe.register_sms;

import android.view.View;
import android.widget.FrameLayout;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;

import app.logobutton.ButtonLogoTitleViewHolder;
import input.InputTextBinder2;

/**
 * The constructor is private, so instances come only from PhoneNumberBuilder.newInstance.
 */
final class PhoneNumberBinderValue extends RegisterSmsView2 {


    /**
     * Every field starts as null. A required field that is never set is caught later in
     * newInstance rather than by its setter.
     */
    static final class PhoneNumberBuilder extends RegisterSmsViewBuilder {
        private View view;
        private ImageViewBinder logo;
        private ImageViewBinder background;
        private TextBinder2 title;
        private TextBinder2 description;
        private InputTextBinder2 input;
        private ButtonLogoTitleViewHolder flRegister;
        private FrameLayout flGuest;
        private FrameLayout flChangeNumber;

        @Override
        public RegisterSmsViewBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public RegisterSmsViewBuilder logo(ImageViewBinder logo) {
            // Optional: null is stored without complaint.
            this.logo = logo;
            return this;
        }

        @Override
        public RegisterSmsViewBuilder background(ImageViewBinder background) {
            if (background == null) {
                throw new NullPointerException("Null background");
            }
            this.background = background;
            return this;
        }

        @Override
        public RegisterSmsViewBuilder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public RegisterSmsViewBuilder description(TextBinder2 description) {
            this.description = description;
            return this;
        }

        @Override
        public RegisterSmsViewBuilder input(InputTextBinder2 input) {
            if (input == null) {
                throw new NullPointerException("Null input");
            }
            this.input = input;
            return this;
        }


        @Override
        public RegisterSmsViewBuilder flRegister(ButtonLogoTitleViewHolder flRegister) {
            if (flRegister == null) {
                throw new NullPointerException("Null flRegister");
            }
            this.flRegister = flRegister;
            return this;
        }

        @Override
        public RegisterSmsViewBuilder flGuest(FrameLayout flGuest) {
            this.flGuest = flGuest;
            return this;
        }

        @Override
        public RegisterSmsViewBuilder flChangeNumber(FrameLayout flChangeNumber) {
            this.flChangeNumber = flChangeNumber;
            return this;
        }


        @Override
        protected RegisterSmsView2 newInstance() {
            // Collects every missing name before throwing, so one exception reports them all: with
            // view and input unset the message is "Missing required properties: view input".
            String missing = "";
            if (view == null) {
                missing += " view";
            }

            if (background == null) {
                missing += " background";
            }
            if (title == null) {
                missing += " title";
            }
            if (input == null) {
                missing += " input";
            }
            if (flRegister == null) {
                missing += " flRegister";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments must stay in the constructor's parameter order, since several share a type
            // (two ImageViewBinders, two TextBinder2s, two FrameLayouts) and a swap would still
            // compile.
            return new PhoneNumberBinderValue(
                    view,
                    logo,
                    background,
                    title,
                    description,
                    input,
                    flRegister,
                    flGuest,
                    flChangeNumber);
        }
    }

    /**
     * Performs no checks of its own and relies on the builder having rejected missing required
     * values.
     */
    private PhoneNumberBinderValue(View view,
                                   ImageViewBinder logo,
                                   ImageViewBinder background,
                                   TextBinder2 title,
                                   TextBinder2 description,
                                   InputTextBinder2 input,
                                   ButtonLogoTitleViewHolder flRegister,
                                   FrameLayout flGuest,
                                   FrameLayout flChangeNumber) {
        this.view = view;
        this.logo = logo;
        this.background = background;
        this.title = title;
        this.description = description;
        this.input = input;
        this.flRegister = flRegister;
        this.flGuest = flGuest;
        this.flChangeNumber = flChangeNumber;
    }

    /**
     * All fields are final, so an instance never changes after construction.
     */
    private final View view;

    private final ImageViewBinder logo;

    private final ImageViewBinder background;

    private final TextBinder2 title;

    private final TextBinder2 description;

    private final InputTextBinder2 input;

    private final ButtonLogoTitleViewHolder flRegister;

    private final FrameLayout flGuest;

    private final FrameLayout flChangeNumber;

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder logo() {
        return logo;
    }

    @Override
    public ImageViewBinder background() {
        return background;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public TextBinder2 description() {
        return description;
    }

    @Override
    public InputTextBinder2 input() {
        return input;
    }

    @Override
    public ButtonLogoTitleViewHolder flRegister() {
        return flRegister;
    }

    @Override
    public FrameLayout flGuest() {
        return flGuest;
    }

    @Override
    public FrameLayout flChangeNumber() {
        return flChangeNumber;
    }

    @Override
    public String toString() {
        // Prints all nine fields, with unset optional ones shown as null.
        return "PhoneNumberBinder{"
                + "view=" + view
                + ", logo=" + logo
                + ", background=" + background
                + ", title=" + title
                + ", description=" + description
                + ", input=" + input
                + ", flRegister=" + flRegister
                + ", flGuest=" + flGuest
                + ", flChangeNumber=" + flChangeNumber
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RegisterSmsView2 and compares through its accessors, so it can equal another
        // implementation holding the same values. Required fields are compared directly because
        // they are never null here, while optional ones use a null-aware check.
        if (o instanceof RegisterSmsView2) {
            RegisterSmsView2 that = (RegisterSmsView2) o;
            return (this.view.equals(that.view()))
                    && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))
                    && (this.background.equals(that.background()))
                    && (this.title.equals(that.title()))
                    && (this.description == null ? that.description() == null : this.description.equals(that.description()))
                    && (this.input.equals(that.input()))
                    && (this.flRegister.equals(that.flRegister()))
                    && (this.flGuest == null ? that.flGuest() == null : this.flGuest.equals(that.flGuest()))
                    && (this.flChangeNumber == null ? that.flChangeNumber() == null : this.flChangeNumber.equals(that.flChangeNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order: multiply by 1000003, then XOR the next field's hash,
        // with null counting as 0. The first step turns 1 into 1000003 before the view's hash is
        // mixed in, so reordering the fields changes every result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.view.hashCode();
        h$ *= 1000003;
        h$ ^= (logo == null) ? 0 : this.logo.hashCode();
        h$ *= 1000003;
        h$ ^= this.background.hashCode();
        h$ *= 1000003;
        h$ ^= this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : this.description.hashCode();
        h$ *= 1000003;
        h$ ^= this.input.hashCode();
        h$ *= 1000003;
        h$ ^= this.flRegister.hashCode();
        h$ *= 1000003;
        h$ ^= (flGuest == null) ? 0 : this.flGuest.hashCode();
        h$ *= 1000003;
        h$ ^= (flChangeNumber == null) ? 0 : this.flChangeNumber.hashCode();
        return h$;
    }
}
