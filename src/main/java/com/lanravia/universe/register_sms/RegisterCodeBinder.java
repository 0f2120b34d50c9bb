/*
 * Holds the fixed set of views and binders for a registration-code screen as one immutable value.
 * The nested Builder collects them, rejects nulls for required parts as soon as they are set, and
 * checks in newInstance that every required part was given before it calls the private
 * constructor. The accessors only return the stored references. equals and hashCode cover all
 * twelve properties in the same order, so two screens built from the same parts compare and hash
 * alike.
 */
package com.lanravia.universe.register_sms;

import android.view.View;
import android.widget.FrameLayout;

import app.logobutton.ButtonLogoTitleViewHolder;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import input.InputTextBinder2;

/**
 * Five properties are optional and may be null: logo, description, flGuest, flChangeNumber and
 * flResend. The other seven are never null once built, because the Builder refuses null for them
 * and newInstance refuses to build while any of them is unset.
 */
final class RegisterCodeBinder extends RegisterSmsView {

    private final View view;
    private final ImageViewBinder logo;
    private final ImageViewBinder background;
    private final TextBinder2 title;
    private final TextBinder2 description;
    private final InputTextBinder2 input;
    private final ButtonLogoTitleViewHolder flRegister;
    private final FrameLayout flGuest;
    private final FrameLayout flChangeNumber;
    private final TextBinder2 timerDescription;
    private final TextBinder2 time;
    private final FrameLayout flResend;

