/*
 * Immutable holder for a root view and its TextView, implementing DrawableTextViewHolder. It is
 * made only through the nested builder, whose setters reject nulls and whose newInstance checks
 * that both values were set. equals and hashCode compare both views.
 */
package app.text.element;

import android.view.View;
import android.widget.TextView;

final class DrawableTextBinder extends DrawableTextViewHolder {

    private final View view;
    private final TextView tvText;

    private DrawableTextBinder(View view, TextView tvText) {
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
        return "DrawableTextBinder{"
                + "view=" + view
                + ", tvText=" + tvText
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is checked against any DrawableTextViewHolder through its accessors, not only
        // this class.
        if (o instanceof DrawableTextViewHolder) {
            DrawableTextViewHolder that = (DrawableTextViewHolder) o;
            return (this.view.equals(that.view()))
                    && (this.tvText.equals(that.tvText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines both views' hashes by repeated multiply and XOR, so holders equal under equals
        // get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= tvText.hashCode();
        return h;
    }

    /**
     * Builder class
     */
    static final class DrawableTextBinderBuilder extends DrawableTextViewHolder.Builder {
        private View view;
        private TextView tvText;

        @Override
        public DrawableTextViewHolder.Builder view(View view) {
            // A null is rejected at once, so a field left null can only mean the setter was never
            // called.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public DrawableTextViewHolder.Builder tvText(TextView tvText) {
            if (tvText == null) {
                throw new NullPointerException("Null tvText");
            }
            this.tvText = tvText;
            return this;
        }

        @Override
        protected DrawableTextViewHolder newInstance() {
            // Collects the name of every unset property, so a builder with neither set fails with
            // "Missing required properties: view tvText".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.tvText == null) {
                missing += " tvText";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DrawableTextBinder(
                    this.view,
                    this.tvText);
        }
    }
}
