/*
 * Immutable holder of a root View, a year NumberPickerBinder2, a DatePickerGroup, three
 * TextBinder2 slots and a CardView, built only through its nested Builder. Builder setters reject
 * null for every property except title, and newInstance refuses to build while any of view,
 * yearPicker, datePickerGroup, positiveText, negativeText or cvCard is unset. Because the
 * constructor is private and reached only from newInstance, those six fields are non-null in every
 * instance, which lets equals and hashCode dereference them without checks while treating title as
 * optional.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.support.v7.widget.CardView;
import android.view.View;
import com.lanravia.universe.text.TextBinder2;
import numberpicker.model.NumberPickerBinder2;

final class AutoValue_PersianDatePickerBinder extends DatePickerDialogBinder {

    private final View view;
    private final NumberPickerBinder2 yearPicker;
    private final DatePickerGroup datePickerGroup;
    private final TextBinder2 positiveText;
    private final TextBinder2 negativeText;
    private final TextBinder2 title;
    private final CardView cvCard;

    /**
     * Private, so the Builder is the only way to create an instance and its checks are the only
     * validation; the constructor itself stores whatever it is given.
     */
    private AutoValue_PersianDatePickerBinder(
            View view,
            NumberPickerBinder2 yearPicker,
            DatePickerGroup datePickerGroup,
            TextBinder2 positiveText,
            TextBinder2 negativeText,
            TextBinder2 title,
            CardView cvCard) {
        this.view = view;
        this.yearPicker = yearPicker;
        this.datePickerGroup = datePickerGroup;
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
    public NumberPickerBinder2 yearPicker() {
        return yearPicker;
    }

    @Override
    public DatePickerGroup datePickerGroup() {
        return datePickerGroup;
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

    /**
     * Lists all seven fields; a null title prints as "null".
     */
    @Override
    public String toString() {
        return "PersianDatePickerBinder{"
                + "view=" + view
                + ", yearPicker=" + yearPicker
                + ", datePickerGroup=" + datePickerGroup
                + ", positiveText=" + positiveText
                + ", negativeText=" + negativeText
                + ", title=" + title
                + ", cvCard=" + cvCard
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any DatePickerDialogBinder through its accessors, so another
        // implementation holding equal objects is equal; only title is null-tolerant, matching
        // what the Builder allows.
        if (o instanceof DatePickerDialogBinder) {
            DatePickerDialogBinder that = (DatePickerDialogBinder) o;
            return this.view.equals(that.view())
                    && this.yearPicker.equals(that.yearPicker())
                    && this.datePickerGroup.equals(that.datePickerGroup())
                    && this.positiveText.equals(that.positiveText())
                    && this.negativeText.equals(that.negativeText())
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && (this.cvCard.equals(that.cvCard()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals: start at 1, multiply by 1000003 before XORing in
        // each field's hash, with a null title contributing 0.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.yearPicker.hashCode();
        h *= 1000003;
        h ^= this.datePickerGroup.hashCode();
        h *= 1000003;
        h ^= this.positiveText.hashCode();
        h *= 1000003;
        h ^= this.negativeText.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= this.cvCard.hashCode();
        return h;
    }

    /**
     * There is no copy constructor or toBuilder here, so every builder starts empty and each
     * required property must be set explicitly.
     */
    static final class Builder extends DatePickerDialogBinderBuilder {
        private View view;
        private NumberPickerBinder2 yearPicker;
        private DatePickerGroup datePickerGroup;
        private TextBinder2 positiveText;
        private TextBinder2 negativeText;
        private TextBinder2 title;
        private CardView cvCard;

        @Override
        public DatePickerDialogBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public DatePickerDialogBinderBuilder yearPicker(NumberPickerBinder2 yearPicker) {
            if (yearPicker == null) {
                throw new NullPointerException("Null yearPicker");
            }
            this.yearPicker = yearPicker;
            return this;
        }

        @Override
        public DatePickerDialogBinderBuilder datePickerGroup(DatePickerGroup datePickerGroup) {
            if (datePickerGroup == null) {
                throw new NullPointerException("Null datePickerGroup");
            }
            this.datePickerGroup = datePickerGroup;
            return this;
        }

        @Override
        public DatePickerDialogBinderBuilder positiveText(TextBinder2 positiveText) {
            if (positiveText == null) {
                throw new NullPointerException("Null positiveText");
            }
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public DatePickerDialogBinderBuilder negativeText(TextBinder2 negativeText) {
            if (negativeText == null) {
                throw new NullPointerException("Null negativeText");
            }
            this.negativeText = negativeText;
            return this;
        }

        @Override
        public DatePickerDialogBinderBuilder title(TextBinder2 title) {
            this.title = title;
            return this;
        }

        @Override
        public DatePickerDialogBinderBuilder cvCard(CardView cvCard) {
            if (cvCard == null) {
                throw new NullPointerException("Null cvCard");
            }
            this.cvCard = cvCard;
            return this;
        }

        @Override
        protected DatePickerDialogBinder newInstance() {
            // Gathers every unset required property into one message; with yearPicker and cvCard
            // unset the exception reads "Missing required properties: yearPicker cvCard", and
            // title is never checked.
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (yearPicker == null) {
                missing += " yearPicker";
            }
            if (datePickerGroup == null) {
                missing += " datePickerGroup";
            }
            if (positiveText == null) {
                missing += " positiveText";
            }
            if (negativeText == null) {
                missing += " negativeText";
            }
            if (cvCard == null) {
                missing += " cvCard";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PersianDatePickerBinder(
                    this.view,
                    this.yearPicker,
                    this.datePickerGroup,
                    this.positiveText,
                    this.negativeText,
                    this.title,
                    this.cvCard);
        }
    }

}
