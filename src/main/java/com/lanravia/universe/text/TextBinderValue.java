/*
 * Implements TextBinder2 as an immutable holder of a root View and its TextView, with value
 * equality on both. Its Builder rejects null for either property as soon as it is set. When asked
 * for an instance, the Builder reports every property that was never set in one
 * IllegalStateException before it constructs the value.
 */
package com.lanravia.universe.text;

import android.view.View;
import android.widget.TextView;

final class TextBinderValue extends TextBinder2 {
    private final View view;
    private final TextView tvText;

    private TextBinderValue(View view, TextView tvText) {
        this.view = view;
        this.tvText = tvText;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public TextView tvText() {
        return tvText;
    }

    @Override
    public String toString() {
        return "TextBinder{"
                + "view=" + view + ", "
                + "tvText=" + tvText
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TextBinder2) {
            TextBinder2 that = (TextBinder2) obj;
            // The private constructor is called only from the Builder, which rejects nulls, so
            // both fields are non-null and are compared directly; any TextBinder2 with equal view
            // and tvText matches.
            return (this.view.equals(that.view()))
                    && (this.tvText.equals(that.tvText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This uses the same multiply-by-1000003 and XOR fold as the other value types in this
        // package, over view and then tvText.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.tvText.hashCode();
        return h;
    }

    static final class Builder extends TextBinder2.Builder {
        private TextView tvText;
        private View view;

        @Override
        public TextBinder2.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public TextBinder2.Builder tvText(TextView tvText) {
            if (tvText == null) {
                throw new NullPointerException("Null tvText");
            }
            this.tvText = tvText;
            return this;
        }

        @Override
        protected TextBinder2 newInstance() {
            // Collect every required property that was never set.
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.tvText == null) {
                missing += " tvText";
            }
            // For example, if only view was set, missing is " tvText" and the message reads
            // "Missing required properties: tvText".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TextBinderValue(this.view, this.tvText);
        }
    }
}