    /**
     * Does no null checks of its own. It relies on Builder.newInstance having already checked
     * every required property, which is why only the Builder can call it.
     */
    private RegisterCodeBinder(View view,
                               ImageViewBinder logo,
                               ImageViewBinder background,
                               TextBinder2 title,
                               TextBinder2 description,
                               InputTextBinder2 input,
                               ButtonLogoTitleViewHolder flRegister,
                               FrameLayout flGuest,
                               FrameLayout flChangeNumber,
                               TextBinder2 timerDescription,
                               TextBinder2 time,
                               FrameLayout flResend) {
        this.view = view;
        this.logo = logo;
        this.background = background;
        this.title = title;
        this.description = description;
        this.input = input;
        this.flRegister = flRegister;
        this.flGuest = flGuest;
        this.flChangeNumber = flChangeNumber;
        this.timerDescription = timerDescription;
        this.time = time;
        this.flResend = flResend;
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
    public TextBinder2 timerDescription() {
        return timerDescription;
    }

    @Override
    public TextBinder2 time() {
        return time;
    }

    @Override
    public FrameLayout flResend() {
        return flResend;
    }

    /**
     * Prints every property, optional ones included; an unset optional part shows as "null".
     */
    @Override
    public String toString() {
        return "RegisterCodeBinder{" +
                "view=" + view +
                ", logo=" + logo +
                ", background=" + background +
                ", title=" + title +
                ", description=" + description +
                ", input=" + input +
                ", flRegister=" + flRegister +
                ", flGuest=" + flGuest +
                ", flChangeNumber=" + flChangeNumber +
                ", timerDescription=" + timerDescription +
                ", time=" + time +
                ", flResend=" + flResend +
                "}";
    }

    /**
     * Accepts any RegisterSmsView, not only this class, and compares through the other object's
     * accessors. Required properties are compared with a direct equals call because they cannot be
     * null here. Optional ones use the null-aware branch, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RegisterSmsView) {
            RegisterSmsView that = (RegisterSmsView) o;
            return (this.view.equals(that.view()))
                    && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))
                    && (this.background.equals(that.background()))
                    && (this.title.equals(that.title()))
                    && (this.description == null ? that.description() == null : this.description.equals(that.description()))
                    && (this.input.equals(that.input()))
                    && (this.flRegister.equals(that.flRegister()))
                    && (this.flGuest == null ? that.flGuest() == null : this.flGuest.equals(that.flGuest()))
                    && (this.flChangeNumber == null ? that.flChangeNumber() == null : this.flChangeNumber.equals(that.flChangeNumber()))
                    && (this.timerDescription.equals(that.timerDescription()))
                    && (this.time.equals(that.time()))
                    && (this.flResend == null ? that.flResend() == null : this.flResend.equals(that.flResend()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each property in equals order multiplies by 1000003 and XORs in
        // that property's hash, with 0 for a null optional. For example, after view alone h$ is
        // 1000003 ^ view.hashCode(). Keeping the same properties and order as equals means equal
        // objects always get the same hash.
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
        h$ *= 1000003;
        h$ ^= this.timerDescription.hashCode();
        h$ *= 1000003;
        h$ ^= this.time.hashCode();
        h$ *= 1000003;
        h$ ^= (flResend == null) ? 0 : this.flResend.hashCode();
        return h$;
    }

    /**
     * Mutable collector whose setters return the builder for chaining. Setters for required parts
     * throw NullPointerException at once on null. Optional setters accept null, which clears a
     * value set earlier.
     */
    static final class Builder extends RegisterSmsView.Builder {
        private View view;
        private ImageViewBinder logo;
        private ImageViewBinder background;
        private TextBinder2 title;
        private TextBinder2 description;
        private InputTextBinder2 input;
        private ButtonLogoTitleViewHolder flRegister;
        private FrameLayout flGuest;
        private FrameLayout flChangeNumber;
        private TextBinder2 timerDescription;
        private TextBinder2 time;
        private FrameLayout flResend;
        Builder() {
        }
        @Override
        public RegisterSmsView.Builder view(View view) {
            // Fails at the call site, not at build time, so the stack trace points at the caller
            // that passed null.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        @Override
        public RegisterSmsView.Builder logo(ImageViewBinder logo) {
            // Optional: null is stored as given and later left out of equality as a plain null.
            this.logo = logo;
            return this;
        }
        @Override
        public RegisterSmsView.Builder background(ImageViewBinder background) {
            if (background == null) {
                throw new NullPointerException("Null background");
            }
            this.background = background;
            return this;
        }
        @Override
        public RegisterSmsView.Builder title(TextBinder2 title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }
        @Override
        public RegisterSmsView.Builder description(TextBinder2 description) {
            this.description = description;
            return this;
        }
        @Override
        public RegisterSmsView.Builder input(InputTextBinder2 input) {
            if (input == null) {
                throw new NullPointerException("Null input");
            }
            this.input = input;
            return this;
        }
        @Override
        public RegisterSmsView.Builder flRegister(ButtonLogoTitleViewHolder flRegister) {
            if (flRegister == null) {
                throw new NullPointerException("Null flRegister");
            }
            this.flRegister = flRegister;
            return this;
        }
        @Override
        public RegisterSmsView.Builder flGuest(FrameLayout flGuest) {
            this.flGuest = flGuest;
            return this;
        }
        @Override
        public RegisterSmsView.Builder flChangeNumber(FrameLayout flChangeNumber) {
            this.flChangeNumber = flChangeNumber;
            return this;
        }
        @Override
        public RegisterSmsView.Builder timerDescription(TextBinder2 timerDescription) {
            if (timerDescription == null) {
                throw new NullPointerException("Null timerDescription");
            }
            this.timerDescription = timerDescription;
            return this;
        }
        @Override
        public RegisterSmsView.Builder time(TextBinder2 time) {
            if (time == null) {
                throw new NullPointerException("Null time");
            }
            this.time = time;
            return this;
        }
        @Override
        public RegisterSmsView.Builder flResend(FrameLayout flResend) {
            this.flResend = flResend;
            return this;
        }
        @Override
        protected RegisterSmsView newInstance() {
            // Adds the name of each unset required property, in a fixed order, so one exception
            // reports all of them. If view and time were never set, the message reads "Missing
            // required properties: view time". Optional properties are not checked.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.background == null) {
                missing += " background";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.input == null) {
                missing += " input";
            }
            if (this.flRegister == null) {
                missing += " flRegister";
            }
            if (this.timerDescription == null) {
                missing += " timerDescription";
            }
            if (this.time == null) {
                missing += " time";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder keeps its values afterwards, so building again returns a new instance
            // that shares the same view and binder references.
            return new RegisterCodeBinder(
                    this.view,
                    this.logo,
                    this.background,
                    this.title,
                    this.description,
                    this.input,
                    this.flRegister,
                    this.flGuest,
                    this.flChangeNumber,
                    this.timerDescription,
                    this.time,
                    this.flResend);
        }
    }

}
