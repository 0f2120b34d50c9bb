/*
 * Holds final references to the root view and its text view as the concrete
 * RemainderTimeTextBinder, built only through BuilderImpl. equals and hashCode are both based on
 * the two fields.
 */
package app.text.remainder;

import android.view.View;
import android.widget.TextView;

final class RemainderTimeTextBinderImpl extends RemainderTimeTextBinder {

    //fields
    private final View view;
    private final TextView tvText;


    //constructor
    private RemainderTimeTextBinderImpl(View view, TextView tvText) {
        this.view = view;
        this.tvText = tvText;
    }


    //methods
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
        return "RemainderTimeTextBinder{"
                + "view=" + view + ", "
                + "tvText=" + tvText
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Fields are compared through the accessors, so any RemainderTimeTextBinder with equal
        // views counts as equal, not only this class.
        if (o instanceof RemainderTimeTextBinder) {
            RemainderTimeTextBinder that = (RemainderTimeTextBinder) o;
            return (this.view.equals(that.view()))
                    && (this.tvText.equals(that.tvText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by the prime 1000003 and XORs in that
        // field's hash. Int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.tvText.hashCode();
        return h;
    }


    //builder
    static final class BuilderImpl extends RemainderTimeTextBinder.Builder {
        private View view;
        private TextView tvText;

        BuilderImpl() {
        }

        @Override
        public Builder view(View view) {
            // Setters reject null immediately, so a null view fails here rather than in
            // newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public Builder tvText(TextView tvText) {
            if (tvText == null) {
                throw new NullPointerException("Null tvText");
            }
            this.tvText = tvText;
            return this;
        }

        @Override
        protected RemainderTimeTextBinder newInstance() {
            // Collects every unset field before throwing, so with neither field set the message
            // reads "Missing required properties: view tvText".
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
            return new RemainderTimeTextBinderImpl(
                    this.view,
                    this.tvText);
        }
    }
}
