/*
 * Holds the single root view of a date picker as a DatePickerHolder value, built through a nested
 * builder that rejects a null view and refuses to build without one; equality and hashing both
 * depend on that view alone.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.view.View;

final class DatePickerBinder extends DatePickerHolder {
    private final View view;

    private DatePickerBinder(View view) {
        this.view = view;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public String toString() {
        return "DatePickerBinder{view=" + view + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DatePickerHolder with an equal view() counts as equal, not just this class.
        if (o instanceof DatePickerHolder) {
            DatePickerHolder that = (DatePickerHolder) o;
            return this.view.equals(that.view());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and multiplies by 1000003 before mixing in the view's hash, so a view
        // hashing to 0 gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        return h;
    }

    static final class DatePickerBinderBuilder extends DatePickerHolderBuilder {
        private View view;

        @Override
        public DatePickerHolderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        protected DatePickerHolder newInstance() {
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DatePickerBinder(this.view);
        }
    }
}
