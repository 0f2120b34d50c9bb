package app.articlebinder;

import android.view.View;
import android.widget.TextView;

/**
 * Immutable LinkTextBinder pairing a root view with its text view. Both are non-null because the
 * builder rejects nulls and checks both before construction.
 */
final class RichNewsTextBinder extends LinkTextBinder {
    private final View view;
    private final TextView tvText;

    private RichNewsTextBinder(View view, TextView tvText) {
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
        return "RichNewsTextBinder{view=" + view + ", tvText=" + tvText + "}";
    }

    /**
     * Any LinkTextBinder with an equal view and tvText counts as equal, whatever its class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LinkTextBinder) {
            LinkTextBinder that = (LinkTextBinder) o;
            return view.equals(that.view()) && tvText.equals(that.tvText());
        }
        return false;
    }

    /**
     * Two-field form of the same scheme: the view hash is mixed with 1000003, then XORed with the
     * text view hash.
     */
    @Override
    public int hashCode() {
        return (view.hashCode() ^ 0xf4243) * 1000003 ^ tvText.hashCode();
    }

    static final class RichNewsTextBinderBuilder extends LinkTextBinder.Builder {
        private View view;
        private TextView tvText;

        @Override
        public LinkTextBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public LinkTextBinder.Builder tvText(TextView tvText) {
            if (tvText == null) {
                throw new NullPointerException("Null tvText");
            }
            this.tvText = tvText;
            return this;
        }

        /**
         * If neither property was set, the message is "Missing required properties: view tvText".
         */
        @Override
        protected LinkTextBinder newInstance() {
            // Collects the names of all properties that were never set
            String missing = "";
            if (view == null) {
                missing = missing + " view";
            }
            if (tvText == null) {
                missing = missing + " tvText";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RichNewsTextBinder(view, tvText);
        }
    }
}
