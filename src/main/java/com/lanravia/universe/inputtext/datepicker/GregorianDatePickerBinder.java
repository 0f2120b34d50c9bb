/*
 * Holds the parts of a date picker dialog (root view, picker container, positive and negative text
 * binders, optional title and card) as an immutable DatePickerDialogView value. A nested builder
 * collects the parts: each required setter throws NullPointerException at once on null, and
 * newInstance() then checks that every required part was set before calling the private
 * constructor. equals and hashCode cover all six parts, with title the only one allowed to be
 * null.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.universe.text.TextBinder2;

final class GregorianDatePickerBinder extends DatePickerDialogView {
    private final View view;
    private final ViewGroup datePickerContainer;
    private final TextBinder2 positiveText;
    private final TextBinder2 negativeText;
    private final TextBinder2 title;
    private final CardView cvCard;

    /**
     * The constructor is private, so instances come only from the builder, which has already
     * ensured every part except title is non-null.
     */
    private GregorianDatePickerBinder(View view, ViewGroup datePickerContainer, TextBinder2 positiveText,
            TextBinder2 negativeText, TextBinder2 title, CardView cvCard) {
        this.view = view;
        this.datePickerContainer = datePickerContainer;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.title = title;
        this.cvCard = cvCard;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ViewGroup datePickerContainer() {
        return datePickerContainer;
    }

    @Override
    public TextBinder2 positiveText() {
        return positiveText;
    }

    @Override
    public TextBinder2 negativeText() {
        return negativeText;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public CardView cvCard() {
        return cvCard;
    }

    @Override
    public String toString() {
        return "GregorianDatePickerBinder{view=" + view + ", datePickerContainer=" + datePickerContainer
                + ", positiveText=" + positiveText + ", negativeText=" + negativeText + ", title=" + title
                + ", cvCard=" + cvCard + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DatePickerDialogView with equal parts matches; only title gets a null check because
        // the builder guarantees the others are set.
        if (o instanceof DatePickerDialogView) {
            DatePickerDialogView that = (DatePickerDialogView) o;
            return this.view.equals(that.view())
                    && this.datePickerContainer.equals(that.datePickerContainer())
                    && this.positiveText.equals(that.positiveText())
                    && this.negativeText.equals(that.negativeText())
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && this.cvCard.equals(that.cvCard());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the six fields in declaration order, multiplying by 1000003 before each XOR; a
        // null title contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= datePickerContainer.hashCode();
        h *= 1000003;
        h ^= positiveText.hashCode();
        h *= 1000003;
        h ^= negativeText.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= cvCard.hashCode();
        return h;
    }

    static final class GregorianDatePickerBinderBuilder extends Builder {
        private View view;
        private ViewGroup datePickerContainer;
        private TextBinder2 positiveText;
        private TextBinder2 negativeText;
        private TextBinder2 title;
        /**
         * Fields start null and are only ever set to non-null values, except title, so
         * newInstance() reads null as never set.
         */
        private CardView cvCard;

        @Override
        public Builder view(View view) {
            // Each required setter fails at once with the property name in the message, rather
            // than waiting for newInstance().
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public Builder datePickerContainer(ViewGroup datePickerContainer) {
            if (datePickerContainer == null) {
                throw new NullPointerException("Null datePickerContainer");
            }
            this.datePickerContainer = datePickerContainer;
            return this;
        }

        @Override
        public Builder positiveText(TextBinder2 positiveText) {
            if (positiveText == null) {
                throw new NullPointerException("Null positiveText");
            }
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public Builder negativeText(TextBinder2 negativeText) {
            if (negativeText == null) {
                throw new NullPointerException("Null negativeText");
            }
            this.negativeText = negativeText;
            return this;
        }

        /**
         * title is the one setter without a null check, so an absent title is allowed.
         */
        @Override
        public Builder title(TextBinder2 title) {
            this.title = title;
            return this;
        }

        @Override
        public Builder cvCard(CardView cvCard) {
            if (cvCard == null) {
                throw new NullPointerException("Null cvCard");
            }
            this.cvCard = cvCard;
            return this;
        }

        @Override
        protected DatePickerDialogView newInstance() {
            // Names of unset required parts are appended with a leading space each, so a builder
            // missing view and cvCard fails with "Missing required properties: view cvCard", and
            // all gaps are reported in one exception.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.datePickerContainer == null) {
                missing += " datePickerContainer";
            }
            if (this.positiveText == null) {
                missing += " positiveText";
            }
            if (this.negativeText == null) {
                missing += " negativeText";
            }
            if (this.cvCard == null) {
                missing += " cvCard";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the parts in the constructor's parameter order; title may be null here.
            return new GregorianDatePickerBinder(this.view, this.datePickerContainer, this.positiveText, this.negativeText, this.title, this.cvCard);
        }
    }
}
