/*
 * Holds a date viewer's root view with optional title and date text binders as a DateInputView
 * value, built by a nested builder where only the view is required. Equality and hashing cover all
 * three fields, treating a null title or date as equal only to null.
 */
package com.lanravia.universe.inputtext.datepicker;

import android.view.View;

import com.lanravia.universe.text.TextBinder2;

final class DateViewerBinder extends DateInputView {
    private final View view;
    private final TextBinder2 title;
    private final TextBinder2 date;

    private DateViewerBinder(View view, TextBinder2 title, TextBinder2 date) {
        this.view = view;
        this.title = title;
        this.date = date;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextBinder2 title() {
        return title;
    }

    @Override
    public TextBinder2 date() {
        return date;
    }

    @Override
    public String toString() {
        return "DateViewerBinder{view=" + view + ", title=" + title + ", date=" + date + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any DateInputView through its accessors, so other implementations with the
        // same parts count as equal.
        if (o instanceof DateInputView) {
            DateInputView that = (DateInputView) o;
            return this.view.equals(that.view())
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.date == null ? that.date() == null : this.date.equals(that.date()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XORing its hash, null giving
        // 0, so the field order affects the result.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        return h;
    }

    static final class DateViewerBinderBuilder extends Builder {
        private View view;
        private TextBinder2 title;
        private TextBinder2 date;

        @Override
        public Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }


        /**
         * title and date accept null without complaint, unlike view.
         */
        @Override
        public Builder title(TextBinder2 title) {
            this.title = title;
            return this;
        }

        @Override
        public Builder date(TextBinder2 date) {
            this.date = date;
            return this;
        }

        @Override
        protected DateInputView newInstance() {
            // Only view can be missing here, since its setter already rejects null; the message
            // then reads "Missing required properties: view".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DateViewerBinder(this.view, title, date);
        }
    }
}
